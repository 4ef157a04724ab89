/*
 * Shows a list of company entries, each with a name and a selection icon, and reports taps by
 * position to a registered listener. The adapter never changes selection itself: it only reads
 * isSelect() while binding. After the caller toggles an item, it must call setList or a notify
 * method so the icon is redrawn.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.CompanyListBean;

import java.util.List;

public class AddOpponentMonitoringRecyclerViewAdapter extends RecyclerView.Adapter<AddOpponentMonitoringRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<CompanyListBean.DataBean.ItemListBean> mList;
    /**
     * Optional tap callback; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener listener;

    public AddOpponentMonitoringRecyclerViewAdapter(Context context, List<CompanyListBean.DataBean.ItemListBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row. Later edits to
     * the same list appear only after another notify call.
     */
    public void setList(List<CompanyListBean.DataBean.ItemListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_opponent_monitoring, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The handler captures the position from bind time. The caller's list must therefore keep
        // its order until the rows are bound again, or the reported index will point at a
        // different entry.
        holder.mRelativeLayout.setOnClickListener(v -> {
            if(listener!=null){
                listener.onClick(position);
            }
        });
        holder.mTitleTextView.setText(mList.get(position).getName());
        // Both branches set the image, because a recycled holder would otherwise keep the icon of
        // the row it showed before.
        if(mList.get(position).isSelect()){
            holder.mSelectImageView.setImageResource(R.mipmap.add_select_on);
        }else{
            holder.mSelectImageView.setImageResource(R.mipmap.add_select_off);
        }
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the row count is re-read from its current size on each call.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTextView;
        ImageView mSelectImageView;
        RelativeLayout mRelativeLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mSelectImageView = itemView.findViewById(R.id.selectImageView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
