/*
 * Displays paid order records. Each row shows the order number, a status, the payment time, the
 * VIP length and the price. Rows have no click handling. New data arrives only through setList,
 * which redraws every row.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.OrderListBean;

import java.util.List;

public class PaidRecyclerViewAdapter extends RecyclerView.Adapter<PaidRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<OrderListBean.DataBean.ItemListBean> data;


    public PaidRecyclerViewAdapter(Context context, List<OrderListBean.DataBean.ItemListBean> list){
        data = list;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setList(List<OrderListBean.DataBean.ItemListBean> list){
        data = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.paid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards get(position) so an index past the end of the list does not throw.
        if(position < data.size()){
            // The order number is formatted after a fixed label prefix.
            holder.mOrderNumberView.setText(String.format("订单编号：%s",data.get(position).getOrdersn()));
            // The status depends on getLeftTime. Exactly "0" gives the success label, and any
            // other string gives the failure label.
            holder.mOrderStateView.setText( data.get(position).getLeftTime().equals("0") ? "交易成功":"交易失败");
            holder.mOrderTimeView.setText(data.get(position).getPay_time());
            // The VIP length is formatted into a month count. A getVip_time of 12 shows 12
            // followed by the month/VIP suffix.
            holder.mOrderNameView.setText(String.format("%s个月VIP",data.get(position).getVip_time()));
            // The amount gets a yuan sign in front, so "99" shows as "¥99".
            holder.mPriceView.setText(String.format("¥%s",data.get(position).getMoney()));
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mOrderNumberView;
        private TextView mOrderStateView;

        private TextView mOrderNameView;
        private TextView mOrderTimeView;
        private TextView mPriceView;

        ViewHolder(View itemView) {
            super(itemView);
            mOrderNumberView = itemView.findViewById(R.id.orderNumberView);
            mOrderStateView = itemView.findViewById(R.id.orderStateView);

            mOrderNameView = itemView.findViewById(R.id.orderNameView);
            mOrderTimeView = itemView.findViewById(R.id.orderTimeView);
            mPriceView = itemView.findViewById(R.id.priceTextView);

        }
    }
}
