/*
 * Shows a full-width popup list of strings with a title and a close icon, highlighting the current
 * choice and reporting the tapped position. The constructor inflates the layout and configures the
 * window. setPopupViewValue then builds the adapter, which must happen before any item click
 * because onClick uses that adapter. A tap moves the highlight, dismisses the popup and then
 * forwards the position to the listener set by setOnItemClickListener.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.AddressSelectAdapter;
import com.lt.jbbx.utils.DpUtils;

import java.util.List;

/**
 * 列表选择PopupWindow
 */
public class MineInfoPopupWindow extends PopupWindow implements View.OnClickListener, AddressSelectAdapter.OnItemClickListener {

    private Context mContext;
    private View mPopupView;
    private RecyclerView mRecyclerView;
    private AddressSelectAdapter adapter;
    private OnItemClickListener mOnItemClickListener;
    private TextView mTitleTextView;
    /**
     * Available height in pixels, used only to cap the list's height.
     */
    private int height;


    public MineInfoPopupWindow(Context context, int height) {
        super(context);
        mContext = context;
        this.height = height;
        init(mContext);
        setPopupWindow();
    }

    private void init(Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.item_mine_info_select, null);
        mRecyclerView = mPopupView.findViewById(R.id.itemAddressSelectRecyclerView);
        mTitleTextView = mPopupView.findViewById(R.id.titleTextView);
        mPopupView.findViewById(R.id.closeImageView).setOnClickListener(this);

    }

    public void setTitle(String string) {
        // Null or empty titles are ignored, leaving the layout's own text in place.
        if (!TextUtils.isEmpty(string)) {
            mTitleTextView.setText(string);
        }
    }

    /**
     * 设置弹出框的一些基本内容
     */
    private void setPopupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mPopupView);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public void onClick(int position) {
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(position);
        }
    }

    public void setPopupViewValue(List<String> mList, String cityName) {
        if (mList != null) {
            //如果长度大于一定范围
            if (mList.size() * DpUtils.dp2px(56.0F) >= height - 5 * DpUtils.dp2px(56.0F)) {
                ViewGroup.LayoutParams linearParams = mRecyclerView.getLayoutParams();
                linearParams.height = height - 5 * DpUtils.dp2px(56.0F);
                mRecyclerView.setLayoutParams(linearParams);
            }
            adapter = new AddressSelectAdapter(mContext, mList);
            // A cityName that is not in the list gives -1 from indexOf, so no row starts
            // highlighted.
            adapter.setSelection(mList.indexOf(cityName));
            adapter.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

}
