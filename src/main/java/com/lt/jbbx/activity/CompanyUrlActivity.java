/*
 * Shows a company in two swipeable tabs: a detail page built from the launching intent's url, id
 * and name extras, and a purchase list built from the name alone. Before that, initView sizes a
 * placeholder view to the status bar height. For users whose stored is_vip value is not the string
 * "1", it also shows a dialog whose callback always finishes the activity, first opening the
 * membership purchase screen when the flag is 2. The back image click also calls finish.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.FragmentAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.fragment.company.CompanyDetailFragment;
import com.lt.jbbx.fragment.company.CompanyPurchaseFragment;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.CheckVipDialog;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.wwhbygx.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyUrlActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {


    @BindView(R.id.includeView)
    View mView;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int setContentViewId() {
        return R.layout.activity_company;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        // Comparing from the literal side means a null stored value does not throw and is treated
        // as non-member.
        if (!"1".equals(SharedPreferenceUtils.getInstance(mContext).getString("is_vip"))) {
            new CheckVipDialog(this, new CheckVipDialog.ClickListener() {
                @Override
                public void click(int flag) {
                    if (flag == 2) {
                        startActivity(BuyMemberActivity.class);
                    }
                    finish();
                }
            }).show();
        }
    }

    @OnClick(R.id.imageOnClickView)
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    protected void initData() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.company_detail));
        titleList.add(getString(R.string.activity_bidding));
        List<Fragment> fragmentList = new ArrayList<>();
        // Both lists are built in the same order, so each title sits at the same index as its
        // fragment: 0 is the detail page and 1 is the purchase list.
        fragmentList.add(new CompanyDetailFragment(getIntent().getStringExtra("url"), getIntent().getStringExtra("id"), getIntent().getStringExtra("name")));
        fragmentList.add(new CompanyPurchaseFragment(getIntent().getStringExtra("name")));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(fragmentAdapter);
        // Called after setAdapter, so the pager already has its adapter when the tab layout is
        // linked to it.
        mTabLayout.setupWithViewPager(mViewPager);
    }


}
