/*
 * Shows a fixed-width, centred membership prompt that the back key and outside touches cannot
 * close. Its close icon only dismisses, while its confirm text calls the no-argument ClickListener
 * and then dismisses, so the listener hears only about confirmation.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.jbbx.R;

/**
 * 描述：会员提示Dialog
 */
public class QtVipDialog extends Dialog {


    private Activity context;
    private ClickListener clickListener;
    private TextView tvLq;
    private ImageView ivClose;


    private void findViews() {
        tvLq = findViewById(R.id.tvLq);
        ivClose = findViewById(R.id.ivClose);
    }

    /**
     * Passing a context that is not an Activity fails this cast with ClassCastException.
     */
    public QtVipDialog(Context context1, ClickListener clickListener) {
        super(context1, R.style.BottomDialog);
        this.context = (Activity) context1;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_qt_vip);

        // 设置Window布局
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is a fixed dimension resource, cut to whole pixels by the int cast, while the
        // height wraps the content.
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_270);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        findViews();

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认
        tvLq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, confirm still dismisses the dialog.
                if (clickListener != null) {
                    clickListener.click();
                }
                dismiss();
            }
        });

    }


    public interface ClickListener {
        void click();
    }
}
