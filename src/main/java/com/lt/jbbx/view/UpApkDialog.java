/*
 * Shows a centered update prompt whose message and cancel option come from the
 * GetUpdateInfoBean.DataBean passed to the constructor. When getForce() returns 1, both cancel
 * views are hidden, so the dialog offers only the confirm button; any other value shows them and
 * lets the cancel icon close the dialog. The confirm button calls the listener but does not
 * dismiss the dialog, leaving that to the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.GetUpdateInfoBean;

public class UpApkDialog extends Dialog {

    private Activity context;
    private ClickListener clickListener;
    private GetUpdateInfoBean.DataBean getUpdateInfoBean;

    private ImageView versionchecklibVersionDialogCancel;
    private TextView tvMsg;
    private ImageView ivQueDing;

    private void findViews() {
        tvMsg = findViewById(R.id.tv_msg);
        ivQueDing = findViewById(R.id.versionchecklib_version_dialog_commit);
        versionchecklibVersionDialogCancel = findViewById(R.id.versionchecklib_version_dialog_cancel);
    }

    public UpApkDialog(Context context, GetUpdateInfoBean.DataBean getUpdateInfoBean, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        // Requires an Activity context; other Context types make the cast throw
        // ClassCastException.
        this.context = (Activity) context;
        this.getUpdateInfoBean = getUpdateInfoBean;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_up);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // getDimension returns pixels as a float, and the cast drops the fraction.
        lp.width = (int) context.getResources().getDimension(R.dimen.dp_250);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;//设置对话框居中
        window.setAttributes(lp);

        findViews();
        // Concatenating with an empty string turns the message into a String for setText.
        tvMsg.setText("" + getUpdateInfoBean.getMessage());
        ivQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click();
                }
            }
        });

        // 强制更新时不显示取消按钮
        if (getUpdateInfoBean.getForce() == 1) {
            versionchecklibVersionDialogCancel.setVisibility(View.GONE);
        } else {
            versionchecklibVersionDialogCancel.setVisibility(View.VISIBLE);
            versionchecklibVersionDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpApkDialog.this.dismiss();
                }
            });
        }
        // Copies the cancel icon's visibility onto the tv_cancel view, so both hide together under
        // a forced update.
        findViewById(R.id.tv_cancel).setVisibility(versionchecklibVersionDialogCancel.getVisibility());
    }

    /**
     * Called on confirm; the dialog stays open unless the implementation dismisses it.
     */
    public interface ClickListener {
        void click();
    }
}
