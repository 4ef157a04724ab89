/*
 * A RecyclerView adapter that shows followed companies, one item_business_inquiry row each, with
 * the company name and four counts. The list is held by reference and swapped through setList,
 * which redraws every row. A tap on a row reports the company's site URL, its id as a string and
 * its name to the registered OnItemClickListener. A phone icon, shown only when the company has a
 * phone number, opens the dialer with that number.
 */
package com.lt.jbbx.activity;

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
import com.lt.jbbx.entity.ReceiveFocusCompanyBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {
    /**
     * The list passed in by the caller, not a copy. getItemCount needs it to be non-null.
     */
    private List<ReceiveFocusCompanyBean.DataBean.ItemListBean> data;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CompanyAdapter(Context context, List<ReceiveFocusCompanyBean.DataBean.ItemListBean> mList) {
        this.data = mList;
        this.context = context;
    }

    public void setList(List<ReceiveFocusCompanyBean.DataBean.ItemListBean> mList) {
        this.data = mList;
        // Redraws all rows, because the new list may differ in any position.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_business_inquiry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against a position past the end of the current list.
        if (position < data.size()) {
            holder.mTitleTextView.setText(data.get(position).getCompany_name());
            holder.mPerformanceCountView.setText("" + data.get(position).getPerformance_count());
            holder.mCertificateCountView.setText("" + data.get(position).getCertificate_count());
            holder.mMemberCertCountView.setText("" + data.get(position).getMember_cert_count());
            holder.mJudgeCountView.setText("" + data.get(position).getException_count());

            // The listener captures the position at bind time. Nothing happens if no listener is
            // registered.
            holder.mLinearLayout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The company id is turned into a String by concatenating it with "".
                    onItemClickListener.onClick(data.get(position).getSite_url(), "" + data.get(position).getCompany_id(), data.get(position).getCompany_name());
                }
            });

            // Hides the icon when the phone number is empty.
            holder.mPayPhoneImageView.setVisibility(StringUtil.isEmpty(data.get(position).getPhone_number()) ? View.GONE : View.VISIBLE);
            // The text label next to the icon copies the icon's visibility, so both show or hide
            // together.
            holder.itemView.findViewById(R.id.payPhoneTextView).setVisibility(holder.mPayPhoneImageView.getVisibility());
            holder.mPayPhoneImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtil.isEmpty(data.get(position).getPhone_number())) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri telUri = Uri.parse("tel:" + data.get(position).getPhone_number());
                        intent.setData(telUri);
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

    /**
     * Caches the row's views once, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private LinearLayout mLinearLayout;
        private ImageView mPayPhoneImageView;
        private TextView mPerformanceCountView;
        private TextView mCertificateCountView;
        private TextView mMemberCertCountView;
        private TextView mJudgeCountView;

        ViewHolder(View view) {
            super(view);
            mLinearLayout = view.findViewById(R.id.linearLayout);
            mTitleTextView = view.findViewById(R.id.titleTextView);
            mPayPhoneImageView = view.findViewById(R.id.payPhoneImageView);
            mPerformanceCountView = view.findViewById(R.id.performanceCountView);
            mCertificateCountView = view.findViewById(R.id.phoneNumberView);
            mMemberCertCountView = view.findViewById(R.id.membercertCountView);
            mJudgeCountView = view.findViewById(R.id.judgeCountView);
        }
    }

    /**
     * Callback for row taps; its arguments come from the tapped item.
     */
    public interface OnItemClickListener {
        void onClick(String site_url, String company_id, String company_name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
