/*
 * Shows the membership purchase screen, where the user picks a plan, picks WeChat or Alipay and
 * submits an order. initView shows a loading dialog, clears session cookies and loads a benefits
 * page into the embedded WebView. initData registers for EventBus and asks the presenter for the
 * plan list. requestComboListSuccess fills the grid and the profile header. Selection state lives
 * in mList, position and paymentMethod, and submitOrder reads them. The presenter's submit
 * callback hands the server reply to PayUtil, and a later PayEvent closes the screen.
 */
package com.lt.jbbx.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.BuyMemberGridViewAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.BuyMemberContract;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.entity.ComboListBean;
import com.lt.jbbx.entity.SubmitRechargeAlipayBean;
import com.lt.jbbx.entity.SubmitRechargeWeChatBean;
import com.lt.jbbx.entity.event.PayEvent;
import com.lt.jbbx.presenter.BuyMemberPresenter;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.PayUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.image.ImageShow;
import com.lt.jbbx.view.NoScrollWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyMemberActivity extends BaseActivity<BuyMemberPresenter> implements
        View.OnClickListener, AdapterView.OnItemClickListener, BuyMemberContract.IBuyMemberView<Object> {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.priceTextView)
    TextView mPriceTextView;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.wechat_pay_image)
    ImageView mWechatPayImageView;
    @BindView(R.id.ali_pay_image)
    ImageView mAliPayImageView;
    @BindView(R.id.nameTextView)
    TextView mNameTextView;
    @BindView(R.id.expirationDateTextView)
    TextView mExpirationDateTextView;
    @BindView(R.id.avatarImageView)
    CircleImageView mAvatarImageView;
    @BindView(R.id.webCanShu)
    NoScrollWebView webCanShu;
    /**
     * Plans from the last successful list request; stays null until then, which makes submitOrder
     * and onItemClick do nothing.
     */
    private List<ComboListBean.DataBean> mList;
    private BuyMemberGridViewAdapter adapter;
    /**
     * Index into mList of the selected plan; starts at 0 to match adapter.setSelection(0) in
     * requestComboListSuccess.
     */
    private int position = 0;
    /**
     * Holds either "wechat" or "alipay"; it goes into the order request and also decides how the
     * submit reply is parsed.
     */
    private String paymentMethod = "wechat"; // alipay wechat
    /**
     * Loading, success and error overlay shared by the list request, the order submit and the
     * failure callback.
     */
    private PromptDialog mPromptDialog;

    @Override
    public int setContentViewId() {
        return R.layout.buy_member;
    }

    @Override
    public void createPresenter() {
        mPresenter = new BuyMemberPresenter(this, this);
    }

    @Override
    protected void initView() {
        // This screen reuses a title bar whose save button has no use here.
        findViewById(R.id.saveOnClickView).setVisibility(View.GONE);

        // A transparent selector hides the default grid highlight, so only the adapter's own
        // selection styling marks the chosen plan.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mPromptDialog = new PromptDialog(this);
        // Stays visible until requestComboListSuccess dismisses it or onRequestFails swaps it for
        // an error.
        mPromptDialog.showLoading("数据获取中");

        //加载一个活动页面
        CookieSyncManager.createInstance(this);
        // Accepting cookies while dropping session cookies before the page loads means the page
        // starts without any earlier session.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        CookieSyncManager.getInstance().sync();

        // Settings and the client must be set before loadUrl so that they apply to the first load.
        initWebview();
        webCanShu.loadUrl(MyEntity.HYQY);
    }

    @Override
    protected void initData() {
        // 先注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard avoids registering twice if initData runs again, since EventBus rejects a
            // second registration of the same subscriber.
            EventBus.getDefault().register(this);
        }
        int statusHeight = getStatusBarHeight(this); // 获取状态栏高度
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Sets the spacer view's height to the status bar height so the title bar sits just below
        // the status bar.
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);

        mLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        mTitleTextView.setText(getString(R.string.buy_member));

        mPresenter.requestComboList();//获取套餐列表
    }

    /**
     * Makes the first character 15dp and the rest 20dp. For example, "¥30" shows "¥" small and
     * "30" large. The string must have at least one character.
     */
    private SpannableString getSpannableString(String string) {
        SpannableString spannableString = new SpannableString(string);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(absoluteSizeSpan1, 1, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    @OnClick({R.id.imageOnClickView, R.id.paymentRelativeLayout, R.id.wechatPayRelativeLayout, R.id.aliPayRelativeLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                // Back button.
                finish();
                break;
            case R.id.paymentRelativeLayout:
                // Sends the order with the selected plan and the current payment method.
                submitOrder();
                break;
            case R.id.wechatPayRelativeLayout://微信支付
                paymentMethod = "wechat";
                // The two icons always flip together, so exactly one method shows as selected.
                mWechatPayImageView.setImageResource(R.mipmap.pay_select_on);
                mAliPayImageView.setImageResource(R.mipmap.pay_select_off);
                break;
            case R.id.aliPayRelativeLayout://支付宝支付
                paymentMethod = "alipay";
                mAliPayImageView.setImageResource(R.mipmap.pay_select_on);
                mWechatPayImageView.setImageResource(R.mipmap.pay_select_off);
                break;
        }
    }

    /**
     * 提交订单
     */
    @Override
    public void submitOrder() {
        // Does nothing until the plan list has arrived.
        if (mList == null) {
            return;
        }

        if (mPromptDialog != null) {
            mPromptDialog.showLoading("提交中");
        }

        // The order carries the selected plan id, the payment method and the stored openid and
        // token.
        BuyMemberBean buyMemberBean = new BuyMemberBean(mList.get(position).getId(), paymentMethod,
                SharedPreferenceUtils.getInstance(this).getString("openid"),
                SharedPreferenceUtils.getInstance(this).getString("token"));
        mPresenter.requestSubmitRecharge(buyMemberBean);

    }

    @OnItemClick(R.id.gridView)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null || mList == null) {
            return;
        }
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
        // The parameter hides the field, so the chosen index is stored explicitly for submitOrder.
        this.position = position;

        // "%s" is filled with "¥", giving for example "¥30" for a money value of 30, which is then
        // styled by getSpannableString.
        mPriceTextView.setText(getSpannableString(String.format("%s" + mList.get(position).getMoney(), "¥")));
    }

    @Override
    public void requestComboListSuccess(Object liveAlertsBean) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }

        ComboListBean comboListBean = GsonUtils.modelToB(liveAlertsBean, ComboListBean.class);
        // requireNonNull throws if the reply cannot be converted into a ComboListBean. The code
        // below also needs at least one plan.
        mList = Objects.requireNonNull(comboListBean).getData();

        adapter = new BuyMemberGridViewAdapter(this, mList);
        // The first plan is pre-selected, matching the field position = 0.
        adapter.setSelection(0);
        mGridView.setAdapter(adapter);

        mPriceTextView.setText(getSpannableString(String.format("%s" + mList.get(0).getMoney(), "¥")));
        // Shows the stored real name, or the mobile number when the name is empty.
        mNameTextView.setText(TextUtils.isEmpty(SharedPreferenceUtils.getInstance(mContext).getString("realname")) ? SharedPreferenceUtils.getInstance(mContext).getString("mobile") : SharedPreferenceUtils.getInstance(mContext).getString("realname"));
        mExpirationDateTextView.setText("VIP会员：" + SharedPreferenceUtils.getInstance(mContext).getString("vip_endtime") + "到期");
        // Any is_vip value other than "1" replaces the expiry text with a not-yet-member message.
        if (!"1".equals(SharedPreferenceUtils.getInstance(mContext).getString("is_vip"))) {
            mExpirationDateTextView.setText("您还未开通云桥平台会员");
        }
        ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, mAvatarImageView);
    }

    @Override
    public void requestSubmitRechargeSuccess(Object object) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
        // The reply type is picked from paymentMethod as it stands when the reply arrives.
        if ("wechat".equals(paymentMethod)) { //微信支付
            SubmitRechargeWeChatBean weiXinBean = GsonUtils.modelToB(object, SubmitRechargeWeChatBean.class);
            if (weiXinBean == null) {
                return;
            }

            Gson gson = new Gson();
            // Re-serialises only the data part to JSON for the WeChat pay helper, together with
            // its appid.
            String json = gson.toJson(weiXinBean.getData(), SubmitRechargeWeChatBean.DataBean.class);

            PayUtil.doWXPay(BuyMemberActivity.this, 0, json, weiXinBean.getData().getAppid());
        } else { //支付宝支付
            SubmitRechargeAlipayBean bean = GsonUtils.modelToB(object, SubmitRechargeAlipayBean.class);

            if (bean == null) {
                return;
            }

            // For Alipay, the data field is passed to the helper as is.
            PayUtil.doAlipay(BuyMemberActivity.this, 0, bean.getData());
        }
    }

    @Override
    public void onRequestFails(Object throwable) {
        if (mPromptDialog != null) {
            mPromptDialog.showError("失败");
        }
        // Shows the raw error text as a toast after the dialog switches to its error state.
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    private void initWebview() {
        WebSettings settings = webCanShu.getSettings();
        // JavaScript and DOM storage are on, while the app cache, the database and HTTP caching
        // are off, so the page is fetched fresh each time.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);//是否使用缓存
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);   //将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCanShu.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Android版本变量
                final int version = Build.VERSION.SDK_INT;
                // Android版本大于等于21
                if (version >= 21) {
                    // Every navigation is loaded inside this WebView, and returning true keeps it
                    // from opening in an outside app.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded.
                handler.cancel();
            }
        });
    }

    // 收到支付事件后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event == null) {
            return;
        }

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
