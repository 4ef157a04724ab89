/*
 * Shows a screen with a status-bar spacer, a title bar with a back button and an "add" action, and
 * two tabs that page between fragments. initView looks up the views and registers this activity as
 * the click listener for the back and add views. initData reads the fields that initView assigns,
 * so initView has to run first. initData sizes the spacer, fills the title bar, and builds two
 * lists of tab titles and fragments that go into one pager adapter. The tab layout is then tied to
 * that pager.
 */
package com.lt.jbbx.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.FragmentAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.fragment.OpponentDynamicsFragment;
import com.lt.jbbx.fragment.OpponentMonitoringFragment;
import com.lt.jbbx.utils.DpUtils;
import com.wwhbygx.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself, so one onClick method serves both views that initView
 * registers.
 */
public class OpponentMonitoringActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mView;
    private TextView mTitleTextView, mAddTextView;

    @Override
    public void onClick(View v) {
        // The back image closes the screen, and the save view, whose text initData sets to the
        // "add" string, opens the add screen.
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.saveOnClickView:
                startActivity(AddOpponentMonitoringActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // Makes the spacer exactly as tall as the status bar, so the title bar below it starts
        // under the status bar.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.opponent_monitoring));
        mAddTextView.setText(getString(R.string.add_to));
        Drawable drawable = getResources().getDrawable(R.mipmap.add);
        // setCompoundDrawables draws a drawable inside its bounds, so the bounds are set to the
        // drawable's minimum size first. Without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mAddTextView.setCompoundDrawablePadding(DpUtils.dp2px(5));
        mAddTextView.setCompoundDrawables(drawable, null, null, null);

        // Titles and fragments are matched by index. Title 0 labels OpponentMonitoringFragment and
        // title 1 labels OpponentDynamicsFragment, so the two lists must keep the same order and
        // length.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.opponent_monitoring));
        titleList.add(getString(R.string.opponent_dynamics));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OpponentMonitoringFragment());
        fragmentList.add(new OpponentDynamicsFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(fragmentAdapter);
        // Links the tab strip to the pager after the adapter is set, so selecting a tab and
        // swiping the pager stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initView() {
        mView = findViewById(R.id.itemAttentionView);
        mTitleTextView = findViewById(R.id.titleTextView);
        // The same view is both the add button's text holder and its click target.
        mAddTextView = findViewById(R.id.saveOnClickView);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.imageOnClickView).setOnClickListener(this);
        findViewById(R.id.saveOnClickView).setOnClickListener(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.opponent_monitoring;
    }

    /**
     * Creates no presenter, because this activity issues no requests of its own.
     */
    @Override
    public void createPresenter() {

    }
}
