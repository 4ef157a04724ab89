/*
 * Shows punishment records in a RecyclerView, one row per item, filling four text views with the
 * item's content, penalty date, office name and penalty type. The list is kept by reference from
 * the constructor and swapped whole through setList, which rebinds every row. getItemCount reads
 * the list's size directly, so the list must be non-null whenever the adapter is asked for its
 * count.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceivePunishBean;

import java.util.List;

public class PunishListAdapter extends RecyclerView.Adapter<PunishListAdapter.ViewHolder> {

    public Context mContext;

    /**
     * Rows to show. setList replaces this reference. Changes made through the caller's list appear
     * only after a notify call.
     */
    private List<ReceivePunishBean.DataBean.ItemListBean> itemListBeans;

    public PunishListAdapter(Context context, List<ReceivePunishBean.DataBean.ItemListBean> itemListBeans){
        this.mContext = context;
        this.itemListBeans = itemListBeans;
    }

    public void setList(List<ReceivePunishBean.DataBean.ItemListBean> itemListBeans){
        this.itemListBeans = itemListBeans;
        // Rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PunishListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_punish_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PunishListAdapter.ViewHolder holder, int position) {
        // Skips binding for a position past the current list end. In that case a recycled row
        // keeps the text from its previous item.
        if(position < itemListBeans.size()){
            holder.mTitleTextView.setText(itemListBeans.get(position).getContent());
            holder.mDataTextView.setText(itemListBeans.get(position).getPenalty_date());
            holder.mJiGuanTextView.setText(itemListBeans.get(position).getOffice_name());
            holder.mTypeTextView.setText(itemListBeans.get(position).getPenalty_type());
        }
    }

    @Override
    public int getItemCount() {
        return itemListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTitleTextView;
        private TextView mDataTextView;
        private TextView mJiGuanTextView;
        private TextView mTypeTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mDataTextView = itemView.findViewById(R.id.dataTextView);
            mJiGuanTextView = itemView.findViewById(R.id.jiguanTextView);
            mTypeTextView = itemView.findViewById(R.id.typeTextView);
        }
    }
}
