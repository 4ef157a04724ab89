/*
 * Builds grid menu cells in code rather than from XML. Each cell is a vertical LinearLayout
 * holding a fixed-size icon above a label. A ViewHolder kept in the view's tag lets a recycled
 * cell be refilled for a new position without building new views.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页/查企业的宫格菜单：图标在上，文字在下。titles与icons按下标一一对应。
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mTitles;
    private int[] mIcons;

    public GridViewAdapter(Context context, String[] titles, int[] icons) {
        this.mContext = context;
        this.mTitles = titles;
        this.mIcons = icons;
    }

    @Override
    public int getCount() {
        // The cell count comes from titles, so icons must be at least as long as titles.
        return mTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Converts dp to pixels by screen density: at density 2.0 this gives 20 px padding, 80
            // px icons and a 10 px margin above the label.
            float density = mContext.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            int iconSize = (int) (40 * density);

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setPadding(0, padding, 0, padding);
            // Uses AbsListView.LayoutParams because the cell's parent is the grid view itself.
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mViewHolder = new ViewHolder();
            mViewHolder.mIconImageView = new ImageView(mContext);
            linearLayout.addView(mViewHolder.mIconImageView, new LinearLayout.LayoutParams(iconSize, iconSize));

            mViewHolder.mTitleTextView = new TextView(mContext);
            // setTextSize(float) takes sp, so 13 scales with the user's font size setting.
            mViewHolder.mTitleTextView.setTextSize(13);
            mViewHolder.mTitleTextView.setTextColor(Color.parseColor("#333333"));
            mViewHolder.mTitleTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (5 * density);
            linearLayout.addView(mViewHolder.mTitleTextView, textParams);

            convertView = linearLayout;
            convertView.setTag(mViewHolder);
        } else {
            // Recycled cells were all built by the branch above, so their tag always holds a
            // ViewHolder.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mIconImageView.setImageResource(mIcons[position]);
        mViewHolder.mTitleTextView.setText(mTitles[position]);
        return convertView;
    }

    class ViewHolder {
        ImageView mIconImageView;
        TextView mTitleTextView;
    }
}
