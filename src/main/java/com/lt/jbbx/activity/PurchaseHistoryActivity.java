/*
 * Shows the order history as two swipeable tabs, to-be-paid and paid, each backed by its own
 * fragment. They sit under a title bar whose back image closes the screen. The activity has no
 * presenter, so createPresenter is empty.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.FragmentAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.fragment.pays.PaidFragment;
import com.lt.jbbx.fragment.pays.ToBePaidFragment;
import com.wwhbygx.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @Override
    public int setContentViewId() {
        return R.layout.purchase_history;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // The save view is not a bound field, so it is looked up directly and hidden.
        findViewById(R.id.saveOnClickView).setVisibility(View.GONE);
    }

    /**
     * Bound only to the back image, so every click that reaches this method closes the screen.
     */
    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        finish();
    }
    @Override
    protected void initData() {
        // Matches the spacer view's height to the status bar so the header is not drawn under it.
        int systemUI = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = systemUI;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.order_details));
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length: index 0 is to-be-paid and index 1 is paid.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.to_be_paid));
        titleList.add(getString(R.string.paid));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ToBePaidFragment());
        fragmentList.add(new PaidFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(fragmentAdapter);
        //ViewPager和TabLayout结合
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
