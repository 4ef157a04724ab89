/*
 * Shows a full-width sheet pinned to the bottom of the window with two choice rows and a cancel
 * row. The constructor only stores the listener; views are found and wired in onCreate, after the
 * layout is set. The first row reports code 1 and the second code 2 to the listener, and both rows
 * then close the dialog; cancel closes it without reporting anything.
 */
package com.lt.jbbx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lt.jbbx.R;

public class SelectPhonoDialog extends Dialog {

    private Activity context;
    private ClickListener clickListener;
    private TextView tvText1;
    private TextView tvText2;
    private TextView tvCancel;

    private void findViews() {
        tvText1 = findViewById(R.id.tvText1);
        tvText2 = findViewById(R.id.tvText2);
        tvCancel = findViewById(R.id.tvCancel);
    }

    public SelectPhonoDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        // The cast requires an Activity context and throws ClassCastException for any other
        // Context.
        this.context = (Activity) context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框置底部
        window.setAttributes(lp);

        // Must follow setContentView, since findViewById looks in the layout set just above.
        findViews();
        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the row still closes the dialog.
                if (clickListener != null) {
                    clickListener.click(1);
                }
                SelectPhonoDialog.this.dismiss();
            }
        });

        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(2);
                }
                SelectPhonoDialog.this.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPhonoDialog.this.dismiss();
            }
        });


    }

    /**
     * Receives 1 or 2 for the chosen row; cancel never calls it.
     */
    public interface ClickListener {
        void click(int type);
    }
}
