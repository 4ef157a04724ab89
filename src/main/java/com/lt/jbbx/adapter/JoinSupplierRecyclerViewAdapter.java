/*
 * Shows supplier entries as RecyclerView rows, each with the company name, scope, area and
 * industry text, plus a license image loaded through ImageShow. The list comes either from the
 * two-argument constructor or from setList, which also refreshes the view. getItemCount treats a
 * null list as empty. Row taps go to an optional OnItemClickListener along with the bind-time
 * position.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.SupplierListBean;
import com.lt.jbbx.utils.image.ImageShow;

import java.util.List;

public class JoinSupplierRecyclerViewAdapter extends RecyclerView.Adapter<JoinSupplierRecyclerViewAdapter.ViewHolder> {
    private List<SupplierListBean.DataBean.ItemListBean> mList;
    private Context mContext;

    public JoinSupplierRecyclerViewAdapter(Context mContext, List<SupplierListBean.DataBean.ItemListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public JoinSupplierRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new data.
     */
    public void setList(List<SupplierListBean.DataBean.ItemListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public JoinSupplierRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_join_supplier, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A fresh listener is attached on every bind so that a recycled row reports its new
        // position. If no listener is set, a tap does nothing.
        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(position);
            }
        });

        // Appending "" turns a null field into the text null instead of passing null to setText.
        // The same holds for the next three lines.
        holder.tvName.setText(mList.get(position).getCompany_name() + "");
        holder.tvConText.setText(mList.get(position).getScope() + "");
        holder.tvAddress.setText(mList.get(position).getArea() + "");
        holder.tvType.setText(mList.get(position).getIndustry_name() + "");
        ImageShow.showImg(mList.get(position).getBusiness_license(), mContext, holder.titleImageView);

    }


    @Override
    public int getItemCount() {
        // The list is null after the one-argument constructor until setList runs. Reporting zero
        // rows then means onBindViewHolder is never called on a null list.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView titleImageView;
        TextView tvConText;
        TextView tvAddress;
        TextView tvType;
        LinearLayout mRelativeLayout;


        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            titleImageView = view.findViewById(R.id.titleImageView);
            tvConText = view.findViewById(R.id.tvConText);
            tvAddress = view.findViewById(R.id.tvAddress);
            tvType = view.findViewById(R.id.tvType);
            mRelativeLayout = view.findViewById(R.id.mRelativeLayout);
        }
    }


    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position that was captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
