/*
 * Shows a list of address strings as tappable rows and can highlight one of them. The host passes
 * the list to the constructor or to setList, marks a row with setSelection, and hears about taps
 * through OnLeftOnClickListenter. A tap does not move the highlight by itself; the host has to
 * call setSelection. Both setList and setSelection redraw every row, so all visible rows read
 * mList and lastPosition again.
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

public class LeftAddressAdapter extends RecyclerView.Adapter<LeftAddressAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;
    /**
     * Index of the highlighted row. The default -1 matches no position, so no row is highlighted
     * until setSelection is called.
     */
    private int lastPosition = -1;


    public LeftAddressAdapter(Context context, List<String> list) {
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
    public LeftAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time_view_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftAddressAdapter.ViewHolder holder, int position) {
        // Guards get(position) so an index past the end of the list does not throw.
        if(position < mList.size()){
            holder.mTitleTextView.setText(mList.get(position));
            // The lambda keeps the position from bind time and reads the string when the tap
            // happens. A tap on row 3 reports 3 and mList.get(3).
            holder.mRelativeLayout.setOnClickListener(v -> {
                if(onLeftOnClickListenter != null){
                    onLeftOnClickListenter.onLeftClick(position,mList.get(position));
                }
            });
                // Both branches set a color, so a recycled row does not keep another row's
                // highlight.
                if(lastPosition == position){
                    holder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.index_bg));
                }else{
                    holder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorTabBg));
                }

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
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
     * Stays null until setOnLeftOnClickListenter is called, and taps are ignored until then.
     */
    private OnLeftOnClickListenter onLeftOnClickListenter;

    public void setOnLeftOnClickListenter(OnLeftOnClickListenter onLeftOnClickListenter) {
        this.onLeftOnClickListenter = onLeftOnClickListenter;
    }

    public interface OnLeftOnClickListenter{
        void onLeftClick(int position,String address);
    }
}
