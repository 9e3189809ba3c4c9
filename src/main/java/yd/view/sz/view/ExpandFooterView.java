/*
 * Builds the footer that the pull-refresh layout shows below a list. It is one centred TextView,
 * and the base class changes its wording through onStateChange as the user pulls up, passes the
 * release point and waits for the load.
 */
package yd.view.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ybao.pullrefreshview.layout.BaseFooterView;

/**
 * The pull-up-to-load footer: one line of text telling the state of the pull.
 */
public class ExpandFooterView extends BaseFooterView {
    private TextView text;

    public ExpandFooterView(Context context) {
        this(context, null);
    }

    public ExpandFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // 15 dp converted to pixels. On a density-3 screen this gives 15 * 3 = 45 px above and
        // below the text, and the cast drops any fraction.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(text, lp);
        // Sets the idle prompt at once, so the footer is never blank before the base class reports
        // its first state.
        onStateChange(NONE);
    }

    @Override
    protected void onStateChange(int state) {
        switch (state) {
            case LOOSENT_O_LOAD:
                text.setText("松开加载更多");
                break;
            case LOADING:
                text.setText("正在加载...");
                break;
            // NONE, and every state not named above, shows the pull-up prompt.
            default:
                text.setText("上拉加载更多");
                break;
        }
    }
}
