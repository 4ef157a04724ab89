/*
 * Shows a centred phone-number entry dialog whose confirm button passes the typed text to a
 * ClickListener only after a length check. The constructor stores the listener and the host
 * Activity. onCreate then sizes the window, binds the views through findViews and wires the two
 * buttons, so findViews must run after setContentView.
 */
package com.lt.jbbx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;

/**
 * 描述：手机号码输入Dialog
 */
public class BlywDialog extends Dialog {


    private Activity context;
    private ClickListener clickListener;
    private TextView tvCancel, tvQueDing;
    private EditText etHint;


    private void findViews() {
        tvCancel = findViewById(R.id.tvCancel);
        tvQueDing = findViewById(R.id.tvQueDing);
        etHint = findViewById(R.id.etHint);
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise; it is
     * later used for resources and toasts.
     */
    public BlywDialog(Context context1, ClickListener clickListener) {
        super(context1, R.style.BottomDialog);
        this.context = (Activity) context1;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blyw);
        // 设置Window布局
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is a fixed dimension resource, cut to whole pixels by the int cast, while the
        // height follows the content.
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_300);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        findViews();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or any length other than 11 shows a toast and returns without
                // dismissing, so a 10-character entry keeps the dialog open for correction.
                if (StringUtil.isEmpty(etHint.getText().toString()) || etHint.getText().toString().length() != 11) {
                    ToastUtil.show(context, "请输入正确的手机号码");
                    return;
                }
                if (clickListener != null) {
                    clickListener.click(etHint.getText().toString());
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing; a null listener still lets a valid entry close it.
                dismiss();
            }
        });

    }


    public interface ClickListener {
        void click(String phone);
    }
}
