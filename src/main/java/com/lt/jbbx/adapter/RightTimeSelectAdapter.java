/*
 * Shows a list of strings, one per row, and passes the tapped string to an OnRightOnClickListenter
 * registered through setOnRightOnClickListenter. While no listener is set, taps do nothing.
 * setList swaps the whole list and rebinds every row.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;

import java.util.List;

public class RightTimeSelectAdapter extends RecyclerView.Adapter<RightTimeSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public RightTimeSelectAdapter(Context context,List<String> mList){
        this.mContext = context;
        this.mList = mList;
    }

    public void setList(List<String> list){
        this.mList = list;
        // Rebinds all rows, because no per-item change is worked out.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time_view_1,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions beyond the current list are left unbound.
        if(position < mList.size()){
            holder.mTitleTextView.setText(mList.get(position));
            // The listener is attached on each bind. At tap time it reads mList at the position
            // captured during binding.
            holder.mRelativeLayout.setOnClickListener(v -> {
                if(rightOnClickListenter != null){
                    rightOnClickListenter.onRightClick(mList.get(position));
                }
            });
        }
    }


    /**
     * 布局ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTextView;
        private RelativeLayout mRelativeLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Stays null until the setter is called. The click handler checks for this before calling.
     */
    private OnRightOnClickListenter rightOnClickListenter;

    public interface OnRightOnClickListenter{
        void onRightClick(String name);
    }

    public void setOnRightOnClickListenter(OnRightOnClickListenter listenter){
        this.rightOnClickListenter = listenter;
    }
}
