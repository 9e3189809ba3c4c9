/*
 * Stand-in for pullrefreshview's BaseHeaderView (com.ybao.pullrefreshview), written for this
 * project. The header that sits above the content inside a PullRefreshLayout (a direct child).
 * Subclasses show the state they are told of in onStateChange.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public abstract class BaseHeaderView extends RelativeLayout {
    /** Idle, or back to idle after stopRefresh. */
    public static final int NONE = 0;
    /** Pulled down, not yet far enough to refresh on release. */
    public static final int PULLING = 1;
    /** Pulled far enough: a release starts the refresh. */
    public static final int LOOSENT_O_REFRESH = 2;
    /** onRefresh has been called; stopRefresh ends it. */
    public static final int REFRESHING = 3;

    public interface OnRefreshListener {
        void onRefresh(BaseHeaderView baseHeaderView);
    }

    private OnRefreshListener onRefreshListener;
    private int state = NONE;

    public BaseHeaderView(Context context) {
        super(context);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called on every change of state (NONE, PULLING, LOOSENT_O_REFRESH, REFRESHING). */
    protected abstract void onStateChange(int state);

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        if (this.state != state) {
            this.state = state;
            onStateChange(state);
        }
    }

    /** Enters REFRESHING and calls the listener (the layout does this on a release past the header). */
    void startRefresh() {
        setState(REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** Ends the refresh: back to NONE, and the layout closes the header. */
    public void stopRefresh() {
        setState(NONE);
        ViewParent parent = getParent();
        if (parent instanceof PullRefreshLayout) {
            ((PullRefreshLayout) parent).close();
        }
    }
}
