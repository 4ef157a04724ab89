/*
 * Shows trademark records as plain text rows: name, registration number, application date and
 * class, copied straight from each bean. The list is held by reference and swapped by setList,
 * which redraws every row. There is no click handling.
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
import com.lt.jbbx.entity.ReceiveTradeMarkBean;

import java.util.List;

public class TradeMarkAdapter extends RecyclerView.Adapter<TradeMarkAdapter.ViewHolder> {
    public Context context;
    /**
     * Must not be null, because getItemCount and onBindViewHolder call size() on it directly.
     */
    private List<ReceiveTradeMarkBean.DataBean.ItemListBean> itemListBeans;

    public TradeMarkAdapter(Context context, List<ReceiveTradeMarkBean.DataBean.ItemListBean> itemListBeans) {
        this.context = context;
        this.itemListBeans = itemListBeans;
    }

    public void setList(List<ReceiveTradeMarkBean.DataBean.ItemListBean> itemListBeans) {
        this.itemListBeans = itemListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_mark_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The fields are set with no empty checks. TextView shows a null value as empty text.
        if (position < itemListBeans.size()) {
            holder.mTitleTextView.setText(itemListBeans.get(position).getName());
            holder.mRegisterCodeTextView.setText(itemListBeans.get(position).getReg_no());
            holder.mTimeTextView.setText(itemListBeans.get(position).getApp_date());
            holder.mTypeTextView.setText(itemListBeans.get(position).getInt_cls());
        }
    }

    @Override
    public int getItemCount() {
        return itemListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTextView;
        private TextView mRegisterCodeTextView;
        private TextView mTimeTextView;
        private TextView mTypeTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            // The registration number uses registerCodeTv, the only id here not named like its
            // field.
            mRegisterCodeTextView = itemView.findViewById(R.id.registerCodeTv);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mTypeTextView = itemView.findViewById(R.id.typeTextView);
        }
    }

}
