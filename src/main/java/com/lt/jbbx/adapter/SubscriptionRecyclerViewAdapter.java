/*
 * Shows subscription rows in a RecyclerView, each with a badge count, a region line, a type tag
 * and a keyword title. Every list passed to the constructor or to setList first goes through
 * removeDupliById, so the adapter holds its own deduplicated copy sorted by id instead of the
 * caller's list. onCreateViewHolder inflates a row and ViewHolder caches its views.
 * onBindViewHolder fills them from mList and wires a row tap to the listener from
 * setOnItemClickListenter, passing only the position.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.ReceiveSubscribeListBean;
import com.lt.jbbx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class SubscriptionRecyclerViewAdapter extends RecyclerView.Adapter<SubscriptionRecyclerViewAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Both the constructor and setList fill this with a new list from removeDupliById, so clearing
     * it in removeAll leaves the caller's list untouched.
     */
    private List<ReceiveSubscribeListBean.DataBean.ItemListBean> mList;

    private OnItemClickListenter onItemClickListenter;

    public SubscriptionRecyclerViewAdapter(Context context, List<ReceiveSubscribeListBean.DataBean.ItemListBean> mList) {
        this.mList = removeDupliById(mList);
        mContext = context;
    }

    public void setList(List<ReceiveSubscribeListBean.DataBean.ItemListBean> mList) {
        // Replaces the data with a deduplicated copy and redraws every row.
        this.mList = removeDupliById(mList);
        notifyDataSetChanged();
    }

    /**
     * TreeSet后 重新遍历新的TreeSet 因为只有它有去重功能
     */
    public List<ReceiveSubscribeListBean.DataBean.ItemListBean> removeDupliById(List<ReceiveSubscribeListBean.DataBean.ItemListBean> persons) {
        // Ids are compared as strings, so beans with the same id count as equal and only the first
        // one added is kept. The result is ordered by id text, not by number: ids 9 and 10 come
        // out as 10, 9 because "10" sorts before "9". The input must not be null, because addAll
        // would throw.
        Set<ReceiveSubscribeListBean.DataBean.ItemListBean> personSet = new TreeSet<ReceiveSubscribeListBean.DataBean.ItemListBean>((first, second) -> (first.getId() + "").compareTo(second.getId() + ""));
        personSet.addAll(persons);
        return new ArrayList<>(personSet);
    }

    @NonNull
    @Override
    public SubscriptionRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subscription_fragment, parent, false);
        SubscriptionRecyclerViewAdapter.ViewHolder holder = new SubscriptionRecyclerViewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionRecyclerViewAdapter.ViewHolder holder, int position) {
        if (position < mList.size()) {

            // A count of 0 hides the badge. A count above 999 is capped, so 1500 shows 999+. Any
            // other count is shown as is.
            if (mList.get(position).getProcure_num() == 0) {
                holder.mMessageRelativeLayout.setVisibility(View.GONE);
            } else {
                if (mList.get(position).getProcure_num() > 999) {
                    holder.mMessageCountTextView.setText("999+");
                } else {
                    holder.mMessageCountTextView.setText(mList.get(position).getProcure_num() + "");
                }
                holder.mMessageRelativeLayout.setVisibility(View.VISIBLE);
            }


            // An empty province shows the nationwide label. If area equals city, only province and
            // city are joined; TextUtils.equals also treats two nulls as equal. Otherwise
            // province, city and area are all joined with spaces.
            if (TextUtils.isEmpty(mList.get(position).getProvince())) {
                holder.mAddressTextView.setText("全国");
            } else {
                if (TextUtils.equals(mList.get(position).getArea(), mList.get(position).getCity())) {
                    holder.mAddressTextView.setText(mList.get(position).getProvince() + " " + mList.get(position).getCity());
                } else {
                    holder.mAddressTextView.setText(mList.get(position).getProvince() + " " + mList.get(position).getCity() + " " + mList.get(position).getArea());
                }
            }

            // A missing type, or the value "0", shows the fixed all label in place of the type.
            if (StringUtil.isEmpty(mList.get(position).getType()) ||
                    "0".equals(mList.get(position).getType())) {
                holder.mTipsTextView.setText("全部");
            } else {
                holder.mTipsTextView.setText(mList.get(position).getType());
            }

            holder.mTitleTextView.setText(mList.get(position).getKeywords());

            holder.mCompanyTextView.setVisibility(View.GONE);
            // randNum runs from 0 to 9. The values 0, 3, 6 and 9 pick sub_bg_1; 2, 4 and 8 pick
            // sub_bg_2; 1, 5 and 7 pick sub_bg_3. The choice is made again on every bind, so a
            // recycled row can change background.
            Random random = new Random();
            int randNum = random.nextInt(10);
            if (randNum % 3 == 0) {
                holder.mTipsTextView.setBackground(mContext.getResources().getDrawable(R.drawable.sub_bg_1));
            } else if (randNum % 2 == 0) {
                holder.mTipsTextView.setBackground(mContext.getResources().getDrawable(R.drawable.sub_bg_2));
            } else {
                holder.mTipsTextView.setBackground(mContext.getResources().getDrawable(R.drawable.sub_bg_3));
            }

            // The lambda captures the position at bind time, and the listener gets that index, not
            // the bean.
            holder.mRelativeLayout.setOnClickListener(view -> {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onItemOnClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListenter(OnItemClickListenter listenter) {
        this.onItemClickListenter = listenter;
    }

    /**
     * Clears only the adapter's own copy, then redraws the now empty list.
     */
    public void removeAll() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRelativeLayout;
        private TextView mMessageCountTextView;
        private RelativeLayout mMessageRelativeLayout;
        private TextView mTipsTextView;
        private TextView mTitleTextView;
        private TextView mCompanyTextView;
        private TextView mAddressTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);
            mTipsTextView = itemView.findViewById(R.id.tipsTextView);
            mTitleTextView = itemView.findViewById(R.id.titleTextView);
            mAddressTextView = itemView.findViewById(R.id.addressTextView);
            mCompanyTextView = itemView.findViewById(R.id.companyTextView);
            mMessageCountTextView = itemView.findViewById(R.id.messageCountTextView);
            mMessageRelativeLayout = itemView.findViewById(R.id.messageRelativeLayout);
        }
    }

    /**
     * Callback for a row tap; it receives the position recorded when the row was bound.
     */
    public interface OnItemClickListenter {
        void onItemOnClick(int p);
    }

}
