/*
 * Feeds a list-style widget from a list of strings and highlights the one entry whose index equals
 * lastPosition, using a background image and a different text color. setSelection only stores the
 * index; the highlight moves when the widget next requests its views.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.jbbx.R;

import java.util.List;

public class IntegratedSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * A value of -1 means no entry is highlighted until setSelection is called.
     */
    private int lastPosition = -1;

    public IntegratedSelectAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setSelection(int position) {
        lastPosition = position;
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
        // The position doubles as the id, so an id follows the index, not the string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its holder in the view's tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integrated_view, null);
            viewHolder = new ViewHolder();
            viewHolder.mSelectTextView = convertView.findViewById(R.id.selectTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the color, because a recycled row may still carry
        // the previous selection's highlight.
        if (lastPosition == position) {
            viewHolder.mSelectTextView.setBackground(mContext.getResources().getDrawable(R.mipmap.select_bg));
            viewHolder.mSelectTextView.setTextColor(mContext.getResources().getColor(R.color.tabar_color));
        }else{
            viewHolder.mSelectTextView.setBackground(null);
            viewHolder.mSelectTextView.setTextColor(mContext.getResources().getColor(R.color.colorTabBg));
        }
        viewHolder.mSelectTextView.setText(mList.get(position));
        return convertView;
    }


    class ViewHolder {
        TextView mSelectTextView;
    }
}
