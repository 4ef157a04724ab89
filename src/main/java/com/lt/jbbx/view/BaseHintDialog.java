/*
 * A centered dialog, 300dp wide, that shows a hint with cancel and confirm buttons. The
 * constructor used decides how it behaves. The title and custom button labels appear only when a
 * cancel listener is given. A non-empty ids sends the confirm click to DeleteClickListener with
 * the ids. isHint hides the cancel button and divider, leaving a single button. Both buttons run
 * their callback first and then dismiss.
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
import com.lt.jbbx.utils.StringUtil;

public class BaseHintDialog extends Dialog {
    /**
     * Every constructor casts the context to Activity, so a non-Activity context throws
     * ClassCastException.
     */
    private Activity context;
    private String hint="";
    private String title="";
    private String left="";
    private String right="";
    private boolean isHint=false;
    private TextView tvHint,tvTitle,tvCancel,tvQueDing;
    private View viewLine;
    /**
     * Only the delete constructor sets this; its content decides which confirm callback runs.
     */
    private String ids;
    private ClickListener clickListener;
    private DeleteClickListener deleteClickListener;
    private TvCancelClickListener tvCancelClickListener;
    public BaseHintDialog(Context context, String hint, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.hint=hint;
        this.clickListener=clickListener;
    }
    public BaseHintDialog(Context context, String hint,String ids, DeleteClickListener deleteClickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.hint=hint;
        this.ids=ids;
        this.deleteClickListener=deleteClickListener;
    }
    public BaseHintDialog(Context context, String title,String hint,String left,String right,TvCancelClickListener tvCancelClickListener,ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.hint=hint;
        this.title=title;
        this.left=left;
        this.right=right;
        this.clickListener=clickListener;
        this.tvCancelClickListener=tvCancelClickListener;
    }
    public BaseHintDialog(Context context, String hint,boolean isHint, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.hint=hint;
        this.isHint=isHint;
        this.clickListener=clickListener;
    }
    private void findViews() {
        tvHint = findViewById(R.id.tvHint);
        tvTitle = findViewById(R.id.tvTitle);
        tvCancel = findViewById(R.id.tvCancel);
        tvQueDing = findViewById(R.id.tvQueDing);
        viewLine=findViewById(R.id.viewLine);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_hint);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dp_300 dimension is resolved to pixels and truncated to an int.
        lp.width = (int) this.context.getResources().getDimension(R.dimen.dp_300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        findViews();

        // String concatenation turns a null hint into the text "null".
        tvHint.setText(""+hint);
        // Only the seven-argument constructor sets tvCancelClickListener, so only that form shows
        // the title and replaces the button texts; the others keep the layout defaults.
        if(tvCancelClickListener!=null){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(""+title);
            tvCancel.setText(""+left);
            tvQueDing.setText(""+right);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvCancelClickListener!=null){
                    tvCancelClickListener.click();
                }
                dismiss();
            }
        });
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by ids alone, not by which listener exists. The
                // constructors that take a ClickListener leave ids unset, and the delete
                // constructor leaves clickListener null.
                if(StringUtil.isEmpty(ids)) {
                    if(clickListener!=null){
                        clickListener.click();
                    }
                }else{
                    if(deleteClickListener!=null){
                        deleteClickListener.click(ids);
                    }
                }
                dismiss();
            }
        });
        // The isHint form becomes a one-button notice, and its confirm button still calls
        // clickListener.
        if(isHint){
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }


    }


    public interface TvCancelClickListener {
        void click();
    }
    public interface ClickListener {
        void click();
    }
    public interface DeleteClickListener {
        void click(String ids);
    }
}
