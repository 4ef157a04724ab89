/*
 * Lists tender notices. The bid company name is the heading, and the tender title is the second
 * line, with a placeholder when the title is blank. The district, amount and release date are
 * hidden when they have no value. A tap sends the listener the site URL, the id as a string and
 * the second-line text that is on screen. Data arrives through the constructor or setList, and
 * setList redraws every row.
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
import com.lt.jbbx.entity.ReceiveTenderListBean;

import java.util.List;

public class PerformanceSelectAdapter1 extends RecyclerView.Adapter<PerformanceSelectAdapter1.ViewHolder> {
    private Context mContext;
    private List<ReceiveTenderListBean.DataBean.ItemListBean> data;

    public PerformanceSelectAdapter1(Context context, List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        mContext = context;
        this.data = data;
    }

    public void setList(List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public PerformanceSelectAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_performance_select1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PerformanceSelectAdapter1.ViewHolder holder, int position) {
        if(position < data.size()){
            holder.mTitleTextView.setText(data.get(position).getBid_company_name());
            String nickName;
            // A null, empty or whitespace-only tender title falls back to the fixed placeholder.
            // The placeholder is then also what the listener gets as companyName.
            if(!TextUtils.isEmpty(data.get(position).getTendering_tile())&& !data.get(position).getTendering_tile().trim().equals("")){
                nickName = data.get(position).getTendering_tile();
            }else{
                nickName = "暂无企业数据";
            }
            holder.mNickNameTextView.setText(nickName);
            holder.mAddressTextView.setText(data.get(position).getDistrict());
            // A null amount becomes the text "null". That text is hidden by the check below.
            holder.mAmountTextView.setText(""+data.get(position).getAmount());
            holder.mTimeTextView.setText(data.get(position).getRelease_date());

            if(TextUtils.isEmpty(data.get(position).getDistrict())){
                holder.mAddressTextView.setVisibility(View.GONE);
            }else{
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            }
            // Visibility here depends on null, not on the text. Any amount that is not null, even
            // zero, stays visible.
            if(data.get(position).getAmount() == null){
                holder.mAmountTextView.setVisibility(View.GONE);
            }else{
                holder.mAmountTextView.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(data.get(position).getRelease_date())){
                holder.mTimeTextView.setVisibility(View.GONE);
            }else{
                holder.mTimeTextView.setVisibility(View.VISIBLE);
            }
            // The lambda captures nickName, so the listener receives exactly the text that was
            // bound to the second line.
            holder.mLinearLayout.setOnClickListener(v -> {
                if (onItemClickListener!=null){
                    // Appending "" turns the id into a String, whatever type the getter returns.
                    onItemClickListener.onClick(data.get(position).getSite_url(),""+data.get(position).getId(),nickName);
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
        void onClick(String siteUrl,String tongZhiId,String companyName);
    }
}
