/*
 * Binds tender items with one of two row layouts. getItemViewType picks the bid-result layout for
 * items of type "中标公告" and the general layout for all others. onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder branches on the holder's class to fill it. General rows
 * render the title with an inline icon via getTitle and getImageGetter, and show the amount
 * through yuanToWan with a "w" suffix. Bid rows show the winning company, the title with a
 * fallback text, and the raw amount. Taps report the item and a code: 1 for general rows, 2 for
 * bid rows.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class SubscriptionDetailsViewAdapter extends RecyclerView.Adapter<SubscriptionDetailsViewAdapter.BaseViewHolder> {
    /**
     * These view-type codes only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder tests them.
     */
    private static final int VIEW_TYPE_ZB = 10;//中标
    private static final int VIEW_TYPE_OTHER = 11;

    /**
     * getItemCount reports zero while this is null.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> data;
    private Context mContext;

    public SubscriptionDetailsViewAdapter(Context mContext, List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        this.data = data;
        this.mContext = mContext;
    }

    public void setList(List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than VIEW_TYPE_ZB falls through to item_recycler_view with an
        // OtherViewHolder.
        if(viewType == VIEW_TYPE_ZB){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_performance_select1,parent,false);
            return new ZBViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view,parent,false);
            return new OtherViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if(position < data.size()){
            // The bind branch is chosen by holder class. This stays in step with the item's type
            // only because onCreateViewHolder pairs VIEW_TYPE_ZB with ZBViewHolder.
            if(holder instanceof OtherViewHolder){
                ((OtherViewHolder)holder).mTitleTextView.setText(Html.fromHtml(getTitle(data.get(position).getTendering_tile()),getImageGetter(),null));
                ((OtherViewHolder)holder).mAddressTextView.setText(data.get(position).getDistrict());
                ((OtherViewHolder)holder).mTimeTextView.setText(data.get(position).getRelease_date());
                ((OtherViewHolder)holder).mAmountTextView.setText(String.format("%sw",PlayerUtils.yuanToWan(data.get(position).getAmount()+"")));
                // Hides the amount only when the formatted text is exactly "0w". For example, a
                // converted "0" is hidden, but other zero formats stay visible.
                if("0w".equals(((OtherViewHolder)holder).mAmountTextView.getText().toString())){
                    ((OtherViewHolder)holder).mAmountTextView.setVisibility(View.GONE);
                }else {
                    ((OtherViewHolder)holder).mAmountTextView.setVisibility(View.VISIBLE);
                }
                // Every visibility is set both ways, because recycled holders keep their old
                // state.
                if(!TextUtils.isEmpty(data.get(position).getRelease_date())){
                    ((OtherViewHolder)holder).mTimeTextView.setVisibility(View.VISIBLE);
                }else {
                    ((OtherViewHolder)holder).mTimeTextView.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(data.get(position).getDistrict())){
                    ((OtherViewHolder)holder).mAddressTextView.setVisibility(View.VISIBLE);
                }else {
                    ((OtherViewHolder)holder).mAddressTextView.setVisibility(View.GONE);
                }
                ((OtherViewHolder)holder).mLinearLayout.setOnClickListener((View v) -> {
                    // Code 1 tells the listener the tap came from a general row.
                    if(onItemOnClickListener != null && data != null && data.size() > 0){
                        onItemOnClickListener.onClick(data.get(position),1);
                    }
                });
            }else {
                ((ZBViewHolder)holder).mTitleTextView.setText(data.get(position).getBid_company_name());
                String nickName;
                // Null, empty and whitespace-only titles all use the fallback text. For example, "
                // " trims to "" and takes the fallback.
                if(!TextUtils.isEmpty(data.get(position).getTendering_tile()) && !data.get(position).getTendering_tile().trim().equals("")){
                    nickName = data.get(position).getTendering_tile();
                }else {
                    nickName ="暂无企业数据";
                }
                ((ZBViewHolder)holder).mNickNameTextView.setText(nickName);
                ((ZBViewHolder)holder).mAddressTextView.setText(data.get(position).getDistrict());
                ((ZBViewHolder)holder).mAmountTextView.setText(data.get(position).getAmount()+"");
                ((ZBViewHolder)holder).mTimeTextView.setText(data.get(position).getRelease_date());

                if(!TextUtils.isEmpty(data.get(position).getDistrict())){
                    ((ZBViewHolder)holder).mAddressTextView.setVisibility(View.VISIBLE);
                }else {
                    ((ZBViewHolder)holder).mAddressTextView.setVisibility(View.GONE);
                }
                // Only a null amount is hidden here, so a zero amount still shows, unlike in
                // general rows.
                if(data.get(position).getAmount() == null){
                    ((ZBViewHolder)holder).mAmountTextView.setVisibility(View.GONE);
                }else {
                    ((ZBViewHolder)holder).mAmountTextView.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(data.get(position).getRelease_date())){
                    ((ZBViewHolder)holder).mTimeTextView.setVisibility(View.VISIBLE);
                }else {
                    ((ZBViewHolder)holder).mTimeTextView.setVisibility(View.GONE);
                }
                ((ZBViewHolder)holder).mLinearLayout.setOnClickListener((View v) -> {
                    if(onItemOnClickListener != null){
                        // Code 2 marks a bid-row tap. Unlike the general branch, the list is not
                        // checked before the lookup.
                        onItemOnClickListener.onClick(data.get(position),2);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the RecyclerView then asks for no rows.
        return data != null ? data.size() : 0;
    }

    class OtherViewHolder extends BaseViewHolder {
        private TextView mTitleTextView;
        private TextView mAddressTextView;
        private TextView mTimeTextView;
        private TextView mAmountTextView;
        private LinearLayout mLinearLayout;

        OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.contentTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
    class ZBViewHolder  extends BaseViewHolder{
        private TextView mTitleTextView;
        private TextView mNickNameTextView;
        private TextView mAddressTextView;
        private TextView mAmountTextView;
        private TextView mTimeTextView;
        private LinearLayout mLinearLayout;

        ZBViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mNickNameTextView = itemView.findViewById(R.id.nickNameTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * A shared parent class lets a single adapter type parameter cover both row holders.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /*
     * 设置小图标的标题行
     * */
    private String getTitle(String description) {
        // The src has to stay numeric, because the image getter parses it with Integer.parseInt.
        return "<img src='2131558546'/>  " + description;
    }

    /*
     * 渲染显示图片
     */
    private Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            Drawable drawable;
            // The src string is turned back into a resource id, and the drawable is given its
            // intrinsic size so it has nonzero bounds.
            drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        };
        return imageGetter;
    }


    public interface OnItemOnClickListener{
        void onClick(ReceiveTenderListBean.DataBean.ItemListBean item , int type);
    }

    private OnItemOnClickListener onItemOnClickListener;

    public void setOnItemOnClickListener(OnItemOnClickListener listener){
        onItemOnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact, and calling equals on the literal means a null type simply
        // takes the general layout.
        if("中标公告".equals(data.get(position).getType())){
            return VIEW_TYPE_ZB;
        }else {
            return VIEW_TYPE_OTHER;
        }
    }
}
