/*
 * Binds bid items to rows showing a title, a company name, the district, an amount in wan and the
 * release date, and hides fields with nothing to show. The adapter keeps the caller's list as
 * given; setList swaps it and redraws every row. A row tap hands the whole bean to the listener
 * from setOnItemOnClickListenter.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class SuccessfulBidAdapter extends RecyclerView.Adapter<SuccessfulBidAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. It must be non-null, because getItemCount and
     * onBindViewHolder call size() on it directly.
     */
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> data;

    private Context mContext;
    private OnItemOnClickListenter onItemOnClickListenter;


    public SuccessfulBidAdapter(Context context, List<ReceiveBidItemListBean.DataBean.ItemListBean> itemListBeans) {
        this.data = itemListBeans;
        this.mContext = context;
    }

    public void setList(List<ReceiveBidItemListBean.DataBean.ItemListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuccessfulBidAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_successful_bid, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SuccessfulBidAdapter.ViewHolder holder, int position) {

        if (position < data.size()) {
            holder.mContentTextView.setText(data.get(position).getTendering_tile());
            holder.mAddressTextView.setText(data.get(position).getDistrict());
            // The amount is converted by PlayerUtils.yuanToWan and given a w suffix. The
            // visibility check below compares this exact text against 0w, so a change to this
            // format needs that check changed too.
            holder.mAmountTextView.setText(String.format("%sw", PlayerUtils.yuanToWan(data.get(position).getAmount() + "")));

            String nickName = "";
            // A null, empty or whitespace-only company name falls back to the placeholder text.
            if(TextUtils.isEmpty(data.get(position).getProcure_company_name()) ||
                    data.get(position).getProcure_company_name().trim().equals("")){
                nickName = "暂无企业信息";
            }else {
                nickName = data.get(position).getProcure_company_name();
            }
            holder.mTitleTextView.setText(nickName);
            // The listener is replaced on every bind, so a recycled row reports the bean at its
            // current position.
            holder.mLinearLayout.setOnClickListener(view -> {
                if (onItemOnClickListenter != null) {
                    onItemOnClickListenter.onClick(data.get(position));
                }
            });

            if (!TextUtils.isEmpty(data.get(position).getDistrict())) {
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mAddressTextView.setVisibility(View.GONE);
            }

            // Reads back the text just set, so the amount is hidden only when the formatted value
            // is exactly 0w.
            if ("0w".equals(holder.mAmountTextView.getText().toString())) {
                holder.mAmountTextView.setVisibility(View.GONE);
            } else {
                holder.mAmountTextView.setVisibility(View.VISIBLE);
            }

            // The date text is set only when a date is present. Otherwise the view is hidden and
            // keeps whatever text it had before.
            if (!TextUtils.isEmpty(data.get(position).getRelease_date())) {
                holder.mTimeTextView.setVisibility(View.VISIBLE);
                holder.mTimeTextView.setText(data.get(position).getRelease_date());
            } else {
                holder.mTimeTextView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemOnClickListenter(OnItemOnClickListenter listenter) {
        this.onItemOnClickListenter = listenter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mContentTextView;
        private TextView mAddressTextView;
        private TextView mAmountTextView;
        private TextView mTimeTextView;
        private LinearLayout mLinearLayout;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mContentTextView = itemView.findViewById(R.id.contentTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    public interface OnItemOnClickListenter {
        void onClick(ReceiveBidItemListBean.DataBean.ItemListBean listBean);
    }
}
