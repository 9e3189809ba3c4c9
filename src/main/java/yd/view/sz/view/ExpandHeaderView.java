/*
 * Builds the header that the pull-refresh layout shows above a list. It is one centred TextView,
 * and the base class changes its wording through onStateChange as the user pulls down, passes the
 * release point and waits for the refresh.
 */
package yd.view.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ybao.pullrefreshview.layout.BaseHeaderView;

/**
 * The pull-to-refresh header: one line of text telling the state of the pull.
 */
public class ExpandHeaderView extends BaseHeaderView {
    private TextView text;

    public ExpandHeaderView(Context context) {
        this(context, null);
    }

    public ExpandHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // 15 dp converted to pixels. On a density-3 screen this gives 15 * 3 = 45 px above and
        // below the text, and the cast drops any fraction.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(text, lp);
        // Sets the idle prompt at once, so the header is never blank before the base class reports
        // its first state.
        onStateChange(NONE);
    }

    @Override
    protected void onStateChange(int state) {
        switch (state) {
            case LOOSENT_O_REFRESH:
                text.setText("松开刷新");
                break;
            case REFRESHING:
                text.setText("正在刷新...");
                break;
            // NONE, and every state not named above, shows the pull-down prompt.
            default:
                text.setText("下拉刷新");
                break;
        }
    }
}
