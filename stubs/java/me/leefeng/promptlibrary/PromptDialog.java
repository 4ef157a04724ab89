// Stand-in for the me.leefeng.promptlibrary library (PromptDialog): a plain android.app.Dialog for
// loading / success / error texts (success and error close themselves after 1.5 s) and an
// android.app.AlertDialog for showWarnAlert.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private static final long AUTO_DISMISS_MS = 1500;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoDismiss = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };
    private Dialog mDialog;
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private AlertDialog mAlertDialog;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showLoading(String text) {
        show(text, true, false);
    }

    public void showSuccess(String text) {
        show(text, false, true);
    }

    public void showError(String text) {
        show(text, false, true);
    }

    /**
     * withAnim is ignored in this stub, so this call is the same as showError(text); in the
     * library the flag chooses whether the prompt animates.
     */
    public void showError(String text, boolean withAnim) {
        show(text, false, true);
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        if (mActivity.isFinishing()) {
            return;
        }
        dismissImmediately();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setMessage(text);
        int count = buttons == null ? 0 : buttons.length;
        for (int i = 0; i < count; i++) {
            final PromptButton button = buttons[i];
            DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (button.getListener() != null) {
                        button.getListener().onClick(button);
                    }
                }
            };
            if (i == count - 1) {
                builder.setPositiveButton(button.getText(), onClick);
            } else if (i == 0) {
                builder.setNegativeButton(button.getText(), onClick);
            } else {
                builder.setNeutralButton(button.getText(), onClick);
            }
        }
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Here dismiss only forwards to dismissImmediately, so no exit animation plays; in the
     * library, dismiss animates the prompt out and dismissImmediately removes it at once.
     */
    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        mHandler.removeCallbacks(mAutoDismiss);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    private void show(String text, boolean loading, boolean autoDismiss) {
        if (mActivity.isFinishing()) {
            return;
        }
        mHandler.removeCallbacks(mAutoDismiss);
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        if (mDialog == null) {
            createDialog();
        }
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTextView.setText(text);
        mDialog.setCancelable(!loading);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        if (autoDismiss) {
            mHandler.postDelayed(mAutoDismiss, AUTO_DISMISS_MS);
        }
    }

    private void createDialog() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        mProgressBar = new ProgressBar(mActivity);
        content.addView(mProgressBar);

        mTextView = new TextView(mActivity);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(14);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(0, (int) (8 * density), 0, 0);
        content.addView(mTextView);

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
