// Stand-in for the app maker's com.lt.navigation library (EasyNavigationBar), written from its
// callers: a vertical LinearLayout with a fragment container above a row of bottom tabs (icon, title,
// red hint dot and count badge), configured builder-style and made by build().
package com.lt.navigation.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private final FrameLayout mContainer;
    private final LinearLayout mTabRow;

    private String[] mTitleItems = new String[0];
    private int[] mNormalIconItems;
    private int[] mSelectIconItems;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mTabTextSize = 12;
    private int mNormalTextColor = Color.parseColor("#666666");
    private int mSelectTextColor = Color.parseColor("#333333");
    private int mNavigationBackground = Color.WHITE;
    private int mNavigationHeight = 50;

    private final List<ImageView> mIconViews = new ArrayList<>();
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<View> mHintViews = new ArrayList<>();
    private final List<TextView> mCountViews = new ArrayList<>();
    private int mSelected = 0;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        addView(mTabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mNavigationHeight)));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        mTitleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        mNormalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        mSelectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        mNormalTextColor = resolveColor(normalTextColor);
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        mSelectTextColor = resolveColor(selectTextColor);
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        mNavigationBackground = resolveColor(navigationBackground);
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        mNavigationHeight = navigationHeight;
        return this;
    }

    public void build() {
        mTabRow.removeAllViews();
        mIconViews.clear();
        mTitleViews.clear();
        mHintViews.clear();
        mCountViews.clear();
        mTabRow.setBackgroundColor(mNavigationBackground);
        mTabRow.getLayoutParams().height = dp(mNavigationHeight);
        for (int i = 0; i < mTitleItems.length; i++) {
            mTabRow.addView(createTab(i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mFragmentManager != null && mFragmentList != null && !mFragmentList.isEmpty()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragmentList.size(); i++) {
                Fragment fragment = mFragmentList.get(i);
                transaction.add(mContainer.getId(), fragment, "navigation_tab_" + i);
                if (i != mSelected) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }
        updateTabs();
    }

    public EasyNavigationBar selectTab(int position) {
        if (position < 0 || position >= mTitleItems.length) {
            return this;
        }
        mSelected = position;
        if (mFragmentManager != null && mFragmentList != null && position < mFragmentList.size()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragmentList.size(); i++) {
                Fragment fragment = mFragmentList.get(i);
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        updateTabs();
        return this;
    }

    /** Shows or hides the small red dot on a tab. */
    public EasyNavigationBar setHintPoint(int position, boolean isShow) {
        if (position >= 0 && position < mHintViews.size()) {
            boolean countShown = mCountViews.get(position).getVisibility() == View.VISIBLE;
            mHintViews.get(position).setVisibility(isShow && !countShown ? View.VISIBLE : View.GONE);
            if (!isShow) {
                mCountViews.get(position).setVisibility(View.GONE);
            }
        }
        return this;
    }

    /** Shows a red badge with the count on a tab; a count of 0 or less hides it. */
    public EasyNavigationBar setMsgPointCount(int position, long count) {
        if (position >= 0 && position < mCountViews.size()) {
            TextView countView = mCountViews.get(position);
            if (count > 0) {
                countView.setText(count > 99 ? "99+" : String.valueOf(count));
                countView.setVisibility(View.VISIBLE);
                mHintViews.get(position).setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    private View createTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        tab.setContentDescription(mTitleItems[position]);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setText(mTitleItems[position]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(2), 0, 0);
        column.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View hint = new View(context);
        hint.setBackground(redShape(dp(4)));
        hint.setVisibility(View.GONE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(8), dp(8),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        hintParams.topMargin = dp(4);
        hintParams.leftMargin = dp(14);
        tab.addView(hint, hintParams);

        TextView count = new TextView(context);
        count.setBackground(redShape(dp(8)));
        count.setTextColor(Color.WHITE);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth(dp(16));
        count.setPadding(dp(3), 0, dp(3), 0);
        count.setVisibility(View.GONE);
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        countParams.topMargin = dp(2);
        countParams.leftMargin = dp(20);
        tab.addView(count, countParams);

        mIconViews.add(icon);
        mTitleViews.add(title);
        mHintViews.add(hint);
        mCountViews.add(count);
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < mTitleViews.size(); i++) {
            boolean selected = i == mSelected;
            mTitleViews.get(i).setTextColor(selected ? mSelectTextColor : mNormalTextColor);
            int[] icons = selected ? mSelectIconItems : mNormalIconItems;
            if (icons != null && i < icons.length) {
                mIconViews.get(i).setImageResource(icons[i]);
            }
            mTabRow.getChildAt(i).setSelected(selected);
        }
    }

    private GradientDrawable redShape(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.RED);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Values that look like app resource ids (0x7f......) are read as colour resources. */
    private int resolveColor(int value) {
        if ((value >>> 24) == 0x7f) {
            try {
                return ContextCompat.getColor(getContext(), value);
            } catch (Resources.NotFoundException e) {
                return value;
            }
        }
        return value;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
