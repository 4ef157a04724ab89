/*
 * Lists tender items. Each row shows the title, the buyer company, the district, the amount
 * converted to wan units with a "w" suffix, and the release date. Pieces with no value are hidden.
 * A tap passes the whole bean to OnItemClickListener. Data arrives through the constructor or
 * setList, and setList redraws every row.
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
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class PerformanceSelectAdapter extends RecyclerView.Adapter<PerformanceSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> data;

    public PerformanceSelectAdapter(Context context,List<ReceiveBidItemListBean.DataBean.ItemListBean> data){
        mContext = context;
        this.data = data;
    }

    public void setList(List<ReceiveBidItemListBean.DataBean.ItemListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public PerformanceSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_performance_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PerformanceSelectAdapter.ViewHolder holder, int position) {
        if(position < data.size()){
            holder.mTitleTextView.setText(data.get(position).getTendering_tile());
            String nickName;
            // A null, empty or whitespace-only company name is replaced by a fixed placeholder. "
            // " trims to "", so it also gets the placeholder.
            if(!TextUtils.isEmpty(data.get(position).getProcure_company_name())&& !data.get(position).getProcure_company_name().trim().equals("")){
                nickName = data.get(position).getProcure_company_name();
            }else{
                nickName = "暂无企业数据";
            }
            holder.mNickNameTextView.setText(nickName);
            holder.mAddressTextView.setText(data.get(position).getDistrict());
            // Appending "" turns the amount into a string before PlayerUtils.yuanToWan converts
            // it, and "w" is added to the result.
            holder.mAmountTextView.setText(""+ String.format("%sw",PlayerUtils.yuanToWan(data.get(position).getAmount()+"")));
            holder.mTimeTextView.setText(data.get(position).getRelease_date());

            // Visibility is set in both branches of each check so recycled rows do not keep a
            // stale state.
            if(TextUtils.isEmpty(data.get(position).getDistrict())){
                holder.mAddressTextView.setVisibility(View.GONE);
            }else{
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            }
            // This tests the text shown on screen, not the amount field. The row is hidden only
            // when the text is exactly "0w", so "0.0w" would stay visible.
            if("0w".equals(holder.mAmountTextView.getText().toString())){
                holder.mAmountTextView.setVisibility(View.GONE);
            }else{
                holder.mAmountTextView.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(data.get(position).getRelease_date())){
                holder.mTimeTextView.setVisibility(View.GONE);
            }else{
                holder.mTimeTextView.setVisibility(View.VISIBLE);
            }
            // The bean is read from data when the tap happens, at the position captured at bind
            // time.
            holder.mLinearLayout.setOnClickListener(v -> {
                if (onItemClickListener!=null){
                    onItemClickListener.onClick(data.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTitleTextView;
        private TextView mNickNameTextView;
        private TextView mAddressTextView;
        private TextView mAmountTextView;
        private TextView mTimeTextView;
        private LinearLayout mLinearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mNickNameTextView = itemView.findViewById(R.id.nickNameTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(ReceiveBidItemListBean.DataBean.ItemListBean itemListBean);
    }
}
