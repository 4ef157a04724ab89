/*
 * Renders tender items. Each row shows the title with an inline icon before it, the district, the
 * release date and the amount converted by PlayerUtils.yuanToWan with a "w" suffix. Empty fields
 * hide their views. Taps go to an optional OnItemOnClickListener. getTitle and getImageGetter work
 * as a pair: getTitle writes an img tag whose src is a numeric resource id, and the image getter
 * parses that src back into an int to load the drawable. removeAll empties the held list object in
 * place.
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
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.utils.PlayerUtils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private List<ReceiveTenderListBean.DataBean.ItemListBean> data;
    private Context mContext;

    public RecyclerViewAdapter(Context mContext, List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        this.data = data;
        this.mContext = mContext;
    }

    public void setList(List<ReceiveTenderListBean.DataBean.ItemListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(position < data.size()){
            // Html.fromHtml calls the image getter for the img tag that getTitle adds. The null
            // third argument means no custom tag handler.
            holder.mTitleTextView.setText(Html.fromHtml(getTitle(data.get(position).getTendering_tile()),getImageGetter(),null));
            holder.mAddressTextView.setText(data.get(position).getDistrict());
            holder.mTimeTextView.setText(data.get(position).getRelease_date());
            // The amount is turned into text with + "" before conversion.
            holder.mAmountTextView.setText(String.format("%sw",PlayerUtils.yuanToWan(data.get(position).getAmount()+"")));
            // Visibility is decided from the displayed text, so a row is hidden only when the
            // converted value is exactly "0". Any other form, such as "0.00w", stays visible.
            if("0w".equals(holder.mAmountTextView.getText().toString())){
                holder.mAmountTextView.setVisibility(View.GONE);
            }else {
                holder.mAmountTextView.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(data.get(position).getRelease_date())){
                holder.mTimeTextView.setVisibility(View.VISIBLE);
            }else {
                holder.mTimeTextView.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(data.get(position).getDistrict())){
                holder.mAddressTextView.setVisibility(View.VISIBLE);
            }else {
                holder.mAddressTextView.setVisibility(View.GONE);
            }
            // The listener and list are checked at tap time, and the index is the position
            // captured at bind time.
            holder.mLinearLayout.setOnClickListener((View v) -> {
                if(onItemOnClickListener != null && data != null && data.size() > 0){
                    onItemOnClickListener.onClick(data.get(position));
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
        private TextView mAddressTextView;
        private TextView mTimeTextView;
        private TextView mAmountTextView;
        private LinearLayout mLinearLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.contentTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mTimeTextView = itemView.findViewById(R.id.timeTextView);
            mAmountTextView = itemView.findViewById(R.id.amountTextView);
            mLinearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    public interface OnItemOnClickListener{
        void onClick(ReceiveTenderListBean.DataBean.ItemListBean item);
    }

    /*
 * 设置小图标的标题行
 * */
    private String getTitle(String description) {
        // The src must stay a decimal number, because the image getter runs Integer.parseInt on
        // it. A non-numeric src throws NumberFormatException while the title is rendered.
        return "<img src='2131558546'/>  " + description;
    }

    /*
     * 渲染显示图片
     */
    private Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            Drawable drawable;
            // The drawable is looked up by the resource id parsed from the img src.
            drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
            // Bounds are set to the intrinsic size, since a drawable without bounds draws at zero
            // size inside the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        };
        return imageGetter;
    }

    private OnItemOnClickListener onItemOnClickListener;

    public void setOnItemOnClickListener(OnItemOnClickListener listener){
        onItemOnClickListener = listener;
    }

    /**
     * Clears the shared list itself, so any caller holding the same list also sees it emptied. A
     * null list is left alone.
     */
    public void removeAll(){
        if(data != null){
            data.clear();
            notifyDataSetChanged();
        }
    }
}
