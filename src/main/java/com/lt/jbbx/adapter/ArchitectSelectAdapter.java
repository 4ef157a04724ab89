/*
 * Lists company entries with name, specialty and category, plus a fixed placeholder text in the
 * address field. Tapping a row hands the entry's site URL and its id, converted to a string, to
 * the registered listener. setList replaces the list reference and redraws every row.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveConstructorListBean;

import java.util.List;

public class ArchitectSelectAdapter extends RecyclerView.Adapter<ArchitectSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<ReceiveConstructorListBean.DataBean.ItemListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public ArchitectSelectAdapter(Context context, List<ReceiveConstructorListBean.DataBean.ItemListBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<ReceiveConstructorListBean.DataBean.ItemListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_architect_select, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binds only when the position lies inside the current list. Otherwise the recycled holder
        // keeps the text and click handler it already had.
        if(position<mList.size()){
            holder.mTitleTextView.setText(mList.get(position).getCompany_name());
            // The address field always gets the same fixed text; no field of the entry is read for
            // it.
            holder.mAddressTextView.setText("暂无");
            holder.mSpecialtyTextView.setText(mList.get(position).getSpecialty());
            holder.mLevelTextView.setText(mList.get(position).getCategory());
            holder.mLinearLayout.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    // The id is turned into a string by concatenation, so an id of 42 is passed as
                    // "42".
                    mOnItemClickListener.onClick(mList.get(position).getSite_url(),mList.get(position).getId()+"");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the count follows its current size.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(String url, String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mAddressTextView;
        private TextView mSpecialtyTextView;
        private TextView mLevelTextView;
        private LinearLayout mLinearLayout;


        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mSpecialtyTextView = itemView.findViewById(R.id.specialtyTextView);
            mLevelTextView = itemView.findViewById(R.id.levelTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
