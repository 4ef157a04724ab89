/*
 * Base for the app's activities, typed by its presenter. onCreate registers the activity with
 * ActivityCollector, sets the layout, binds the views, and then calls the subclass hooks in a
 * fixed order. A nested subscriber listens for TokenEvent only while the activity is resumed. On
 * that event it clears the login flag, opens the SMS login screen in a fresh task and finishes
 * every collected activity. onDestroy undoes the registration and the binding, and it releases the
 * presenter.
 */
package com.lt.jbbx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lt.jbbx.activity.SmsCodeLoginActivity;
import com.lt.jbbx.entity.event.TokenEvent;
import com.lt.jbbx.utils.ActivityCollector;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：Activity基类。设置布局、绑定控件，然后依次 createPresenter、initView、initData。
 */
public abstract class BaseActivity<P> extends FragmentActivity {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private final TokenSubscriber mTokenSubscriber = new TokenSubscriber(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Kept in ActivityCollector so that finshAllActivity can close it, and removed again in
        // onDestroy.
        ActivityCollector.addActivity(this);
        setContentView(setContentViewId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content that was just set.
        mUnbinder = ButterKnife.bind(this);
        // createPresenter must set mPresenter before initView and initData, which may use it.
        createPresenter();
        initView();
        initData();
    }

    protected abstract int setContentViewId();

    protected abstract void createPresenter();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只有前台的页面处理登录失效
        EventBus.getDefault().register(mTokenSubscriber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(mTokenSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // The presenter is released only when it is a BasePresenter; any other type is left alone.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 弹窗高度：屏幕高度
     */
    public int getHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Same as startActivity(Class); both open cls with no extras.
     */
    public void gotoAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void gotoActBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 登录失效(error == -3)：清除登录状态，回到短信登录页
     */
    public static class TokenSubscriber {
        private final FragmentActivity activity;

        TokenSubscriber(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * The event is delivered on the main thread, so the activity can be started here directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onTokenEvent(TokenEvent event) {
            SharedPreferenceUtils.getInstance(activity).putBoolean("loginState", false);
            Intent intent = new Intent(activity, SmsCodeLoginActivity.class);
            intent.putExtra("flag", 0);
            // NEW_TASK together with CLEAR_TASK makes the login screen the root of a new task and
            // removes the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            ActivityCollector.finshAllActivity();
        }
    }
}
