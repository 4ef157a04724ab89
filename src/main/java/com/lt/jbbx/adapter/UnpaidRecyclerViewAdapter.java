/*
 * Binds unpaid orders to rows showing the order number, a countdown until cancellation, the VIP
 * length, the creation time and the price, with cancel and pay buttons. The listener comes from
 * the three-argument constructor or from setOnItemClickListener; without one, both buttons do
 * nothing. Both callbacks receive only the row position, so the caller looks up the order in its
 * own list.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.OrderListBean;

import java.util.List;

/**
 * 未支付订单
 */

public class UnpaidRecyclerViewAdapter extends RecyclerView.Adapter<UnpaidRecyclerViewAdapter.ViewHolder> {

    private List<OrderListBean.DataBean.ItemListBean> data;
    private Context context;

    public UnpaidRecyclerViewAdapter(Context context, List<OrderListBean.DataBean.ItemListBean> data) {
        this.data = data;
        this.context = context;
    }

    public UnpaidRecyclerViewAdapter(Context context, List<OrderListBean.DataBean.ItemListBean> data, OnItemClickListener mOnItemClickListener) {
        this.data = data;
        this.context = context;
        this.onItemClickListener = mOnItemClickListener;
    }

    public void setList(List<OrderListBean.DataBean.ItemListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.to_be_paid_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < data.size()) {
            holder.mOrderNumberView.setText(String.format("订单编号：%s", data.get(position).getOrdersn()));
            // An empty left time counts as 0. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException during bind.
            int time = Integer.parseInt(TextUtils.isEmpty(data.get(position).getLeftTime()) ? "0" : data.get(position).getLeftTime());
            // Splits the value by 60 into two padded parts: 125 gives 02:05, and 0 gives 00:00.
            holder.mOrderTimeView.setText(String.format("%s:%s分钟后取消", intToString(time / 60), intToString(time % 60)));
            holder.mOrderNameView.setText(String.format("%s个月VIP", data.get(position).getVip_time()));
            holder.mOrderPlayTimeView.setText(data.get(position).getCreate_time());
            holder.mOrderPriceView.setText(String.format("¥%s", data.get(position).getMoney()));

            // Both listeners are reassigned on every bind and report the position captured here.
            holder.mCancelOrderView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onCancel(position);
                }
            });
            holder.mPayOrderView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPay(position);
                }
            });


        }
    }

    /**
     * Pads single-digit values with a leading zero, so 7 becomes 07. Values of 10 and up, such as
     * 100, are printed unchanged.
     */
    private String intToString(int Int) {
        if (Int < 10) {
            return "0" + Int;
        } else {
            return Int + "";
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Read when a button is tapped, not when the row is bound. So setting it later still affects
     * rows already on screen.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * onCancel and onPay each get the bind-time adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onCancel(int p);

        void onPay(int p);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mOrderNumberView;
        private TextView mOrderTimeView;
        private TextView mOrderNameView;
        private TextView mOrderPlayTimeView;
        private TextView mOrderPriceView;
        private TextView mCancelOrderView;
        private TextView mPayOrderView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mOrderNumberView = itemView.findViewById(R.id.orderNumberView);
            mOrderTimeView = itemView.findViewById(R.id.orderTimeView);
            mOrderNameView = itemView.findViewById(R.id.orderNameView);
            mOrderPlayTimeView = itemView.findViewById(R.id.orderPayTime);
            mOrderPriceView = itemView.findViewById(R.id.priceView);
            mCancelOrderView = itemView.findViewById(R.id.cancelView);
            mPayOrderView = itemView.findViewById(R.id.payTextView);
        }
    }

}
