/*
 * Shows a list of time labels as tappable rows, draws one of them as selected, and reports taps by
 * index only. The host passes the list to the constructor or to setList and moves the selection
 * with setSelection. Both calls redraw every row. A tap does not change the selection by itself.
 * The row count is one less than the list size, so the last string in the list is never shown.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;

import java.util.List;

public class LeftTimeSelectAdapter extends RecyclerView.Adapter<LeftTimeSelectAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;
    /**
     * Index of the selected row. The default -1 matches no position, so no row looks selected at
     * first.
     */
    private int lastPosition = -1;


    public LeftTimeSelectAdapter(Context context, List<String> list) {
        mList = list;
        mContext = context;
    }

    public void setList(List<String> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void setSelection(int position){
        this.lastPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public LeftTimeSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time_view_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftTimeSelectAdapter.ViewHolder holder, int position) {
        // Guards get(position) so an index past the end of the list does not throw.
        if(position < mList.size()){
            holder.mTitleTextView.setText(mList.get(position));
            holder.mRelativeLayout.setOnClickListener(v -> {
                if(onLeftOnClickListenter != null){
                    // Only the index is passed. The listener must look up the label in its own
                    // copy of the list.
                    onLeftOnClickListenter.onLeftClick(position);
                }
            });

            // The selected row gets the select_time drawable and colorPrimary text. Every other
            // row has its background cleared to null and uses bar_color, which resets recycled
            // views.
            if(lastPosition == position){
                holder.mTitleTextView.setBackground(mContext.getResources().getDrawable(R.drawable.select_time));
                holder.mTitleTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else{
                holder.mTitleTextView.setBackground(null);
                holder.mTitleTextView.setTextColor(mContext.getResources().getColor(R.color.bar_color));
            }

        }

    }

    @Override
    public int getItemCount() {
        // Returns one less than the list size. With five labels, rows 0 to 3 are shown and index 4
        // is never bound.
        return mList.size()-1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private RelativeLayout mRelativeLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnLeftOnClickListenter onLeftOnClickListenter;

    public void setOnLeftOnClickListenter(OnLeftOnClickListenter onLeftOnClickListenter) {
        this.onLeftOnClickListenter = onLeftOnClickListenter;
    }

    public interface OnLeftOnClickListenter{
        void onLeftClick(int position);
    }
}
