/*
 * Lists enterprise services in an adapter-backed view. Each row has a Glide-loaded logo, a title
 * and a description, and rows are fixed at 108.5dp high. Tapping a row sends the service's site
 * URL and title to an optional listener. setList replaces the backing list and triggers a redraw.
 * Reused rows carry a ViewHolder in their tag.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.jbbx.R;
import com.lt.jbbx.entity.EnterpriseServiceIndexBean;
import com.lt.jbbx.utils.DpUtils;

import java.util.List;

public class EnterpriseServiceCenterAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount reads its size without a check.
     */
    private List<EnterpriseServiceIndexBean.DataBean.ServiceBean> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public EnterpriseServiceCenterAdapter(Context context, List<EnterpriseServiceIndexBean.DataBean.ServiceBean> mList) {
        this.mList = mList;
        this.mContext = context;
    }


    //监听接口
    public interface OnItemClickListener {
        void onClick(String site_url, String title);
    }


    //公开的方法
    public void setList(List<EnterpriseServiceIndexBean.DataBean.ServiceBean> data) {

        this.mList = data;
        notifyDataSetChanged();
    }

    //公开的方法
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the service bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder mViewHolder;

        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_enterprise_view, null);

            // Inflating with a null parent drops the layout root's own size, so explicit params
            // are set here. This happens once, at inflation, because reused rows keep them. For
            // example, 108.5dp becomes about 326px at a density of 3.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DpUtils.dp2px(108.5f));
            mView.setLayoutParams(params);
            mViewHolder = new ViewHolder();
            mViewHolder.mLinearLayout=mView.findViewById(R.id.linearLayout);
            mViewHolder.mTitleTextView = mView.findViewById(R.id.titleTextView);
            mViewHolder.mTitleImageView = mView.findViewById(R.id.titleImageView);
            mViewHolder.mContentTextView = mView.findViewById(R.id.contentTextView);
            mView.setTag(mViewHolder);

        } else {

            mViewHolder = (ViewHolder) mView.getTag();
        }

        // Glide loads the logo asynchronously, and a new request on a reused ImageView replaces
        // the pending one.
        Glide.with(mContext)
                .load(mList.get(position).getLogo())
                .into(mViewHolder.mTitleImageView);

        mViewHolder.mTitleTextView.setText(mList.get(position).getTitle());
        mViewHolder.mContentTextView.setText(mList.get(position).getDescription());

        // The listener is rebound on each call so a recycled row reports its current item. A null
        // listener means taps are ignored.
        mViewHolder.mLinearLayout.setOnClickListener(v -> {

            if (listener != null) {
                listener.onClick(mList.get(position).getSite_url(), mList.get(position).getTitle());

            }


        });

        return mView;
    }

    class ViewHolder {

        LinearLayout mLinearLayout;
        TextView mTitleTextView;
        ImageView mTitleImageView;
        TextView mContentTextView;
    }
}
