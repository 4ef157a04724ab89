/*
 * Shows a list of strings as single-line, centred text cells in a grid, and marks at most one of
 * them as chosen. The caller stores the chosen index with setSelection and then refreshes the
 * adapter. getView compares each position with that index and gives the cell either the
 * highlighted or the plain style. Cells are TextViews built in code and reused through
 * convertView.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.jbbx.R;

import java.util.List;

/**
 * 更多筛选里的单选宫格。选中项用select_time背景和colorPrimary文字，其余项无背景、bar_color文字。
 */
public class MoreSelectGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept as given, so later changes to it show after the adapter is
     * refreshed.
     */
    private List<String> mList;
    /**
     * 选中项下标，-1表示没有选中项
     */
    private int lastPosition = -1;

    public MoreSelectGridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 只记录选中下标，由调用方调用notifyDataSetChanged刷新
     */
    public void setSelection(int position) {
        // Any int is accepted. An index outside 0..getCount()-1, or -1, matches no cell, so
        // nothing is highlighted.
        this.lastPosition = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and are not stable across
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            // 8dp is converted to pixels. For example, at density 2.0 the padding is 16px on each
            // side.
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(13);
            textView.setPadding(padding, padding, padding, padding);
            // AbsListView.LayoutParams is used because the grid, an AbsListView, requires that
            // type on its children.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(mList.get(position));
        // 两个分支都设置样式，复用的View不会保留上一次的选中样式
        if (lastPosition == position) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.select_time));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setBackground(null);
            textView.setTextColor(mContext.getResources().getColor(R.color.bar_color));
        }
        return convertView;
    }
}
