/*
 * Fills a grid of membership plans. Each cell shows the duration in months, the price, a "hot"
 * badge and any bonus months. The one cell at the selected position is drawn with a tick and the
 * "on" background. setSelection only records the index, so the caller must refresh the grid before
 * the highlight moves. Cells reuse convertViews, keeping a ViewHolder in the view's tag.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ComboListBean;

import java.util.List;

public class BuyMemberGridViewAdapter extends BaseAdapter {

    private List<ComboListBean.DataBean> tab;
    private Context mContext;
    /**
     * Starts at -1, which matches no position, so no cell is highlighted until setSelection is
     * called.
     */
    private int lastPosition = -1;

    public BuyMemberGridViewAdapter(Context context, List<ComboListBean.DataBean> tab) {
        this.tab = tab;
        this.mContext = context;
    }

    /**
     * This does not call notifyDataSetChanged, so the grid keeps its old highlight until the
     * caller refreshes it.
     */
    public void setSelection(int position) {
        this.lastPosition = position;
    }


    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView do not make this check, so they are
        // only reached when the count is above zero.
        if (tab != null) {
            return tab.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return tab.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A view is inflated only when there is none to reuse. A reused view carries its
        // ViewHolder in its tag, which saves repeating the findViewById lookups.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_buy_member_view, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mBuyMemberTimeTextView = mView.findViewById(R.id.buy_member_time);
            mViewHolder.mBuyMemberMoneyTextView = mView.findViewById(R.id.buy_member_money);
            mViewHolder.mSelectImageView = mView.findViewById(R.id.selectImageView);
            mViewHolder.ivHot = mView.findViewById(R.id.ivHot);
            mViewHolder.tvHy = mView.findViewById(R.id.tvHy);
            mViewHolder.mBuyMemberRelativeLayout = mView.findViewById(R.id.buyMemberRelativeLayout);
            mView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) mView.getTag();

        }


        // For example, vip_time 12 gives "12个月会员".
        mViewHolder.mBuyMemberTimeTextView.setText(String.format("%s个月会员", tab.get(position).getVip_time()));

        // The money value is joined into the format string, and "¥" then fills %s. For example,
        // money 98 gives "¥98".
        mViewHolder.mBuyMemberMoneyTextView.setText(String.format("%s" + tab.get(position).getMoney(), "¥"));

        // An is_hot of 0 hides the badge, and any other value shows it.
        mViewHolder.ivHot.setVisibility(tab.get(position).getIs_hot() == 0 ? View.GONE : View.VISIBLE);

        // An add_time of 0 hides the bonus text. An add_time of 3 shows "开通送3个月会员".
        if (tab.get(position).getAdd_time() == 0) {
            mViewHolder.tvHy.setVisibility(View.GONE);
        } else {

            mViewHolder.tvHy.setVisibility(View.VISIBLE);
            mViewHolder.tvHy.setText("开通送" + tab.get(position).getAdd_time() + "个月会员");

        }

        // Both branches set the tick and the background, because a reused cell would otherwise
        // keep the previous cell's selection state.
        if (lastPosition == position) {

            mViewHolder.mSelectImageView.setVisibility(View.VISIBLE);
            mViewHolder.mBuyMemberRelativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_on));

        } else {

            mViewHolder.mSelectImageView.setVisibility(View.GONE);
            mViewHolder.mBuyMemberRelativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_off));

        }

        return mView;
    }

    class ViewHolder {

        TextView mBuyMemberTimeTextView;
        TextView mBuyMemberMoneyTextView;
        FrameLayout mBuyMemberRelativeLayout;
        ImageView mSelectImageView;
        ImageView ivHot;
        TextView tvHy;
    }
}
