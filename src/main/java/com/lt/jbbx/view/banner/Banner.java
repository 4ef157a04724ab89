/*
 * Carousel built in code: a FrameLayout stacks a ViewPager, a bottom title TextView and a row of
 * dot indicators. Most set methods only store values. start() builds one ImageView per image,
 * fills them through the GlideImageLoader, makes the dots, installs the adapter and schedules auto
 * play. Auto play is one Runnable on a main-thread Handler that posts itself again after each page
 * change. startAutoPlay, stopAutoPlay, touch handling and attach or detach all cancel or re-post
 * that same Runnable, so no more than one is queued at a time.
 */
package com.lt.jbbx.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图（youth banner 1.4的用法）：先调用各个set方法，最后调用start()。
 * 每张图是一个ImageView，由图片加载器填充；开启自动轮播时每隔delayTime翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停轮播，抬起后继续。
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "banner";

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private boolean showTitle = true;
    private int indicatorGravity = BannerConfig.CENTER;
    /**
     * count mirrors the size of imageUrls and is set only in setImages. It drives the pages, the
     * dots and the auto-play checks.
     */
    private int count = 0;
    /**
     * isStarted stays false until start(), so attaching the view to a window or touching it before
     * start() schedules nothing.
     */
    private boolean isStarted = false;

    private List<?> imageUrls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    private List<View> indicatorViews = new ArrayList<>();

    private ViewPager viewPager;
    private LinearLayout indicator;
    private TextView bannerTitle;
    /**
     * When no loader is set, the pages are left without an image but still respond to clicks.
     */
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * The Handler uses the main looper so the task can change the ViewPager directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // The conditions are checked again each time the task runs. Turning off auto play, or
            // a count of 0 or 1, ends the loop without rescheduling.
            if (count > 1 && isAutoPlay) {
                // The modulo wraps past the last page. With count 4 on page 3, next is (3 + 1) % 4
                // = 0, so the pager goes back to the first page.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next);
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        viewPager = new ViewPager(context);
        // The ViewPager is added first so that the title and indicator, added later, are drawn
        // above it.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = dp2px(10);
        bannerTitle = new TextView(context);
        bannerTitle.setTextColor(Color.WHITE);
        bannerTitle.setSingleLine(true);
        bannerTitle.setPadding(padding, padding, padding, padding);
        bannerTitle.setVisibility(GONE);
        addView(bannerTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setVisibility(GONE);
        // The indicator gets FrameLayout params here, because setIndicator later casts them to
        // that type to change their gravity.
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // The banner listens to its own pager, so the dots and title update on manual swipes as
        // well as on auto play.
        viewPager.addOnPageChangeListener(this);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // A null list becomes empty. count is taken at this call, so a list changed afterwards
        // needs setImages again before start() for the change to take effect.
        this.imageUrls = imageUrls == null ? new ArrayList<>() : imageUrls;
        this.count = this.imageUrls.size();
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        return this;
    }

    public Banner setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /**
     * 设置翻页动画，传入PageTransformer的类，用它的无参构造创建实例。
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // Unlike the other setters, this applies to the pager at once. newInstance needs an
            // accessible no-argument constructor; on any failure the error is only logged and the
            // previous transformer stays in place.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            Log.e(TAG, "Please set the PageTransformer class");
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按已设置的图片、标题和样式生成页面并开始轮播。
     */
    public Banner start() {
        // Cancelling first lets start() be called again to rebuild with new data without leaving
        // an old task queued.
        stopAutoPlay();
        isStarted = true;
        setImageList();
        setIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        // This jumps to page 0 without animation. onPageSelected is called directly in case the
        // pager reports no change, so the first dot and title are still styled.
        viewPager.setCurrentItem(0, false);
        onPageSelected(0);
        // Auto play is posted only when isAutoPlay is on and there is more than one image.
        startAutoPlay();
        return this;
    }

    private void setImageList() {
        imageViews.clear();
        for (int i = 0; i < count; i++) {
            // position is a final copy of i so the click listener can report this page's index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image is requested once, here; the adapter only attaches views that are already
            // filled.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            }
            // 点击时再读取监听，start()之后设置的监听也有效
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(imageView);
        }
    }

    private void setIndicator() {
        indicator.removeAllViews();
        indicatorViews.clear();
        // BannerConfig.LEFT and BannerConfig.RIGHT pin the dots to the bottom left or bottom
        // right; any other value centres them.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        switch (indicatorGravity) {
            case BannerConfig.LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BannerConfig.RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        indicator.setLayoutParams(params);
        // 只有一张图或不显示指示器的样式时隐藏指示器
        if (bannerStyle == BannerConfig.NOT_INDICATOR || count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        // Dots are 8 dp squares with a 5 dp margin on each side, so neighbouring dots sit 10 dp
        // apart. Their round shape and colour come from onPageSelected.
        int size = dp2px(8);
        int margin = dp2px(5);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
            indicatorViews.add(dot);
        }
        indicator.setVisibility(VISIBLE);
    }

    /**
     * The title is shown only for these three title styles, and only when showTitle is on.
     */
    private boolean isTitleStyle() {
        return bannerStyle == BannerConfig.NUM_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private void startAutoPlay() {
        // Removing first keeps a single pending task, however often this method is called.
        handler.removeCallbacks(task);
        // isStarted matters because attaching to a window and lifting a finger can both reach this
        // method before start().
        if (isStarted && isAutoPlay && count > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches change auto play only while it is enabled. DOWN cancels the task, and UP, CANCEL
        // or OUTSIDE post it again with a full delayTime. The event is always passed on, so swipes
        // and clicks still work.
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto play resumes whenever the view is attached to a window again.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is cancelled before detaching so the Handler stops paging a banner that is no
        // longer on screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot gets a fresh oval drawable: opaque white for the selected page and
        // semi-transparent white for the others.
        for (int i = 0; i < indicatorViews.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicatorViews.get(i).setBackground(drawable);
        }
        // The title index follows the page index. When the title list is shorter than the image
        // list, pages without a title hide the title view.
        if (showTitle && isTitleStyle() && position < titles.size()) {
            bannerTitle.setText(titles.get(position));
            bannerTitle.setVisibility(VISIBLE);
        } else {
            bannerTitle.setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives (int)(27.5 + 0.5)
        // = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the number of views setImageList built, which equals count after
            // start().
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages reuse the ImageViews built in setImageList instead of creating new ones. Each
            // view must be removed in destroyItem before the pager can add it again.
            ImageView view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
