/*
 * Binds a list of tender items to rows that show an HTML title with a leading inline image, the
 * district, the release date and an amount converted by PlayerUtils.yuanToWan with a "w" suffix.
 * The list comes from the constructor or from setList, which redraws every row. Rows hide the
 * district and date when they are empty, and hide the amount when its text comes out as "0w".
 * Tapping a row's LinearLayout hands that row's item to the listener set through
 * setOnItemClickListener, if one is set.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class WinTheBidAdapter extends RecyclerView.Adapter<WinTheBidAdapter.ViewHolder> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    /**
     * getItemCount and onBindViewHolder both read this list, so it must be non-null once the
     * adapter is attached.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> data;

    public WinTheBidAdapter(Context context, List<ReceiveTenderListBean.DataBean.ItemListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the given list by reference, then calls notifyDataSetChanged so every visible row is
     * rebound.
     */
    public void setList(List<ReceiveTenderListBean.DataBean.ItemListBean>list){
        this.data=list;
        notifyDataSetChanged();
    }

    @Override
    public WinTheBidAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_win_the_bid_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A position outside the list leaves the holder's views as they were.
        if (position < data.size()) {
            // getTitle wraps the title in HTML with an img tag. Html.fromHtml passes that tag's
            // src to the image getter and places the returned Drawable before the text.
            viewHolder.mTitleTextView.setText(Html.fromHtml(getTitle(data.get(position).getTendering_tile()), getImageGetter(), null));
            viewHolder.mAddressTextView.setText(data.get(position).getDistrict());
            viewHolder.mTimeTextView.setText(data.get(position).getRelease_date());
            // The amount is joined to an empty string so that yuanToWan receives a String. The
            // result is formatted with a trailing "w".
            viewHolder.mAmountTextView.setText(String.format("%sw", PlayerUtils.yuanToWan(data.get(position).getAmount() + "")));
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of an earlier row.
            if (!TextUtils.isEmpty(data.get(position).getDistrict())) {
                viewHolder.mAddressTextView.setVisibility(View.VISIBLE);

            } else {
                viewHolder.mAddressTextView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.get(position).getRelease_date())) {
                viewHolder.mTimeTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTimeTextView.setVisibility(View.GONE);
            }
            // This tests the text that was just set, so a conversion result of "0" hides the
            // amount.
            if ("0w".equals(viewHolder.mAmountTextView.getText().toString())){
                viewHolder.mAmountTextView.setVisibility(View.GONE);
            }else {
                viewHolder.mAmountTextView.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, which replaces the one left from the
            // holder's previous row.
            viewHolder.mLinearLayout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data.get(position));
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each call builds a new getter. The getter parses the img src as an integer, and parseInt
     * throws NumberFormatException for any other text. It then bounds the drawable to its
     * intrinsic size so that Html draws it at that size.
     */
    private final Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        };
        return imageGetter;
    }

    // The img source is a drawable resource id, resolved by getImageGetter()
    private String getTitle(String title) {
        // Two spaces separate the image from the title. A null title is appended as the text
        // "null".
        return "<img src='2131558546'/>" + "  " + title;
    }

    /**
     * Finds the row's views once, when the holder is created, so that binding does not search the
     * view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mAddressTextView;
        private TextView mTimeTextView;
        private TextView mAmountTextView;
        private LinearLayout mLinearLayout;


        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }

    }

    /**
     * Receives the bound item, not its position.
     */
    public interface OnItemClickListener {
        void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean);

    }
}
