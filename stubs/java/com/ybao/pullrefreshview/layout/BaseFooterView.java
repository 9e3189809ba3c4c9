/*
 * Stand-in for pullrefreshview's BaseFooterView (com.ybao.pullrefreshview), written for this
 * project. The footer that sits below the content inside a PullRefreshLayout (a direct child).
 * Subclasses show the state they are told of in onStateChange.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public abstract class BaseFooterView extends RelativeLayout {
    /** Idle, or back to idle after stopLoad. */
    public static final int NONE = 0;
    /** Pulled up, not yet far enough to load on release. */
    public static final int PULLING = 1;
    /** Pulled far enough: a release starts the load. */
    public static final int LOOSENT_O_LOAD = 2;
    /** onLoad has been called; stopLoad ends it. */
    public static final int LOADING = 3;

    public interface OnLoadListener {
        void onLoad(BaseFooterView baseFooterView);
    }

    private OnLoadListener onLoadListener;
    private int state = NONE;

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called on every change of state (NONE, PULLING, LOOSENT_O_LOAD, LOADING). */
    protected abstract void onStateChange(int state);

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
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

    /** Enters LOADING and calls the listener (the layout does this on a release past the footer). */
    void startLoad() {
        setState(LOADING);
        if (onLoadListener != null) {
            onLoadListener.onLoad(this);
        }
    }

    /** Ends the load: back to NONE, and the layout closes the footer. */
    public void stopLoad() {
        setState(NONE);
        ViewParent parent = getParent();
        if (parent instanceof PullRefreshLayout) {
            ((PullRefreshLayout) parent).close();
        }
    }
}
