/*
 * Lists companies on an abnormal-operations register. Each row shows the listing date, the
 * deciding office and the reason, each after a fixed label. Tapping a row opens UrlActivity2
 * directly with the entry's site URL, company id, company name, a fixed title and isDisplay set to
 * false. No listener hook exists, so mContext itself must be able to start an activity; no
 * new-task flag is added.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.entity.BusinessAbnormalResultBean;

import java.util.List;

public class BusinessAbnormalAdapter extends RecyclerView.Adapter<BusinessAbnormalAdapter.ViewHolder> {

    private Context mContext;
    private List<BusinessAbnormalResultBean.DataBean.ItemListBean> data;


    public BusinessAbnormalAdapter(Context context, List<BusinessAbnormalResultBean.DataBean.ItemListBean> list) {
        this.mContext = context;
        this.data = list;
    }

    /**
     * Replaces the list reference and redraws every row; nothing is copied.
     */
    public void setList(List<BusinessAbnormalResultBean.DataBean.ItemListBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_abnormal_view, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binds only for positions inside the list; out-of-range holders keep their old text and
        // click handler.
        if (position<data.size()){
            holder.mTitleTextView.setText(data.get(position).getCompany_name());
            // String.format writes a null value as the text "null", so a missing field shows that
            // word after its label.
            holder.mListedOnTimeTextView.setText(String.format("列入日期：%s", data.get(position).getAdd_date()));
            holder.mIncludedTextView.setText(String.format("列入机关：%s",data.get(position).getDecision_office()));
            holder.mReasonInclusionTextView.setText(String.format("列入原因：%s", data.get(position).getAdd_reason()));
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is read when the tap happens, using the bound position. The
                    // company id is passed under the key "procure_id", which UrlActivity2 has to
                    // read by that name.
                    Intent intent = new Intent(mContext, UrlActivity2.class);
                    intent.putExtra("url",data.get(position).getSite_url());
                    intent.putExtra("procure_id",data.get(position).getCompany_id());
                    intent.putExtra("name",data.get(position).getCompany_name());
                    intent.putExtra("title","经营异常详情");
                    intent.putExtra("isDisplay",false);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the count follows its current size.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTextView;
        private TextView mListedOnTimeTextView;
        private TextView mIncludedTextView;
        private TextView mReasonInclusionTextView;
        private LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mListedOnTimeTextView = itemView.findViewById(R.id.listedOnTimeTextView);
            mIncludedTextView = itemView.findViewById(R.id.includedTextView);
            mReasonInclusionTextView = itemView.findViewById(R.id.reasonInclusionTextView);
            llLayout = itemView.findViewById(R.id.llLayout);
        }
    }
}
