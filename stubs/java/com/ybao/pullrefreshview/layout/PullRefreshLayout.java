/*
 * Stand-in for pullrefreshview's PullRefreshLayout (com.ybao.pullrefreshview), written for this
 * project. Holds a BaseHeaderView, one content view (a PullableScrollView, RecyclerView, ...) and a
 * BaseFooterView as direct children, in any order. The header is laid out above the content and the
 * footer below it; a pull down while the content is at its top shows the header, and a release
 * past the header's height starts a refresh; a pull up while the content is at its bottom does the
 * same with the footer and a load. A header or footer that is not VISIBLE can't be pulled.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    private BaseHeaderView header;
    private BaseFooterView footer;
    private View content;
    private final int touchSlop;
    private float downY;
    private float lastY;
    /** How far the content is moved: > 0 pulled down (header shows), < 0 pulled up (footer shows). */
    private float offset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void findChildren() {
        header = null;
        footer = null;
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseHeaderView) {
                header = (BaseHeaderView) child;
            } else if (child instanceof BaseFooterView) {
                footer = (BaseFooterView) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        findChildren();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int h = bottom - top;
        if (header != null) {
            int hh = header.getMeasuredHeight();
            header.layout(header.getLeft(), -hh, header.getLeft() + header.getMeasuredWidth(), 0);
        }
        if (footer != null) {
            footer.layout(footer.getLeft(), h, footer.getLeft() + footer.getMeasuredWidth(),
                    h + footer.getMeasuredHeight());
        }
    }

    /** Distance to pull before a release refreshes or loads: the view's height, at least 48dp. */
    private float threshold(View v) {
        return Math.max(v.getMeasuredHeight(), 48 * getResources().getDisplayMetrics().density);
    }

    private boolean busy() {
        return (header != null && header.getState() == BaseHeaderView.REFRESHING)
                || (footer != null && footer.getState() == BaseFooterView.LOADING);
    }

    private boolean canPullDown() {
        return header != null && header.getVisibility() == VISIBLE
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return footer != null && footer.getVisibility() == VISIBLE
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!busy()) {
                    // Half of the finger's travel: the usual resistance of a pull.
                    float o = offset + (ev.getY() - lastY) / 2;
                    if (o > 0 && !canPullDown()) {
                        o = 0;
                    } else if (o < 0 && !canPullUp()) {
                        o = 0;
                    }
                    moveTo(o);
                    if (header != null) {
                        header.setState(offset <= 0 ? BaseHeaderView.NONE : offset >= threshold(header)
                                ? BaseHeaderView.LOOSENT_O_REFRESH : BaseHeaderView.PULLING);
                    }
                    if (footer != null) {
                        footer.setState(offset >= 0 ? BaseFooterView.NONE : -offset >= threshold(footer)
                                ? BaseFooterView.LOOSENT_O_LOAD : BaseFooterView.PULLING);
                    }
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!busy()) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (header != null && header.getState() == BaseHeaderView.LOOSENT_O_REFRESH) {
            moveTo(header.getMeasuredHeight());
            header.startRefresh();
        } else if (footer != null && footer.getState() == BaseFooterView.LOOSENT_O_LOAD) {
            moveTo(-footer.getMeasuredHeight());
            footer.startLoad();
        } else {
            if (header != null) {
                header.setState(BaseHeaderView.NONE);
            }
            if (footer != null) {
                footer.setState(BaseFooterView.NONE);
            }
            moveTo(0);
        }
    }

    private void moveTo(float o) {
        offset = o;
        scrollTo(0, -Math.round(o));
    }

    /** Called by the header's stopRefresh and the footer's stopLoad: moves the content back. */
    void close() {
        if (!busy()) {
            moveTo(0);
        }
    }
}
