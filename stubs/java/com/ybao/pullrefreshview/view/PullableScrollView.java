/*
 * Stand-in for pullrefreshview's PullableScrollView (com.ybao.pullrefreshview), written for this
 * project: the library is not served here. A plain ScrollView; PullRefreshLayout asks it whether it
 * is at its top or bottom.
 */
package com.ybao.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView {
    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
