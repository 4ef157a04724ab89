// Stand-in for the app maker's com.lt.pulltorefresh library (PullToRefreshLayout), written from its
// callers: a FrameLayout around one scrolling child. Dragging down while the child is at its top, or
// up while it is at its end, past a threshold calls refresh() / loadMore(); no header or footer art.
package com.lt.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_DOWN = 1;
    private static final int DIRECTION_UP = -1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mThreshold;

    private BaseRefreshListener mListener;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;

    private float mDownY;
    private int mDirection = DIRECTION_NONE;
    private float mOffset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void autoRefresh() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.refresh();
                }
            }
        });
    }

    public void finishRefresh() {
        resetContent();
    }

    public void finishLoadMore() {
        resetContent();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = DIRECTION_NONE;
                mOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mCanRefresh && !content.canScrollVertically(-1)) {
                    mDirection = DIRECTION_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mCanLoadMore && !content.canScrollVertically(1)) {
                    mDirection = DIRECTION_UP;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDirection = DIRECTION_NONE;
                mOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mDirection == DIRECTION_NONE) {
                    if (dy > mTouchSlop && mCanRefresh && !content.canScrollVertically(-1)) {
                        mDirection = DIRECTION_DOWN;
                    } else if (dy < -mTouchSlop && mCanLoadMore && !content.canScrollVertically(1)) {
                        mDirection = DIRECTION_UP;
                    } else {
                        return true;
                    }
                    mDownY = event.getY();
                    dy = 0;
                }
                // Half of the finger's travel moves the content, so the pull feels damped.
                mOffset = mDirection == DIRECTION_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                content.setTranslationY(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = mDirection;
                float offset = mOffset;
                mDirection = DIRECTION_NONE;
                mOffset = 0;
                resetContent();
                if (released && mListener != null) {
                    if (direction == DIRECTION_DOWN && offset >= mThreshold) {
                        mListener.refresh();
                    } else if (direction == DIRECTION_UP && -offset >= mThreshold) {
                        mListener.loadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void resetContent() {
        View content = content();
        if (content != null && content.getTranslationY() != 0) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }
}
