/*
 * Shows a list of business inquiry results as RecyclerView rows, each with a name and four counts.
 * Tapping a row passes the item's site URL, id and name to an optional listener. Tapping the phone
 * icon opens the dialer with the item's number. The list is shared by reference: setList swaps it
 * and redraws every row. The icon and its "payPhoneTextView" label are hidden together when an
 * item has no phone number.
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
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

public class BusinessInquiryAdapter extends RecyclerView.Adapter<BusinessInquiryAdapter.ViewHolder> {

    private Context context;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<BusinessInquiryResultListBean.DataBean.ItemListBean> data;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public BusinessInquiryAdapter(Context context, List<BusinessInquiryResultListBean.DataBean.ItemListBean> data) {
        this.context = context;
        this.data = data;
    }

    public interface OnItemClickListener {
        void onClick(String url, String bid, String title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list rather than copying it, and notifyDataSetChanged rebinds all visible
     * rows.
     */
    public void setList(List<BusinessInquiryResultListBean.DataBean.ItemListBean> mList) {
        this.data = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_inquiry, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against a position past the end of the list, in which case the row is left with
        // whatever a recycled holder last showed.
        if (position < data.size()) {
            holder.mTitleTextView.setText(data.get(position).getName());
            // The counts are turned into strings first, because TextView.setText(int) would read a
            // bare int as a string resource id.
            holder.mPerformanceCountView.setText(Integer.toString(data.get(position).getPerformance_count()));
            holder.mCertificateCountView.setText(Integer.toString(data.get(position).getCertificate_count()));
            holder.mMemberCertCountView.setText(Integer.toString(data.get(position).getMember_cert_count()));
            holder.mJudgeCountView.setText(Integer.toString(data.get(position).getJudge_count()));
            // The listener is looked up at tap time, so one set after binding still receives taps.
            // The position, however, is the one captured when the row was bound.
            holder.mLinearLayout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The id is turned into a String by appending "", so for example id 42 is sent
                    // as "42".
                    onItemClickListener.onClick(data.get(position).getSite_url(), data.get(position).getId() + "", data.get(position).getName());
                }
            });
            holder.mPayPhoneImageView.setVisibility(StringUtil.isEmpty(data.get(position).getPhone_number()) ? View.GONE : View.VISIBLE);
            // The label follows the icon's visibility, so both show or both hide.
            holder.itemView.findViewById(R.id.payPhoneTextView).setVisibility(holder.mPayPhoneImageView.getVisibility());
            holder.mPayPhoneImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The number is checked again at tap time, because the list may have been
                    // swapped since this row was bound.
                    if (!StringUtil.isEmpty(data.get(position).getPhone_number())) {

                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The local Uri named data shadows the field, so the list has to be
                        // reached through BusinessInquiryAdapter.this.data.
                        Uri data = Uri.parse("tel:" + BusinessInquiryAdapter.this.data.get(position).getPhone_number());
                        intent.setData(data);
                        context.startActivity(intent);

                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLinearLayout;
        private TextView mTitleTextView;
        private ImageView mPayPhoneImageView;
        private TextView mPerformanceCountView;
        private TextView mCertificateCountView;
        private TextView mMemberCertCountView;
        private TextView mJudgeCountView;

        ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mPayPhoneImageView = itemView.findViewById(R.id.payPhoneImageView);
            mPerformanceCountView = itemView.findViewById(R.id.performanceCountView);
            mCertificateCountView = itemView.findViewById(R.id.phoneNumberView);
            mMemberCertCountView = itemView.findViewById(R.id.membercertCountView);
            mJudgeCountView = itemView.findViewById(R.id.judgeCountView);
        }
    }
}
