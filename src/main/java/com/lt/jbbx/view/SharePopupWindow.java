/*
 * Builds a full-width popup from a share layout with two share targets and a cancel button, all
 * routed to one onClick. The constructor inflates and wires the views first, then attaches them as
 * content, so the popup is ready to show once constructed. The first target reports code 0 and the
 * second code 1 before the popup closes; cancel closes it without a callback.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lt.jbbx.R;

/**
 * PopupWindow - 分享（微信朋友圈 / 微信）
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener{


    private Context mContext;


    private View mPopupView;


    /**
     * May be null; share rows then close the popup without reporting anything.
     */
    private ClickListener clickListener;

    /**
     * Receives 0 or 1 depending on which share row was tapped.
     */
    public interface ClickListener {
        void click(int type);
    }


    public SharePopupWindow(Context context,ClickListener clickListener){
        super(context);
        mContext = context;
        this.clickListener = clickListener;

        // init must run before setPopupWindow, because setPopupWindow sets mPopupView as the
        // content view.
        init(context);
        setPopupWindow();
    }


    private void init(Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        mPopupView.findViewById(R.id.cancelTextView).setOnClickListener(this);
        mPopupView.findViewById(R.id.wxPyqShareLayout).setOnClickListener(this);
        mPopupView.findViewById(R.id.wxShareLayout).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the three views registered in init reach this method.
        switch (v.getId()){
            case R.id.cancelTextView:
                SharePopupWindow.this.dismiss();
                break;
            case R.id.wxPyqShareLayout:
                if (clickListener!=null){
                    clickListener.click(0);
                }
                SharePopupWindow.this.dismiss();
                break;
            case R.id.wxShareLayout:
                if (clickListener!=null){
                    clickListener.click(1);
                }
                SharePopupWindow.this.dismiss();
                break;
        }
    }

    /**
     * 设置 PopupWindow 属性
     */
    private void setPopupWindow() {
        // 设置 PopupWindow 的view
        this.setContentView(mPopupView);
        // 设置 PopupWindow 弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置 PopupWindow 弹出窗体的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 PopupWindow 弹出窗体可点击
        this.setFocusable(true);
        // 设置 PopupWindow 弹出窗体的背景（透明）
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置 PopupWindow 外部可点击
        this.setOutsideTouchable(true);
    }
}
