/*
 * Shows hot city names as grid cells, each a centered single-line TextView built in code and
 * reused when the grid recycles it.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 热门城市宫格，每个城市一个居中的TextView。
 */
public class HotsCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public HotsCityAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The cell count follows the list, which is kept by reference, so later changes to it
        // appear after the grid is told to refresh.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            // 8 dp of vertical padding in pixels: 24 px at density 3.0.
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            // A single line keeps long city names from wrapping, so each cell stays one line tall.
            textView.setSingleLine(true);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        } else {
            // The recycled view is the TextView itself, so no holder tag is needed.
            textView = (TextView) convertView;
        }
        textView.setText(mList.get(position));
        return convertView;
    }
}
