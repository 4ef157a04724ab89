/*
 * Binds company dynamics entries to cards. Each card shows a short badge made from the company
 * name, the full name, a title and a description. Data comes in through the constructor or
 * setList, and setList redraws every row. The time field is always left blank.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.GetDynamicBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

public class OpponentDynamicsAdapter extends RecyclerView.Adapter<OpponentDynamicsAdapter.ViewHolder> {

    private List<GetDynamicBean.DataBean.ItemListBean> mList;
    private Context mContext;

    public OpponentDynamicsAdapter(Context context, List<GetDynamicBean.DataBean.ItemListBean> list) {
        mList = list;
        mContext = context;
    }

    /**
     * Replaces the list reference and rebinds every row. No diffing is done.
     */
    public void setList(List<GetDynamicBean.DataBean.ItemListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamics_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpponentDynamicsAdapter.ViewHolder holder, int position) {

        // A null or empty name leaves the badge empty. A name of one or two characters is shown
        // whole. A longer name is split over two lines.
        if (!StringUtil.isEmpty(mList.get(position).getCompany_name())) {
            if (mList.get(position).getCompany_name().length() == 1 || mList.get(position).getCompany_name().length() == 2) {
                holder.tvName1.setText("" + mList.get(position).getCompany_name());
            } else {
                // Two-line abbreviation: first two characters, then up to the next two
                holder.tvName1.setText(mList.get(position).getCompany_name().substring(0, 2) + "\n" + mList.get(position).getCompany_name().substring(2, Math.min(4, mList.get(position).getCompany_name().length())));
            }
        } else {
            holder.tvName1.setText("");
        }


        holder.tvName.setText(StringUtil.getString(mList.get(position).getCompany_name()));
        // The time text is cleared on every bind, so a recycled card never shows old text.
        holder.tvTime.setText("");
        holder.title.setText(StringUtil.getString(mList.get(position).getTitle()));
        holder.tvDescription.setText(StringUtil.getString(mList.get(position).getDescription()));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvName1;
        TextView tvTime;
        TextView title;
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvName1 = itemView.findViewById(R.id.tvName1);
            tvTime = itemView.findViewById(R.id.tvTime);
            // The title is bound to the view whose id is errorTextView.
            title = itemView.findViewById(R.id.errorTextView);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
