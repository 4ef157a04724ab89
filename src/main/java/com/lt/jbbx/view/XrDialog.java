/*
 * Shows a fixed-size centered dialog that the user cannot dismiss with the back key or by touching
 * outside. Within this code only two views close it: the close icon, which just dismisses, and
 * tvLjyq, which first calls the listener when one is set.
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

public class XrDialog extends Dialog {

    private Activity context;
    private ClickListener clickListener;

    private ImageView ivClose;
    private TextView tvLjyq;

    private void findViews() {
        tvLjyq = findViewById(R.id.tvLjyq);
        ivClose = findViewById(R.id.ivClose);
    }

    public XrDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        // Requires an Activity context, since the cast throws ClassCastException otherwise.
        this.context = (Activity) context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, the two click handlers below are the only shown paths that close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_xr);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height come from dimension resources in pixels, truncated to int.
        lp.width = (int) context.getResources().getDimension(R.dimen.dp_330);
        lp.height = (int) context.getResources().getDimension(R.dimen.dp_400);
        lp.gravity = Gravity.CENTER;//设置对话框居中
        window.setAttributes(lp);

        findViews();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XrDialog.this.dismiss();
            }
        });

        tvLjyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    clickListener.click();
                }
                XrDialog.this.dismiss();
            }
        });

    }


    /**
     * Called before the dialog closes when tvLjyq is tapped.
     */
    public interface ClickListener {
        void click();
    }
}
