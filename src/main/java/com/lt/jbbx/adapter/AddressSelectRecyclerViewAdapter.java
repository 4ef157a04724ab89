/*
 * Lists named places from a result bean and reports the tapped entry's id and name to a listener.
 * The list may start out absent: the one-argument constructor leaves it null, getItemCount returns
 * 0 in that case, and setList later supplies data and redraws.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.AddressSelectBean;

import java.util.List;

public class AddressSelectRecyclerViewAdapter extends RecyclerView.Adapter<AddressSelectRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<AddressSelectBean.DataBean> mList;
    private OnItemClickListener listener;


    /**
     * Leaves mList null until setList is called; the null check in getItemCount keeps the list
     * empty until then.
     */
    public AddressSelectRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public AddressSelectRecyclerViewAdapter(Context context, List<AddressSelectBean.DataBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<AddressSelectBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Id and name are read from mList when the tap happens, using the bound position, so they
        // come from whatever list is held at that moment.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(mList.get(position).getId(),mList.get(position).getName());
                }
            }
        });
        // Concatenating with an empty string turns the name into text, so a null name is shown as
        // the word "null" and does not throw.
        holder.tvName.setText(mList.get(position).getName()+"");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int id,String name);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
