/*
 * Lists judgement records in a RecyclerView, one row each with the case name, submit date, case
 * number, case reason and case type. Rows come from the list given to the constructor or to
 * setList, which swaps the reference and refreshes the whole view. getItemCount calls size() on
 * the list directly, so the list must not be null at any time the view asks for a count.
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
import com.lt.jbbx.entity.ReceiveJudgementListBean;

import java.util.List;

public class JudgementListAdapter extends RecyclerView.Adapter<JudgementListAdapter.ViewHolder> {
    public Context mContext;
    private List<ReceiveJudgementListBean.DataBean.ItemListBean> itemListBeans;


    public JudgementListAdapter(Context context, List<ReceiveJudgementListBean.DataBean.ItemListBean> itemListBeans) {
        mContext = context;
        this.itemListBeans = itemListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_judgement_view, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips any position past the end of the current list, and in that case the recycled row
        // keeps its previous text.
        if (position < itemListBeans.size()) {
            holder.mTitleTextView.setText(itemListBeans.get(position).getCase_name());
            holder.mDataTextView.setText(itemListBeans.get(position).getSubmit_date());
            holder.mAnHaoTextView.setText(itemListBeans.get(position).getCase_no());
            holder.mAnJuLeiXingTextView.setText(itemListBeans.get(position).getCase_reason());
            holder.mShenPiChengXuTextView.setText(itemListBeans.get(position).getCase_type());

        }

    }


    @Override
    public int getItemCount() {
        return itemListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView, mDataTextView, mAnHaoTextView, mAnJuLeiXingTextView, mShenPiChengXuTextView;

        ViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.titleTextView);
            mDataTextView = view.findViewById(R.id.dataTextView);
            mAnHaoTextView = view.findViewById(R.id.anhaoTextView);
            mAnJuLeiXingTextView = view.findViewById(R.id.anjuleixingTextView);
            mShenPiChengXuTextView = view.findViewById(R.id.shenpichengxuTextView);
        }
    }

    /**
     * Assigns the caller's list itself rather than a copy, then rebinds every row from it.
     */
    public void setList(List<ReceiveJudgementListBean.DataBean.ItemListBean> data) {
        itemListBeans = data;
        notifyDataSetChanged();
    }
}
