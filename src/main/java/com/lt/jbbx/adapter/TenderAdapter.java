/*
 * Binds tender items to rows whose title is HTML, with a small inline image before the tender
 * title, plus the district, release date and an amount in wan. getTitle builds the markup, and
 * getImageGetter turns its image source into a drawable while Html.fromHtml parses it. The
 * address, time and amount views are each hidden when they have no content. A row tap hands the
 * bean to the listener from setOnItemOnClickListener.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveFocusTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class TenderAdapter extends RecyclerView.Adapter<TenderAdapter.ViewHolder> {

    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> data;
    private Context mContext;
    private OnItemOnClickListener onItemOnClickListener;

    public TenderAdapter(Context context, List<ReceiveFocusTenderListBean.DataBean.ItemListBean> data) {
        this.data = data;
        this.mContext = context;
    }

    public void setList(List<ReceiveFocusTenderListBean.DataBean.ItemListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TenderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tender_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TenderAdapter.ViewHolder holder, int position) {
        if (position < data.size()) {
            // Html.fromHtml calls the image getter for each img tag while it parses. So
            // getImageGetter must be able to resolve the source that getTitle writes.
            holder.mTitleTextView.setText(Html.fromHtml(getTitle(data.get(position).getTendering_tile()), getImageGetter(), null));
            holder.mAddressTextView.setText(data.get(position).getDistrict());
            holder.mTimeTextView.setText(data.get(position).getRelease_date());

            // Formatted as yuanToWan output plus a w suffix. The check below hides the view when
            // the text is exactly 0w.
            holder.mAmountTextView.setText(String.format("%sw", PlayerUtils.yuanToWan(data.get(position).getAmount() + "")));


            if ("0w".equals(holder.mAmountTextView.getText().toString())) {
                holder.mAmountTextView.setVisibility(View.GONE);
            } else {
                holder.mAmountTextView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.get(position).getRelease_date())) {
                holder.mTimeTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mTimeTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.get(position).getDistrict())) {
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mAddressTextView.setVisibility(View.GONE);
            }

            holder.mLinearLayout.setOnClickListener(view -> {
                // Guards against a list that was emptied or replaced with null after binding. The
                // index used is still the one captured at bind time.
                if (onItemOnClickListener != null && data != null && data.size() > 0) {
                    onItemOnClickListener.onClick(data.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // The image source is a drawable resource id, resolved by getImageGetter()
    private String getTitle(String title) {
        // Two spaces separate the image from the title. A null title would be appended as the text
        // null.
        return "<img src='2131558546'/>  " + title;
    }

    private Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            // The source string is parsed as an integer, so a non-numeric src would throw
            // NumberFormatException.
            Drawable drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
            // A drawable starts with empty bounds and would draw nothing, so bounds must be set.
            // Using the intrinsic size keeps its natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        };
        return imageGetter;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.onItemOnClickListener = listener;
    }

    public interface OnItemOnClickListener {
        void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean listBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mAddressTextView;
        private TextView mTimeTextView;
        private TextView mAmountTextView;
        private LinearLayout mLinearLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title field is bound to the view with id contentTextView in this layout.
            mTitleTextView = itemView.findViewById(R.id.contentTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

}
