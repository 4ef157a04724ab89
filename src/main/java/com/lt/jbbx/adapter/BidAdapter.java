/*
 * Shows tender result entries with a title, district, amount, winning company and release date.
 * The amount is converted by PlayerUtils.yuanToWan and given a "w" suffix. Each optional line
 * hides its view when it has no value, and the company line falls back to a fixed placeholder.
 * Tapping a row passes the whole entry to the listener set through setOnItemOnClickListenter.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveFocusTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class BidAdapter extends RecyclerView.Adapter<BidAdapter.ViewHolder> {
    private Context mContext;
    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> itemListBeans;
    private OnItemOnClickListenter onItemOnClickListenter;

    public BidAdapter(Context context, List<ReceiveFocusTenderListBean.DataBean.ItemListBean> list) {
        mContext = context;
        itemListBeans = list;
    }

    public void setList(List<ReceiveFocusTenderListBean.DataBean.ItemListBean> list) {
        itemListBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_successful_bid, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binds only for positions inside the current list; out-of-range holders keep their
        // previous content.
        if (position<itemListBeans.size()){
            holder.mContentTextView.setText(itemListBeans.get(position).getTendering_tile());
            holder.mAddressTextView.setText(itemListBeans.get(position).getDistrict());
            // The amount is joined with an empty string to make text for yuanToWan, and the format
            // then appends "w". If the converter returns "12.5", the row shows "12.5w".
            holder.mAmountTextView.setText( String.format("%sw", PlayerUtils.yuanToWan(itemListBeans.get(position).getAmount()+"")));
            String title ;
            // TextUtils.isEmpty covers null and empty names, and the trim check covers names made
            // only of spaces. All three cases show the placeholder.
            if(TextUtils.isEmpty(itemListBeans.get(position).getBid_company_name())||itemListBeans.get(position).getBid_company_name().trim().equals("")){
                title="暂无企业信息";
            }else{
                title =  itemListBeans.get(position).getBid_company_name();
            }
            holder.mTitleTextView.setText(title);
            holder.mLinearLayout.setOnClickListener(v -> {
                if(onItemOnClickListenter!=null){
                    onItemOnClickListenter.onClick(itemListBeans.get(position));
                }
            });
            // The district text was already set above; this step only decides whether it is
            // visible, so an empty district takes up no space.
            if(!TextUtils.isEmpty(itemListBeans.get(position).getDistrict())){
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            }else{
                holder.mAddressTextView.setVisibility(View.GONE);
            }
            // Visibility is decided from the rendered text, not from the number. The view is
            // hidden only when that text is exactly "0w", which relies on yuanToWan returning "0"
            // for a zero amount.
            if("0w".equals(holder.mAmountTextView.getText().toString())){
                holder.mAmountTextView.setVisibility(View.GONE);
            }else{
                holder.mAmountTextView.setVisibility(View.VISIBLE);

            }
            // The date is written only when present. Otherwise the view is hidden, and any text
            // left from recycling stays invisible.
            if(!TextUtils.isEmpty(itemListBeans.get(position).getRelease_date())){
                holder.mTimeTextView.setVisibility(View.VISIBLE);
                holder.mTimeTextView.setText(itemListBeans.get(position).getRelease_date());
            }else{
                holder.mTimeTextView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the count follows its current size.
        return itemListBeans.size();
    }

    public void setOnItemOnClickListenter(OnItemOnClickListenter listenter) {
        this.onItemOnClickListenter = listenter;
    }

    public interface OnItemOnClickListenter {
        void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean itemListBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mContentTextView;
        private TextView mAddressTextView;
        private TextView mAmountTextView;
        private TextView mTimeTextView;
        private LinearLayout mLinearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mContentTextView = itemView.findViewById(R.id.contentTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);

        }
    }
}
