package com.welnovo.cpxjbc.weight.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child (the list). A drag of more than DRAG_THRESHOLD_DP down while the list
 * is at its top, or up while it is at its end, shows the top or bottom indicator and, on release,
 * calls onPullDownToRefresh or onPullUpToRefresh. No pull starts while an indicator is showing.
 */
public class SwipeRefreshPlus extends FrameLayout {

    private static final int DRAG_THRESHOLD_DP = 48;

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private final ProgressBar topBar;
    private final ProgressBar bottomBar;
    private final float threshold;
    private OnRefreshListener listener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SwipeRefreshPlus(Context context) {
        this(context, null);
    }

    public SwipeRefreshPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = DRAG_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        topBar = addIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bottomBar = addIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /**
     * Every child goes to the bottom, so the list (added after the two indicators) stays under them.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, 0, params);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefresh(boolean refresh) {
        topBar.setVisibility(refresh ? VISIBLE : GONE);
    }

    public void setLoadMore(boolean loadMore) {
        bottomBar.setVisibility(loadMore ? VISIBLE : GONE);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != topBar && child != bottomBar) {
                return child;
            }
        }
        return null;
    }

    private boolean busy() {
        return topBar.getVisibility() == VISIBLE || bottomBar.getVisibility() == VISIBLE;
    }

    /**
     * Follows one gesture and fires the listener on release after a pull.
     */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                View target = target();
                if (pull == 0 && target != null && listener != null && !busy()) {
                    float dy = ev.getY() - downY;
                    if (dy > threshold && !target.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -threshold && !target.canScrollVertically(1)) {
                        pull = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == 1) {
                    setRefresh(true);
                    listener.onPullDownToRefresh();
                } else if (pull == -1) {
                    setLoadMore(true);
                    listener.onPullUpToRefresh();
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }
}
