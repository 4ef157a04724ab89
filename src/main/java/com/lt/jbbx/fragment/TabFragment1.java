/*
 * Drives the home tab: a scroll view with a banner, an eight-item shortcut grid, a horizontal list
 * of hot search terms and a three-page ViewPager of listing fragments, wrapped by a
 * pull-to-refresh layout. Pull-to-refresh and load-more are forwarded to the child page that
 * viewPageIndex names, and onPageSelected keeps that index current. initView builds the views,
 * registers with EventBus, fetches the hot terms and asks for location permission. Location
 * results and SelectCityEvent broadcasts both end up in the address label. onDestroy unregisters
 * from EventBus, and onDestroyView clears the static refresh-layout reference.
 */
package com.lt.jbbx.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.activity.AddressSelectListActivity;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.HomeSearchActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.activity.WinTheBidActivity;
import com.lt.jbbx.adapter.FragmentAdapter;
import com.lt.jbbx.adapter.GridViewAdapter;
import com.lt.jbbx.adapter.base.CommonRvAdapter;
import com.lt.jbbx.adapter.base.CommonViewHolder;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.Get_hotBean;
import com.lt.jbbx.entity.event.SelecrTabEvent;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DingWeiUtils;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.AutofitViewPager;
import com.lt.jbbx.view.InterceptScrollView;
import com.lt.jbbx.view.MyGridView;
import com.lt.jbbx.view.banner.Banner;
import com.lt.jbbx.view.banner.GlideImageLoader;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;
import com.wwhbygx.tablayout.TabLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, grid-item, scroll, refresh and page-change listener; the ButterKnife
 * annotations further down route view clicks to onClick and grid taps to onItemClick.
 */
public class TabFragment1 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, InterceptScrollView.ScrollChangedListener, BaseRefreshListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_pager) AutofitViewPager mViewPager;
    @BindView(R.id.tab_title) TabLayout mTabLayout;
    @BindView(R.id.interceptScrollView) InterceptScrollView mInterceptScrollView;
    @BindView(R.id.gridView) MyGridView mGridView;
    @BindView(R.id.tabarLinearLayout) LinearLayout mTabarLinearLayout;
    @BindView(R.id.searchContentEditText) EditText mSearchContentEditText;
    @BindView(R.id.banner) Banner banner;

    /**
     * Holds the three child pages in tab order, so index i matches ViewPager page i and the value
     * of viewPageIndex read by refresh and loadMore.
     */
    private List<Fragment> mFragmentList;
    private ZbxmFragment mBiddingFragment;
    private ZczxFragment mZczxFragment;
    private ZhsjFragment mZhsjFragment;

    private View mBarView, includeView;
    /**
     * Has eight entries, one per grid position, filled in initData; onItemClick only checks that
     * the list is non-null and routes by position itself.
     */
    private List<Class> mActivityList;
    @BindView(R.id.addressTextView) TextView mAddressTextView;
    @BindView(R.id.ivHot) ImageView ivHot;
    @BindView(R.id.rcyList) RecyclerView rcyList;
    private CommonRvAdapter mAdapter;
    @BindView(R.id.mView) View mView;
    /**
     * Static, so every instance shares it; initView overwrites it, and onDestroyView clears it
     * only for the instance that owns that layout.
     */
    public static PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.openVipImageView) ImageView openVipImageView;

    @Override protected int getLayoutId() {
        return R.layout.index_fragment;
    }

    @Override
    public void createPresenter() {

    }

    /**
     * Called by the pull-to-refresh layout and forwarded to the child for the current page. For
     * example, after swiping to page 1 it calls mZczxFragment.refresh(). Any index outside 0 to 2
     * does nothing.
     */
    @Override
    public void refresh() {
        switch (viewPageIndex) {
            case 0:
                if (mBiddingFragment != null) {
                    mBiddingFragment.refresh();
                }
                break;
            case 1:
                if (mZczxFragment != null) {
                    mZczxFragment.refresh();
                }
                break;
            case 2:
                if (mZhsjFragment != null) {
                    mZhsjFragment.refresh();
                }
                break;
        }
    }

    /**
     * Uses the same page dispatch as refresh, but calls each child's more() to load the next
     * batch.
     */
    @Override
    public void loadMore() {
        switch (viewPageIndex) {
            case 0:
                if (mBiddingFragment != null) {
                    mBiddingFragment.more();
                }
                break;
            case 1:
                if (mZczxFragment != null) {
                    mZczxFragment.more();
                }
                break;
            case 2:
                if (mZhsjFragment != null) {
                    mZhsjFragment.more();
                }
                break;
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initView() {
        ((InterceptScrollView) Objects.requireNonNull(getView()).findViewById(R.id.interceptScrollView)).setScrollChangedListener(this);
        // A colour of 0 is fully transparent, so tapped grid items show no selection highlight.
        mGridView.setSelector(new ColorDrawable(0));

        // Writes the static field, so whichever instance ran initView last owns it.
        mPullToRefreshLayout = getView().findViewById(R.id.pullToRefreshLayout);

        // Inflated without a parent, so the bar stays detached until onScrollChanged adds it to
        // the pinned bar container.
        mBarView = LayoutInflater.from(getContext()).inflate(R.layout.include_bar, null);
        includeView = Objects.requireNonNull(mBarView).findViewById(R.id.includeView);

        mPullToRefreshLayout.setRefreshListener(this);

        // Sizes the spacer view to the status-bar height, so the content below it starts beneath
        // the status bar.
        int h = getStatusBarHeight(Objects.requireNonNull(getContext()));
        ViewGroup.LayoutParams param = mView.getLayoutParams();  //取控件当前的布局参数
        param.height = h;
        mView.setLayoutParams(param);


        // Labels and icons are paired by index and must stay the same length; each item's grid
        // position is what onItemClick switches on.
        String[] bottomStr = new String[]{"综合服务", "招标项目", "招标意向", "综合商机", "认证企业", "商机管理", "商学院", "免费会员"};
        int[] iconId = new int[]{R.mipmap.ico_index_1, R.mipmap.ico_index_2, R.mipmap.ico_index_3, R.mipmap.ico_index_4,
                R.mipmap.ico_index_5, R.mipmap.ico_index_6, R.mipmap.ico_index_7, R.mipmap.ico_index_8};

        GridViewAdapter simLoginAdapter = new GridViewAdapter(getContext(), bottomStr, iconId);
        mGridView.setAdapter(simLoginAdapter);

        mFragmentList = new ArrayList<>();
        mBiddingFragment = new ZbxmFragment();
        mZczxFragment = new ZczxFragment();
        mZhsjFragment = new ZhsjFragment();
        mFragmentList.add(mBiddingFragment);
        mFragmentList.add(mZczxFragment);
        mFragmentList.add(mZhsjFragment);
        // A limit of 3 exceeds the two other pages, so all three pages are kept while switching
        // and the child references used by refresh and loadMore stay attached.
        mViewPager.setOffscreenPageLimit(3);


        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("招标项目");
        mTitleList.add("招标意向");
        mTitleList.add("综合商机");

        // Titles are matched to fragments by index, so both lists must keep the same order.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);

        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);

        // EventBus throws when the same subscriber registers twice, so this check lets initView
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRV();
        // Writes its response into mAdapter, so it must come after initRV has created the adapter.
        get_hot();
        Glide.with(mContext).asGif()
                .load(R.drawable.ico_hot_index)
                .into(ivHot);

        //轮播图
        List<Integer> strings = new ArrayList<>();
        // Two local images; the title list beside them has one empty title per image, and titles
        // are hidden anyway.
        strings.add(R.mipmap.ico_banner1);
        strings.add(R.mipmap.ico_banner2);
        List<String> title = new ArrayList<>();
        title.add("");
        title.add("");

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(strings);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(title);
        banner.setShowTitle(false);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Every slide opens BuyMemberActivity; the position is ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override public void OnBannerClick(int position) {
                startActivity(BuyMemberActivity.class);
            }
        });


        //定位权限申请
        AndPermission.with(getContext())
                .runtime()
                .permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(Object data) {
                        // The listener is set before getLocation starts the request, so the first
                        // result already has a receiver.
                        DingWeiUtils.setGetLocationListener(new DingWeiUtils.GetLocationListener() {
                            @Override
                            public void getLocation(final AMapLocation aMapLocation) {
                                // A null location result is dropped without any message.
                                if (aMapLocation != null) {
                                    Log.e("code", "code 测试定位 " + aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                                    // View.post runs the text update on the UI thread, whatever
                                    // thread delivered the location.
                                    mAddressTextView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAddressTextView.setText("" + aMapLocation.getDistrict());
                                        }
                                    });
                                    // Broadcasts the new place to SelectCityEvent subscribers; the
                                    // three writes below store city, district and province under
                                    // "shi", "area" and "sheng".
                                    EventBus.getDefault().post(new SelectCityEvent(aMapLocation.getProvince(), aMapLocation.getCity(), "" + aMapLocation.getDistrict()));
                                    SharedPreferenceUtils.getInstance(mContext).putString("shi", aMapLocation.getCity());
                                    SharedPreferenceUtils.getInstance(mContext).putString("area", "" + aMapLocation.getDistrict());
                                    SharedPreferenceUtils.getInstance(mContext).putString("sheng", "" + aMapLocation.getProvince());
                                }

                            }
                        });
                        DingWeiUtils.getLocation(getContext());
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(Object data) {
                        // Without the permission no location is requested, and the address label
                        // keeps its current text.
                        Toast.makeText(getContext(), "请开启定位权限", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }

    /**
     * Index of the selected page; starts at 0 to match the first page the ViewPager shows.
     */
    private int viewPageIndex = 0;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        // Only the index is kept; refresh and loadMore read it later.
        viewPageIndex = index;
        Fragment mFragment = mFragmentList.get(index);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Set to true whenever the scroll is below the threshold, meaning the pinned bar is detached;
     * it gates addView so the bar is added once per upward crossing, not on every scroll event.
     */
    private boolean isScrollView = false;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The threshold is DpUtils.dp2px(140.0F). At or past it the pinned copy of the bar is
        // shown; below it the bar is removed and hidden.
        if (t >= DpUtils.dp2px(140.0F)) {
            if (isScrollView) {
                isScrollView = false;
                int h = getStatusBarHeight(Objects.requireNonNull(getContext()));
                ViewGroup.LayoutParams param = mView.getLayoutParams();
                param.height = h;
                // Reuses mView's layout params with the status-bar height, so the pinned bar's
                // inner spacer also clears the status bar.
                includeView.setLayoutParams(param);

                mTabarLinearLayout.addView(mBarView);
            }
            mTabarLinearLayout.setVisibility(View.VISIBLE);
        } else if (t < DpUtils.dp2px(140.0F)) {
            // Runs on every scroll below the threshold; removeView on a view that is not a child
            // leaves the layout unchanged.
            isScrollView = true;
            mTabarLinearLayout.removeView(mBarView);
            mTabarLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a horizontal list of hot terms in which each item shows one term and opens
     * HomeSearchActivity with that term under "search". The list starts with the adapter's default
     * empty view until get_hot fills it.
     */
    private void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_index_hot) {
            @Override
            protected void convert(final CommonViewHolder holder, final String bean, int pos) {
                LinearLayout llLayout = (LinearLayout) holder.getView(R.id.llLayout);
                holder.setText(R.id.tvHot, StringUtil.getString(bean));
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent intent = new Intent(mContext, HomeSearchActivity.class);
                        intent.putExtra("search", StringUtil.getString(bean));
                        TabFragment1.this.startActivity(intent);

                    }
                });
            }

        };
        mAdapter.setDefEmptyView(mContext);
        rcyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcyList.setAdapter(mAdapter);
    }


    //获取热点信息等
    private void get_hot() {

        // onRun performs the request and stores the raw body in string; onUiRun then parses it.
        // With no network or a failed request, string stays null and onUiRun returns without
        // touching the list.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {

                        String url = "/Company/Company/get_hot";

                        string = HttpUtils.getBaseDataReturn(url, basePost);
                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // An error value of 0 means success; any other value shows the server's
                    // message field as a toast.
                    int error = jsonObject.getInt("error");
                    if (error == 0) {

                        Get_hotBean bean = HttpUtils.fromJson(string, Get_hotBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            return;
                        }
                        // The data field is a comma-separated string; for example, "a,b,c" gives
                        // three list items, each passed through StringUtil.getString before
                        // display.
                        String[] s = bean.getData().split(",");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < s.length; i++) {
                            list.add(StringUtil.getString(s[i]));
                        }

                        mAdapter.setNewData(list);

                    } else {
                        ToastUtil.show(mContext, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();

    }


    @Override
    protected void initData() {
        // Entries mirror the eight grid positions, with WinTheBidActivity at positions 1 to 3 and
        // null elsewhere; no entry is read by index.
        mActivityList = new ArrayList<>();
        mActivityList.add(null);
        mActivityList.add(WinTheBidActivity.class);
        mActivityList.add(WinTheBidActivity.class);
        mActivityList.add(WinTheBidActivity.class);
        mActivityList.add(null);
        mActivityList.add(null);
        mActivityList.add(null);
        mActivityList.add(null);
    }

    @OnClick({R.id.openVipImageView, R.id.addressTextView, R.id.searchTextView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTextView:
                // Empty or whitespace-only input opens nothing; otherwise the text is passed on
                // untrimmed.
                if (!TextUtils.isEmpty(mSearchContentEditText.getText().toString().trim())) {
                    Intent intent = new Intent(mContext, HomeSearchActivity.class);
                    intent.putExtra("search", mSearchContentEditText.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.addressTextView:
                gotoAct(AddressSelectListActivity.class);
                break;
            case R.id.openVipImageView:
                goMfhy();
                break;
        }
    }

    @OnItemClick(R.id.gridView)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // No grid tap has any effect until initData has created mActivityList.
        if (mActivityList != null) {
            // Positions 0 and 5 switch to another main tab by posting SelecrTabEvent with 2 and 1
            // respectively. Positions 1 to 3 open WinTheBidActivity, each with its own type label
            // in the bundle; for example, position 2 passes the second label.
            if (pos == 0) {
                EventBus.getDefault().post(new SelecrTabEvent(2));
            } else if (pos == 5) {
                EventBus.getDefault().post(new SelecrTabEvent(1));
            } else {
                switch (pos) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "招标项目");
                        gotoActBundle(WinTheBidActivity.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("type", "政策中心");
                        gotoActBundle(WinTheBidActivity.class, bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("type", "综合商机");
                        gotoActBundle(WinTheBidActivity.class, bundle);
                        break;
                    case 4:
                        bundle = new Bundle();
                        // Opens H5UrlActivity on the page at MyEntity.QYRZ with a fixed title.
                        bundle.putString("url", MyEntity.QYRZ);
                        bundle.putString("title", "企业认证");
                        gotoActBundle(H5UrlActivity.class, bundle);
                        break;
                    case 6:
                        // Opens UrlActivity on a fixed page address, passing a title and isDisplay
                        // set to false as extras.
                        Intent intent = new Intent(mContext, UrlActivity.class);
                        intent.putExtra("title", "商学院");
                        intent.putExtra("isDisplay", false);
                        intent.putExtra("url", "https://academy.example/#/");
                        startActivity(intent);
                        break;
                    case 7:
                        goMfhy();
                        break;
                }
            }

        }

    }

    /**
     * Runs on the main thread, so the label can be set directly. Events of type 1 are ignored;
     * otherwise the most specific non-empty place is shown: area, else city, else province.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(SelectCityEvent event) {
        if (event != null) {
            if (event.getType() == 1) {
                return;
            }
            if (!StringUtil.isEmpty(event.getArea())) {
                mAddressTextView.setText(StringUtil.getString(event.getArea()));
            } else if (!StringUtil.isEmpty(event.getCity())) {
                mAddressTextView.setText(StringUtil.getString(event.getCity()));
            } else {
                mAddressTextView.setText(StringUtil.getString(event.getProvince()));
            }
        }
    }

    @Override public void onDestroyView() {
        // Drop the shared reference only if it still points at this instance's layout.
        if (getView() != null && mPullToRefreshLayout == getView().findViewById(R.id.pullToRefreshLayout)) {
            mPullToRefreshLayout = null;
        }
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps the subscription across a view rebuild;
        // the check in initView then skips registering again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override public void onStart() {
        super.onStart();
    }

    /**
     * Opens H5UrlActivity at MyEntity.MFHY, with openid and token from shared preferences appended
     * as query parameters. Both the VIP image and grid position 7 use it.
     */
    private void goMfhy() {
        Bundle bundle = new Bundle();
        bundle.putString("url", MyEntity.MFHY + "?openid=" + SharedPreferenceUtils.getInstance(getContext()).getString("openid") + "&token=" + SharedPreferenceUtils.getInstance(getContext()).getString("token"));
        bundle.putString("title", "分享获取会员");
        gotoActBundle(H5UrlActivity.class, bundle);
    }

}
