package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;

import java.util.List;

/**
 * 地址选择右侧的城市列表。点击一行把该行的城市名交给监听。
 */
public class RightAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public RightAddressAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 替换数据并刷新，list不能为null
     */
    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time_view_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (position < mList.size()) {
            holder.mTitleTextView.setText(mList.get(position));
            holder.mRelativeLayout.setOnClickListener(v -> {
                // 未设置监听时点击不做处理
                if (rightOnClickListenter != null) {
                    rightOnClickListenter.onRightClick(mList.get(position));
                }
            });
        }
    }

    /**
     * 布局ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTextView;
        private RelativeLayout mRelativeLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

    private OnRightOnClickListenter rightOnClickListenter;

    public interface OnRightOnClickListenter {
        void onRightClick(String str);
    }

    public void setOnLeftOnClickListenter(OnRightOnClickListenter listenter) {
        this.rightOnClickListenter = listenter;
    }
}
