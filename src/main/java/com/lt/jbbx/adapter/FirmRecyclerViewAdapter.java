/*
 * Binds company list items into RecyclerView rows showing a name and four counts. Unlike the other
 * adapters, a row tap gives the listener only the position, so the caller must look up the item in
 * its own copy of the list. A phone icon, hidden together with its "tvPhone" label when there is
 * no number, opens the dialer. setList replaces the shared list reference and redraws every row.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.CompanyListApiBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

public class FirmRecyclerViewAdapter extends RecyclerView.Adapter<FirmRecyclerViewAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<CompanyListApiBean.DataBean.ItemListBean> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public FirmRecyclerViewAdapter(Context context, List<CompanyListApiBean.DataBean.ItemListBean> list) {

        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<CompanyListApiBean.DataBean.ItemListBean> mList) {

        this.mList = mList;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_firem_rec_view, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only the position captured at bind time is passed. The caller must index the same list
        // given to setList, or the position may point at a different item.
        holder.llLayout.setOnClickListener(v -> {

            if (listener != null) {

                listener.onClick(position);

            }
        });

        holder.tvName.setText(StringUtil.getString(mList.get(position).getName()));
        // Appending "" turns each int count into a String. This keeps setText from reading a bare
        // int as a resource id.
        holder.tvYj.setText(mList.get(position).getPerformance_count() + "");
        holder.tvZz.setText(mList.get(position).getCertificate_count() + "");
        holder.tvZs.setText(mList.get(position).getMember_cert_count() + "");
        holder.tvFx.setText(mList.get(position).getJudge_count() + "");
        // Any empty number hides the icon. The tvPhone label below is then set to the same
        // visibility.
        holder.ivPhone.setVisibility(StringUtil.isEmpty(mList.get(position).getPhone_number()) ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.tvPhone).setVisibility(holder.ivPhone.getVisibility());
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is checked again at tap time, in case the list changed after this row
                // was bound.
                if (!StringUtil.isEmpty(mList.get(position).getPhone_number())) {

                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mList.get(position).getPhone_number());
                    intent.setData(data);
                    mContext.startActivity(intent);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onClick(int post);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvYj;
        TextView tvZs;
        TextView tvZz;
        TextView tvFx;
        LinearLayout llLayout;
        ImageView ivPhone;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvYj = itemView.findViewById(R.id.tvYj);
            tvZs = itemView.findViewById(R.id.tvZs);
            tvZz = itemView.findViewById(R.id.tvZz);
            tvFx = itemView.findViewById(R.id.tvFx);
            llLayout = itemView.findViewById(R.id.llLayout);
            ivPhone = itemView.findViewById(R.id.ivPhone);
        }
    }
}
