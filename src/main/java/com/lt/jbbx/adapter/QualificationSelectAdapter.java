/*
 * Lists qualification-query results, each row showing a certificate name and a company name.
 * Tapping a row opens UrlActivity2 with that row's site URL. The constructor and setList store the
 * list reference. onBindViewHolder fills the text and attaches a click listener that builds the
 * Intent. mContext is used both to inflate rows and to start the activity.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.entity.QualificationSelectListResultBean;

import java.util.List;

public class QualificationSelectAdapter extends RecyclerView.Adapter<QualificationSelectAdapter.ViewHolder> {

    private Context mContext;

    private List<QualificationSelectListResultBean.DataBean.ItemListBean> data;

    public QualificationSelectAdapter(Context context, List<QualificationSelectListResultBean.DataBean.ItemListBean> data){
        this.mContext = context;
        this.data = data;
    }

    public void setList(List<QualificationSelectListResultBean.DataBean.ItemListBean> data){
        this.data = data;
        // Refreshes every row, since no per-item diff is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QualificationSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qualification_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QualificationSelectAdapter.ViewHolder holder, int position) {
        // Leaves the row unbound when the position is beyond the list.
        if(position < data.size()){
            holder.mTitleTextView.setText(data.get(position).getCert_name());
            holder.mCompanyNameTextView.setText(data.get(position).getCompany_name());
            // A new listener is set on every bind. It replaces the one left from the holder's
            // previous item when the row is recycled.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys "url", "title" and "isDisplay" are what the receiving
                    // activity looks up. Renaming one here breaks that lookup. The title is a
                    // fixed string, not taken from the item.
                    Intent intent = new Intent(mContext, UrlActivity2.class);
                    // The list is read when the row is tapped, using the position captured when
                    // the row was bound.
                    intent.putExtra("url",data.get(position).getSite_url());
                    intent.putExtra("title","资质查询");
                    intent.putExtra("isDisplay",false);
                    mContext.startActivity(intent);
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
        private TextView mCompanyNameTextView;
        private LinearLayout llLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mCompanyNameTextView = itemView.findViewById(R.id.companyNameTextView);
            llLayout = itemView.findViewById(R.id.llLayout);

        }
    }
}
