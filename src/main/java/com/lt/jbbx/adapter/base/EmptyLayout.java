/*
 * Shows a single centred message whose text depends on a state code: no data, network error,
 * loading, or hidden. setErrorType switches the state and the text. The setters for the messages
 * change the stored text and refresh the view only when the current state displays that text. A
 * click on the layout reaches the listener only in the network-error and clickable no-data states.
 */
package com.lt.jbbx.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * CommonRvAdapter的默认空布局：按状态显示暂无数据、网络错误或加载中的提示文字。
 * 网络错误和可点击的无数据状态下，点击布局回调setOnLayoutClickListener设置的监听。
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {

    /**
     * State codes passed to setErrorType. Only NETWORK_ERROR and NODATA_ENABLE_CLICK let a click
     * through to the listener.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private TextView mMessageTextView;
    private OnClickListener mOnLayoutClickListener;
    /**
     * Starts as NODATA, and initView also applies NODATA, so a new layout shows the no-data text.
     */
    private int mErrorState = NODATA;
    private String strNoDataContent = "暂无数据";
    private String strErrorContent = "网络异常，点击重试";

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 50dp of space above and below the message. For example, at density 3.0 this is 150px.
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, padding, 0, padding);

        mMessageTextView = new TextView(context);
        mMessageTextView.setTextSize(14);
        mMessageTextView.setTextColor(Color.parseColor("#999999"));
        mMessageTextView.setGravity(Gravity.CENTER);
        addView(mMessageTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The layout registers itself as its own click listener; onClick then filters clicks by
        // state.
        setOnClickListener(this);
        setErrorType(NODATA);
    }

    @Override
    public void onClick(View v) {
        // In the loading, no-data and hidden states a click is dropped, and it is also dropped
        // while no listener is set.
        if ((mErrorState == NETWORK_ERROR || mErrorState == NODATA_ENABLE_CLICK) && mOnLayoutClickListener != null) {
            mOnLayoutClickListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.mOnLayoutClickListener = listener;
    }

    public void setErrorType(int type) {
        // The layout is made visible first; HIDE_LAYOUT then sets it to GONE. An unknown code is
        // stored but leaves the text and visibility as they were.
        setVisibility(View.VISIBLE);
        mErrorState = type;
        switch (type) {
            case NETWORK_ERROR:
                mMessageTextView.setText(strErrorContent);
                break;
            case NETWORK_LOADING:
                mMessageTextView.setText("加载中…");
                break;
            case NODATA:
            case NODATA_ENABLE_CLICK:
                mMessageTextView.setText(strNoDataContent);
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setNoDataMessage(String noDataContent) {
        strNoDataContent = noDataContent;
        // In other states the new text is only stored and appears the next time a no-data state is
        // set.
        if (mErrorState == NODATA || mErrorState == NODATA_ENABLE_CLICK) {
            mMessageTextView.setText(strNoDataContent);
        }
    }

    public void setNoDataMessage(int noDataContentId) {
        setNoDataMessage(getContext().getString(noDataContentId));
    }

    public void setErrorMessage(String errorContent) {
        strErrorContent = errorContent;
        // Outside NETWORK_ERROR the text is stored for the next time setErrorType(NETWORK_ERROR)
        // is called.
        if (mErrorState == NETWORK_ERROR) {
            mMessageTextView.setText(strErrorContent);
        }
    }
}
