/*
 * Lists monitored companies. Each row shows the company name, a short badge made from the name, a
 * description and a query time. Each row has two tap targets. The delete view passes the row
 * position to OnItemClickListener, and the adapter's list changes only when the host calls
 * setList. A tap on the rest of the row starts CompanyUrlActivity with the item's site URL,
 * company id and name.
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
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.entity.GetFocusCompanyBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

public class OpponentMonitoringRecyclerViewAdapter extends RecyclerView.Adapter<OpponentMonitoringRecyclerViewAdapter.ViewHolder> {

    private List<GetFocusCompanyBean.DataBean.ItemListBean> mList;
    private Context mContext;

    public OpponentMonitoringRecyclerViewAdapter(Context context, List<GetFocusCompanyBean.DataBean.ItemListBean> list){
        mList = list;
        mContext = context;
    }

    /**
     * Replaces the list reference and rebinds every row, which also refreshes the positions
     * captured by the click handlers.
     */
    public void setList(List<GetFocusCompanyBean.DataBean.ItemListBean> list){
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public OpponentMonitoringRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.opponent_monitoring_fragment_item, parent, false);

        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpponentMonitoringRecyclerViewAdapter.ViewHolder holder, int position) {

    // The name, description and query time go through StringUtil.getString before they are shown.
    holder.tvName.setText(StringUtil.getString(mList.get(position).getCompany_name()));
    holder.tvConText.setText(StringUtil.getString(mList.get(position).getDescription()));
    holder.tvTime.setText(StringUtil.getString(mList.get(position).getQuery_time()));

        // The badge is only written for a non-empty name. An empty name clears tvName1.
        if (!StringUtil.isEmpty(mList.get(position).getCompany_name())) {


            // "AB" is shown whole. "ABCDEF" becomes "AB\nCD", so at most four characters reach the
            // badge.
            if (mList.get(position).getCompany_name().length() == 1 || mList.get(position).getCompany_name().length() == 2) {
                holder.tvName1.setText("" + mList.get(position).getCompany_name());
            } else {
                // Two-line abbreviation: first two characters, then up to the next two
                holder.tvName1.setText(mList.get(position).getCompany_name().substring(0, 2) + "\n" + mList.get(position).getCompany_name().substring(2, Math.min(4, mList.get(position).getCompany_name().length())));
            }
        } else {
            holder.tvName1.setText("");
        }

        // A new handler is attached on every bind and keeps that bind's position. If no listener
        // is set, the delete tap does nothing.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The item is read from mList at tap time, at the position captured when the
                    // row was bound.
                    Intent intent = new Intent(mContext, CompanyUrlActivity.class);
                    intent.putExtra("url",mList.get(position).getSite_url());
                    // Appending "" turns the company id into a String extra, whatever type the
                    // getter returns.
                    intent.putExtra("id",mList.get(position).getCompany_id()+"");
                    intent.putExtra("name",mList.get(position).getCompany_name());
                    mContext.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        TextView tvName1;
        TextView tvTime;
        TextView tvConText;
        TextView tvDelete;
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvName1 = itemView.findViewById(R.id.tvName1);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvConText = itemView.findViewById(R.id.tvConText);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            llLayout = itemView.findViewById(R.id.llLayout);

        }
    }
    /**
     * Receives delete taps only. Taps on the row body open the company page directly.
     */
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
