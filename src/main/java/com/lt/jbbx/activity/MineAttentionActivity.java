/*
 * Shows the user's followed items as three swipeable pages, each a fragment held by a ViewPager
 * and labelled by a TabLayout, under a title bar whose back image closes the screen. initView
 * binds the views and initData sizes the status-bar spacer and wires the pager, so initData needs
 * initView to have run first.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.FragmentAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.fragment.attention.BuiltFragment;
import com.lt.jbbx.fragment.attention.SuccessBidFragment;
import com.lt.jbbx.fragment.attention.TenderFragment;
import com.wwhbygx.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineAttentionActivity extends BaseActivity implements View.OnClickListener {
    private View mView;
    private TextView mTitleTextView, mSaveTextView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;


    @Override
    public int setContentViewId() {
        return R.layout.mine_attention;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        mView = findViewById(R.id.itemAttentionView);
        mTitleTextView = findViewById(R.id.titleTextView);
        mSaveTextView = findViewById(R.id.saveOnClickView);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        // Only the back image gets this listener, so onClick needs no id check.
        findViewById(R.id.imageOnClickView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        // The spacer view takes the status-bar height, so the title bar sits just below the status
        // bar.
        int statusBarHeight1 = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setText(getString(R.string.mine_att));
        // Titles and fragments are matched by index, so both lists must grow together.
        List<String> titleList = new ArrayList<>();
        titleList.add("招标项目");
        titleList.add("招标意向");
        titleList.add("综合商机");
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(new TenderFragment());
        fragmentList.add(new SuccessBidFragment());
        fragmentList.add(new BuiltFragment());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // A limit of 3 with three pages keeps every fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(fragmentAdapter);
        // The tab labels come from the adapter's titles, so no tabs are added by hand.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
