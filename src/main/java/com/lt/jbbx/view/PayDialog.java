/*
 * Shows a full-width bottom sheet for paying an amount, where the user picks one of two payment
 * rows and presses pay. The chosen row is held in flag, which the two row handlers set and the pay
 * handler reads. Pressing pay passes flag to the ClickListener and dismisses, while the back icon
 * only dismisses, with no callback.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.jbbx.R;

/**
 * 描述：保证金支付Dialog
 */
public class PayDialog extends Dialog {


    private Activity context;
    private ClickListener clickListener;
    private TextView tvPay;
    private ImageView ivBack, ivImg1, ivImg2;
    private LinearLayout llLayout1, llLayout2;
    /**
     * Index of the selected payment row: 0 for the first and 1 for the second. It starts at 0, so
     * pressing pay without touching either row reports 0.
     */
    private int flag = 0;
    /**
     * Amount text shown on the pay button as given; it is not parsed or formatted.
     */
    private String price;


    private void findViews() {
        ivBack = findViewById(R.id.ivBack);
        llLayout1 = findViewById(R.id.llLayout1);
        ivImg1 = findViewById(R.id.ivImg1);
        llLayout2 = findViewById(R.id.llLayout2);
        ivImg2 = findViewById(R.id.ivImg2);
        tvPay = findViewById(R.id.tvPay);
    }

    /**
     * Passing a context that is not an Activity fails this cast with ClassCastException.
     */
    public PayDialog(Context context1, String price, ClickListener clickListener) {
        super(context1, R.style.BottomDialog);
        this.context = (Activity) context1;
        this.clickListener = clickListener;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_bzj);
        // 设置Window布局
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        findViews();

        // With price "50" the button reads "立即支付  ¥ 50".
        tvPay.setText("立即支付  ¥" + " " + price);

        llLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row marks its own icon as selected and resets the other to the plain
                // circle, keeping the two icons in step with flag.
                flag = 0;
                ivImg1.setImageResource(R.mipmap.ico_select_pay);
                ivImg2.setImageResource(R.drawable.bg_c5c5c5_circular_);
            }
        });

        llLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 1;
                ivImg2.setImageResource(R.mipmap.ico_select_pay);
                ivImg1.setImageResource(R.drawable.bg_c5c5c5_circular_);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses even when no listener was given.
                if (clickListener != null) {
                    clickListener.click(flag);
                }
                dismiss();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface ClickListener {
        void click(int type);
    }
}
