/*
 * Shows a fixed-width, centred membership prompt that the back key and outside touches cannot
 * close, so its close icon and confirm text are the only ways out. Both report to one
 * ClickListener with a type code: 1 for close, 2 for confirm.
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
public class CheckVipDialog extends Dialog {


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
    public CheckVipDialog(Context context1, ClickListener clickListener) {
        super(context1, R.style.BottomDialog);
        this.context = (Activity) context1;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, the dialog stays up until one of its two buttons is pressed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_check_vip);

        // 设置Window布局
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_270);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // The views can only be found once setContentView has inflated the layout.
        findViews();

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses before notifying, whereas confirm notifies first, so the
                // listener receives type 1 after the dialog is already gone.
                dismiss();
                if (clickListener != null) {
                    clickListener.click(1);
                }
            }
        });
        //确认
        tvLq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(2);
                }
                dismiss();
            }
        });

    }


    public interface ClickListener {
        void click(int type);
    }
}
