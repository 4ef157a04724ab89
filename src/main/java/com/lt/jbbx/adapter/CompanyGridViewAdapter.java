/*
 * Shows company entries in a grid, each with a title, a description and a logo loaded through
 * Glide. Tapping a cell passes the company's site URL and title to an optional listener. setList
 * swaps the backing list and refreshes the grid. Reused cells keep a ViewHolder in their tag.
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

import java.util.List;

/**
 * 企业
 */
public class CompanyGridViewAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount reads its size with no check.
     */
    private List<EnterpriseServiceIndexBean.DataBean.CompanyBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CompanyGridViewAdapter(Context context,List<EnterpriseServiceIndexBean.DataBean.CompanyBean> data) {

        this.mList=data;
        this.mContext=context;

    }

    public interface OnItemClickListener {
        void onClick(String site_url, String title);
    }

    /**
     * Keeps the caller's list reference and asks the grid to redraw.
     */
    public void setList(List<EnterpriseServiceIndexBean.DataBean.CompanyBean> data){

        this.mList=data;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the company bean, so callers cannot get the item from
        // here.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // Only a missing convertView is inflated; a reused one gets its ViewHolder back from the
        // tag.
        if (mView == null) {

            mView = LayoutInflater.from(mContext).inflate(R.layout.item_enterprise_view_1, null);
            mViewHolder = new ViewHolder();

            mViewHolder.mLinearLayout = mView.findViewById(R.id.linearLayout);
            mViewHolder.mIndexTitleTextView = mView.findViewById(R.id.indexTitleTextView);
            mViewHolder.mIndexItemTextView = mView.findViewById(R.id.itemTitleView);
            mViewHolder.mContentImageView = mView.findViewById(R.id.contentImageView);

            mView.setTag(mViewHolder);

        } else {

            mViewHolder = (ViewHolder) mView.getTag();
        }
        mViewHolder.mIndexTitleTextView.setText(mList.get(position).getTitle());
        mViewHolder.mIndexItemTextView.setText(mList.get(position).getDescription());
        // Glide loads the logo asynchronously. Calling into() on a reused ImageView replaces any
        // request still pending for it, so an old logo does not land in a recycled cell.
        Glide.with(mContext)
                .load(mList.get(position).getLogo())
                .into(mViewHolder.mContentImageView);

        // A new click listener is set on every bind, replacing the one a recycled cell had. A tap
        // therefore always reports the cell's current position.
        mViewHolder.mLinearLayout.setOnClickListener(v->{

            if (onItemClickListener != null) {

                onItemClickListener.onClick(mList.get(position).getSite_url(), mList.get(position).getTitle());
            }


        });



        return mView;
    }

    class ViewHolder {

        LinearLayout mLinearLayout;
        TextView mIndexTitleTextView;
        TextView mIndexItemTextView;
        ImageView mContentImageView;
    }
}
