/*
 * Wires BuyMemberActivity's fields and click handlers to the views of its layout using
 * ButterKnife. The constructor looks up each required view, stores it in the matching field and
 * attaches listeners that forward to the activity's onItemClick and onClick. It keeps its own
 * references to the clickable views so that unbind can detach their listeners and clear every
 * field it set.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.NoScrollWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyMemberActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which marks the bindings as cleared.
     */
    private BuyMemberActivity target;

    /**
     * References to the views that received listeners, kept only so unbind can remove them.
     */
    private View gridViewView;
    private View aliPayView;
    private View paymentView;
    private View wechatPayView;
    private View backView;

    public BuyMemberActivity_ViewBinding(BuyMemberActivity target) {
        // Binds against the activity's decor view, so ids are looked up across its whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BuyMemberActivity_ViewBinding(final BuyMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the quoted field name in its message, if the layout lacks
        // the id. This makes a missing view fail at bind time.
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", GridView.class);
        gridViewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(parent, view, position, id);
            }
        });
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'mPriceTextView'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mWechatPayImageView = Utils.findRequiredViewAsType(source, R.id.wechat_pay_image, "field 'mWechatPayImageView'", ImageView.class);
        target.mAliPayImageView = Utils.findRequiredViewAsType(source, R.id.ali_pay_image, "field 'mAliPayImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'mNameTextView'", TextView.class);
        target.mExpirationDateTextView = Utils.findRequiredViewAsType(source, R.id.expirationDateTextView, "field 'mExpirationDateTextView'", TextView.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'mAvatarImageView'", CircleImageView.class);
        target.webCanShu = Utils.findRequiredViewAsType(source, R.id.webCanShu, "field 'webCanShu'", NoScrollWebView.class);
        view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a
        // quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paymentRelativeLayout, "method 'onClick'");
        paymentView = view;
        // The payment button leads to submitOrder in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatPayRelativeLayout, "method 'onClick'");
        wechatPayView = view;
        // The WeChat and Alipay rows both go to the same onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aliPayRelativeLayout, "method 'onClick'");
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuyMemberActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references after unbinding.
        target.mView = null;
        target.mGridView = null;
        target.mTitleTextView = null;
        target.mPriceTextView = null;
        target.mLinearLayout = null;
        target.mWechatPayImageView = null;
        target.mAliPayImageView = null;
        target.mNameTextView = null;
        target.mExpirationDateTextView = null;
        target.mAvatarImageView = null;
        target.webCanShu = null;
        ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
        gridViewView = null;
        backView.setOnClickListener(null);
        backView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
    }
}
