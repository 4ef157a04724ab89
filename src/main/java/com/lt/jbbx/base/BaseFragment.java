/*
 * Base for the app's fragments, typed by its presenter. onCreateView inflates and binds the
 * layout. onViewCreated then calls createPresenter, initView and initData in that order.
 * onDestroyView releases the presenter and the binding, so this set-up and tear-down repeat each
 * time the view is recreated. The navigation helpers build intents from the context that was
 * stored when the fragment was attached.
 */
package com.lt.jbbx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描述：Fragment基类。加载布局、绑定控件，然后依次 createPresenter、initView、initData。
 */
public abstract class BaseFragment<P> extends Fragment {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The navigation helpers use this context, so they need the fragment to have been attached
        // first.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once for each view creation, so the presenter is rebuilt when the view is recreated
        // and released in onDestroyView.
        createPresenter();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a BasePresenter is released; a presenter of any other type is left alone.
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
        startActivity(new Intent(mContext, cls));
    }

    /**
     * Same as startActivity(Class); both open cls with no extras.
     */
    public void gotoAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void gotoActBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
