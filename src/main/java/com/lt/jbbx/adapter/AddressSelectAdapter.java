/*
 * Displays plain strings with at most one highlighted row. The row whose index equals lastPosition
 * shows the check image and the highlight text colour, and every other row hides the image and
 * uses the normal colour. Taps are forwarded only as positions: the caller picks the new selection
 * through setSelection and then refreshes the rows itself.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.ViewHolder> {
    private List<String> data;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row. The value -1 matches no position, so nothing is highlighted
     * until setSelection is called.
     */
    private int lastPosition = -1;

    public AddressSelectAdapter(Context context,List<String> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Only records the index and makes no notify call. To move the highlight from row 2 to row 5,
     * call this with 5 and then rebind rows 2 and 5, or call notifyDataSetChanged.
     */
    public void setSelection(int position){
        lastPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_select_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AddressSelectAdapter.ViewHolder holder, final int position) {
        holder.mTitleTextView.setText(data.get(position));
        // A tap reports only its bound position; the highlight does not move until the caller
        // calls setSelection.
        holder.mRelativeLayout.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                onItemClickListener.onClick(position);
            }
        });
        // Visibility and colour are set in both branches, so a holder recycled from the
        // highlighted row is reset to the normal look.
        if(lastPosition==position){
            holder.mSelectImageView.setVisibility(View.VISIBLE);
            holder.mTitleTextView.setTextColor(context.getResources().getColor(R.color.tabar_color));
        }else{
            holder.mSelectImageView.setVisibility(View.GONE);
            holder.mTitleTextView.setTextColor(context.getResources().getColor(R.color.not_select_color));

        }
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the count follows its current size.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTitleTextView;
        private ImageView mSelectImageView;
        private RelativeLayout  mRelativeLayout;
        ViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mSelectImageView = itemView.findViewById(R.id.selectImageView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
