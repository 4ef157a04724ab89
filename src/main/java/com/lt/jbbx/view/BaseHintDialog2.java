/*
 * A centered single-button dialog, 300dp wide, with an optional title and a hint. Pressing the
 * button calls the optional listener and then dismisses the dialog.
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
import android.widget.TextView;

import com.lt.jbbx.R;

public class BaseHintDialog2 extends Dialog {
    private Activity context;
    private String hint="";
    private String title="";
    private TextView tvHint,tvTitle,tvQueDing;
    private ClickListener clickListener;
    public BaseHintDialog2(Context context, String title,String hint) {
        super(context, R.style.BottomDialog);
        // The cast requires an Activity; any other context throws ClassCastException.
        this.context = (Activity) context;
        this.hint=hint;
        this.title=title;
    }
    public BaseHintDialog2(Context context, String title, String hint, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.hint=hint;
        this.title=title;
        this.clickListener=clickListener;
    }

    private void findViews() {
        tvHint = findViewById(R.id.tvHint);
        tvTitle = findViewById(R.id.tvTitle);
        tvQueDing = findViewById(R.id.tvQueDing);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_hint2);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) this.context.getResources().getDimension(R.dimen.dp_300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        findViews();
        // The title is shown only when it is neither null nor empty; otherwise it is set to GONE
        // so it leaves no blank space.
        if(title!=null&&!"".equals(title)){
            tvTitle.setText(""+title);
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        // A null hint is shown as the text "null" because of the string concatenation.
        tvHint.setText(""+hint);
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two-string constructor leaves clickListener null, so in that form the button
                // only dismisses.
                if(clickListener!=null){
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
