/*
 * Shows a full-width popup list of strings, highlights the current choice and reports the tapped
 * position. The constructor inflates the layout and configures the window, and setPopupViewValue
 * must then build the adapter before items can be tapped. A tap moves the highlight, dismisses the
 * popup and then notifies the listener. There is no close button, so the popup closes on a tap or
 * an outside touch.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.AddressSelectAdapter;
import com.lt.jbbx.utils.DpUtils;

import java.util.List;

/**
 * 地址选择PopupWindow
 */
public class RecyclerPopupWindow extends PopupWindow implements AddressSelectAdapter.OnItemClickListener {

    private Context mContext;
    private View mPopupView;
    private RecyclerView mRecyclerView;
    private AddressSelectAdapter adapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Available height in pixels, used only to cap the list's height.
     */
    private int height;


    public RecyclerPopupWindow(Context context, int height) {
        super(context);
        this.height = height;
        this.mContext = context;
        init(context);
        setPopupWindow();
    }

    private void init(Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.item_address_select, null);
        mRecyclerView = mPopupView.findViewById(R.id.itemAddressSelectRecyclerView);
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

    public void setPopupViewValue(List<String> mList, String cityName) {
        if (mList != null) {
            //如果长度大于一定范围
            if (mList.size() * DpUtils.dp2px(56.0F) >= height - 4 * DpUtils.dp2px(56.0F)) {
                ViewGroup.LayoutParams linearParams = mRecyclerView.getLayoutParams();
                linearParams.height = height - 4 * DpUtils.dp2px(56.0F);
                mRecyclerView.setLayoutParams(linearParams);
            }
            adapter = new AddressSelectAdapter(mContext, mList);
            // A cityName that is not in the list gives -1, so no row starts highlighted.
            adapter.setSelection(mList.indexOf(cityName));
            adapter.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(int position) {
        // The highlight is updated before dismissal, so the adapter keeps the new choice if the
        // same popup is shown again.
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(position);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
