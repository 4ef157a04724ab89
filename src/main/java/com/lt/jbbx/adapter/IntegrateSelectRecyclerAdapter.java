/*
 * Binds one of three search-result lists into a RecyclerView. setSelectPosition picks the kind,
 * and setProgramValue, setCompanyValue or setBidValue supply the data. Each setter stores its own
 * list but overwrites the shared length, so getItemCount reports the size of whichever list was
 * set last, or 1 when that size is 0. getItemViewType returns selectPosition for every row,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on the holder
 * class to fill text, hide empty fields and attach click handlers that open a detail screen or the
 * dialer. None of the setters calls a notify method, so the caller has to refresh the adapter
 * after changing data or selectPosition.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

/**
 * Shows one of three row kinds, picked by selectPosition: 0 tender items, 1 companies, 2 bid
 * items, -1 a single placeholder. selectPosition is also the viewType, so a holder is only reused
 * for rows of its own layout.
 */
public class IntegrateSelectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ReceiveTenderListBean.DataBean.ItemListBean> mTenderListBean;
    private List<BusinessInquiryResultListBean.DataBean.ItemListBean> mCompanyListBean;
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> mBidListBean;
    /**
     * Returned as the view type of every row, and only 0, 1, 2 and -1 map to a layout. It is 0
     * until setSelectPosition is called, so the tender layout is used by default.
     */
    private int selectPosition;
    /**
     * Size of the list passed to the most recent setter, shared by all three kinds. It reflects
     * the kind set last, not necessarily the kind that selectPosition names.
     */
    private int length;


    public IntegrateSelectRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Changes the view type of every row at once. RecyclerView pools holders by view type, so
     * holders built for the previous kind are not bound to the new one.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }


    /**
     * Replaces the tender list and takes length from it. The list must not be null, because size()
     * is called on it here.
     */
    public void setProgramValue(List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans) {
        mTenderListBean = itemListBeans;
        length = mTenderListBean.size();
    }

    /**
     * Same contract as setProgramValue, but it sets the company list that the CompanyViewHolder
     * branch reads.
     */
    public void setCompanyValue(List<BusinessInquiryResultListBean.DataBean.ItemListBean> itemListBeans) {
        mCompanyListBean = itemListBeans;
        length = mCompanyListBean.size();
    }

    /**
     * Same contract as setProgramValue, but it sets the bid list that the PerformanceViewHolder
     * branch reads.
     */
    public void setBidValue(List<ReceiveBidItemListBean.DataBean.ItemListBean> itemListBeans) {
        mBidListBean = itemListBeans;
        length = mBidListBean.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Here viewType is always the current selectPosition, so every holder created between
        // refreshes shares one layout.
        if (viewType == 0) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view, parent, false);
            return new ProgramViewHolder(mView);
        } else if (viewType == 1) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_integrated_business_view, parent, false);
            return new CompanyViewHolder(mView);
        } else if (viewType == 2) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_performance_select, parent, false);
            return new PerformanceViewHolder(mView);
        } else if (viewType == -1) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.default_bg, parent, false);
            return new DefaultViewHolder(mView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, and each branch reads only its own list. When the list is
        // empty, getItemCount still reports one row, and this guard returns early, so that row
        // keeps the layout's default contents.
        if (holder instanceof ProgramViewHolder) {
            if (mTenderListBean == null || mTenderListBean.size() == 0) return;
            // getTitle puts an img tag in front of the title, and Html.fromHtml resolves it
            // through getImageGetter, so the title shows an inline icon before its text.
            String title = getTitle(mTenderListBean.get(position).getTendering_tile());
            ((ProgramViewHolder) holder).mContentTextView.setText(Html.fromHtml(title, getImageGetter(), null));
            ((ProgramViewHolder) holder).mAddressTextView.setText(mTenderListBean.get(position).getDistrict());
            ((ProgramViewHolder) holder).mTimeTextView.setText(mTenderListBean.get(position).getRelease_date());
            ((ProgramViewHolder) holder).mAmountTextVie.setText("" + String.format("%sw", PlayerUtils.yuanToWan("" + mTenderListBean.get(position).getAmount())));
            // Each visibility is set in both branches because holders are recycled. Setting only
            // one state would carry over a previous row's visibility.
            if (!TextUtils.isEmpty(mTenderListBean.get(position).getDistrict())) {
                ((ProgramViewHolder) holder).mAddressTextView.setVisibility(View.VISIBLE);
            } else {
                ((ProgramViewHolder) holder).mAddressTextView.setVisibility(View.GONE);
            }

            // Visibility is decided from the formatted label, not the raw amount. The label is
            // hidden only when it reads exactly "0w". For example, if yuanToWan returns "12.5",
            // the label "12.5w" stays visible.
            if ("0w".equals(((ProgramViewHolder) holder).mAmountTextVie.getText().toString())) {
                ((ProgramViewHolder) holder).mAmountTextVie.setVisibility(View.GONE);
            } else {
                ((ProgramViewHolder) holder).mAmountTextVie.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(mTenderListBean.get(position).getRelease_date())) {
                ((ProgramViewHolder) holder).mTimeTextView.setVisibility(View.VISIBLE);
            } else {
                ((ProgramViewHolder) holder).mTimeTextView.setVisibility(View.GONE);
            }
            ((ProgramViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads the list at tap time using the position captured at bind
                    // time. Ids are sent as strings by appending "" to them.
                    Intent intent = new Intent(mContext, UrlActivity3.class);
                    intent.putExtra("url", mTenderListBean.get(position).getSite_url());
                    intent.putExtra("procure_id", mTenderListBean.get(position).getId() + "");
                    intent.putExtra("name", mTenderListBean.get(position).getTendering_tile());
                    intent.putExtra("share_url", mTenderListBean.get(position).getShare_url());
                    intent.putExtra("title", "招标详情");
                    intent.putExtra("isDisplay", true);
                    mContext.startActivity(intent);
                }
            });


        } else if (holder instanceof CompanyViewHolder) {
            if (mCompanyListBean == null || mCompanyListBean.size() == 0) return;
            ((CompanyViewHolder) holder).mTitleTextView.setText(mCompanyListBean.get(position).getName());
            ((CompanyViewHolder) holder).mPerformanceCountView.setText(mCompanyListBean.get(position).getPerformance_count() + "");
            ((CompanyViewHolder) holder).mPhoneNumberView.setText(mCompanyListBean.get(position).getCertificate_count() + "");
            ((CompanyViewHolder) holder).mMembercertCountView.setText(mCompanyListBean.get(position).getMember_cert_count() + "");
            ((CompanyViewHolder) holder).mJudgeCountView.setText(mCompanyListBean.get(position).getJudge_count() + "");
            ((CompanyViewHolder) holder).mPayPhoneImageView.setVisibility(!StringUtil.isEmpty(mCompanyListBean.get(position).getPhone_number()) ? View.VISIBLE : View.GONE);
            // payPhoneTextView is not cached in the holder, so it is looked up on each bind. It
            // copies the icon's visibility, which keeps the icon and its label shown or hidden
            // together.
            holder.itemView.findViewById(R.id.payPhoneTextView).setVisibility(((CompanyViewHolder) holder).mPayPhoneImageView.getVisibility());

            ((CompanyViewHolder) holder).mPayPhoneImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is checked again at tap time. ACTION_DIAL with a tel: URI only
                    // opens the dialer with the number filled in; for example, 12345 becomes
                    // tel:12345.
                    if (!StringUtil.isEmpty(mCompanyListBean.get(position).getPhone_number())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri date = Uri.parse("tel:" + mCompanyListBean.get(position).getPhone_number());
                        intent.setData(date);
                        mContext.startActivity(intent);
                    }

                }
            });
            ((CompanyViewHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The company detail screen gets the site url, the id as a string and the
                    // company name.
                    Intent intent = new Intent(mContext, CompanyUrlActivity.class);
                    intent.putExtra("url", mCompanyListBean.get(position).getSite_url());
                    intent.putExtra("id", mCompanyListBean.get(position).getId() + "");
                    intent.putExtra("name", mCompanyListBean.get(position).getName());
                    mContext.startActivity(intent);
                }
            });


        } else if (holder instanceof PerformanceViewHolder) {
            if (mBidListBean == null || mBidListBean.size() == 0) return;
            ((PerformanceViewHolder) holder).mTitleTextView.setText(mBidListBean.get(position).getTendering_tile());
            String nickName;
            // TextUtils.isEmpty covers null and "". The trim check also catches names made only of
            // whitespace, such as "  ", and those fall back to the placeholder label.
            if (TextUtils.isEmpty(mBidListBean.get(position).getProcure_company_name()) || mBidListBean.get(position).getProcure_company_name().trim().equals("")) {
                nickName = "暂无企业数据";
            } else {
                nickName = mBidListBean.get(position).getProcure_company_name();
            }
            ((PerformanceViewHolder) holder).mNickNameTextView.setText(nickName);

            ((PerformanceViewHolder) holder).mAddressTextView.setText(mBidListBean.get(position).getDistrict());
            ((PerformanceViewHolder) holder).mAmountTextView.setText("" + String.format("%sw", PlayerUtils.yuanToWan("" + mBidListBean.get(position).getAmount())));
            ((PerformanceViewHolder) holder).mTimeTextView.setText(mBidListBean.get(position).getRelease_date());

            ((PerformanceViewHolder) holder).mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Carries the same extras as the tender click, plus isShowGz set to 1, and
                    // opens UrlActivity2 instead of UrlActivity3.
                    Intent intent = new Intent(mContext, UrlActivity2.class);
                    intent.putExtra("url", mBidListBean.get(position).getSite_url());
                    intent.putExtra("procure_id", mBidListBean.get(position).getId() + "");
                    intent.putExtra("name", mBidListBean.get(position).getTendering_tile());
                    intent.putExtra("share_url", mBidListBean.get(position).getShare_url());
                    intent.putExtra("title", "中标项目");
                    intent.putExtra("isDisplay", true);
                    intent.putExtra("isShowGz", 1);
                    mContext.startActivity(intent);
                }
            });


            if (!TextUtils.isEmpty(mBidListBean.get(position).getDistrict())) {
                ((PerformanceViewHolder) holder).mAddressTextView.setVisibility(View.VISIBLE);
            } else {
                ((PerformanceViewHolder) holder).mAddressTextView.setVisibility(View.GONE);
            }

            // Unlike the tender branch, the amount is hidden only when the value is null, so a
            // zero amount still shows its formatted label.
            if (mBidListBean.get(position).getAmount() == null) {
                ((PerformanceViewHolder) holder).mAmountTextView.setVisibility(View.GONE);
            } else {
                ((PerformanceViewHolder) holder).mAmountTextView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mBidListBean.get(position).getRelease_date())) {
                ((PerformanceViewHolder) holder).mTimeTextView.setVisibility(View.VISIBLE);
            } else {
                ((PerformanceViewHolder) holder).mTimeTextView.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, so one list never mixes row kinds.
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so a holder of the current type is created; for
        // selectPosition -1 that is the placeholder. For example, length 0 gives 1 row and length
        // 5 gives 5 rows.
        return length == 0 ? 1 : length;
    }


    /**
     * Looks up the tender row's views once per inflated layout so that later binds reuse them. The
     * whole row is handled through linearLayout for clicks.
     */
    class ProgramViewHolder extends RecyclerView.ViewHolder {
        private TextView mContentTextView, mAddressTextView, mTimeTextView, mAmountTextVie;
        private LinearLayout linearLayout;

        ProgramViewHolder(View view) {
            super(view);
            mContentTextView = view.findViewById(R.id.contentTextView);
            mAddressTextView = view.findViewById(R.id.addressTextView);
            mTimeTextView = view.findViewById(R.id.timeTextView);
            mAmountTextVie = view.findViewById(R.id.amountTextView);
            linearLayout = view.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Caches the company row's views. The dial label payPhoneTextView is not among them, which is
     * why the bind looks it up each time.
     */
    class CompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private ImageView mPayPhoneImageView;
        private TextView mPerformanceCountView, mPhoneNumberView, mMembercertCountView, mJudgeCountView;

        private LinearLayout llLayout;

        CompanyViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.titleTextView);
            mPayPhoneImageView = view.findViewById(R.id.payPhoneImageView);
            mPerformanceCountView = view.findViewById(R.id.performanceCountView);
            mPhoneNumberView = view.findViewById(R.id.phoneNumberView);
            mMembercertCountView = view.findViewById(R.id.membercertCountView);
            mJudgeCountView = view.findViewById(R.id.judgeCountView);
            llLayout = view.findViewById(R.id.llLayout);

        }
    }

    /**
     * Caches the bid row's views, including the buyer name label that onBindViewHolder fills with
     * a placeholder when the name is blank.
     */
    class PerformanceViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView,mNickNameTextView, mAddressTextView, mAmountTextView, mTimeTextView;
        private LinearLayout mLinearLayout;

        PerformanceViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.titleTextView);
            mNickNameTextView = view.findViewById(R.id.nickNameTextView);

            mAddressTextView = view.findViewById(R.id.addressTextView);
            mAmountTextView = view.findViewById(R.id.amountTextView);
            mTimeTextView = view.findViewById(R.id.timeTextView);
            mLinearLayout = view.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Holder for view type -1. onBindViewHolder has no branch for it, so its layout is shown as
     * inflated.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        DefaultViewHolder(View view) {
            super(view);
        }
    }


    /**
     * A new getter is built on each bind. It reads every img src as an integer resource id and
     * loads that drawable at its intrinsic size. A src that is not numeric makes parseInt throw
     * NumberFormatException.
     */
    private Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                //source就是传入进来的图片id。
                int parseInt = Integer.parseInt(source);
                drawable = mContext.getResources().getDrawable(parseInt);
                //最后必须要setBounds。 不然不显示图标。
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };

        return imageGetter;
    }

    /**
     * The tender title is appended unchanged, so Html.fromHtml parses any tags inside it as well,
     * and a null title appears as the text null.
     */
    private String getTitle(String tenderTile) {
        // the src value is a drawable resource id, resolved by getImageGetter()
        return "<img src='2131558546'/>  " + tenderTile;
    }
}
