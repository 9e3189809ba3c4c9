/*
 * A popup anchored at the bottom with three buttons. Consult opens Web on the R.string.zxurl page
 * under the title 在线咨询, tel opens ViewInject's phone dialog, and close does nothing more. Every
 * click ends by dismissing the popup, so a new Activity or dialog appears as the popup goes away.
 * The constructor only stores the Activity, and all views and settings come from init.
 */
package yd.view.sz.blur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import yd.view.sz.R;
import yd.view.sz.activity.Web;
import yd.view.sz.tools.ViewInject;

/**
 * The consultation popup of the tab bar's centre button and of the article screen: online consult
 * (the R.string.zxurl page in Web) and a call to the clinic (the phone dialog). A touch outside it
 * or its close button dismisses it.
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The Activity both starts Web and hosts the phone dialog, so it must still be alive when a
     * button is tapped.
     */
    private Activity mContext;

    public MoreWindow(Activity context) {
        this.mContext = context;
    }

    /** Builds the popup's content; call once before the first showMoreWindow. */
    public void init() {
        View view = View.inflate(mContext, R.layout.more_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the back key reach the popup and close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background; PopupWindow needs a background drawable before outside touches
        // and back dismiss it on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.more_window_zixun).setOnClickListener(this);
        view.findViewById(R.id.more_window_tel).setOnClickListener(this);
        view.findViewById(R.id.more_window_close).setOnClickListener(this);
    }

    /** Shows the popup at the bottom of anchor's window, bottomMargin px above the bottom edge. */
    public void showMoreWindow(View anchor, int bottomMargin) {
        // With Gravity.BOTTOM, bottomMargin is the y offset measured upward from the window's
        // bottom edge; 0 would sit flush with the bottom.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_window_zixun) {
            mContext.startActivity(new Intent(mContext, Web.class)
                    .putExtra("url", mContext.getResources().getString(R.string.zxurl))
                    .putExtra("head", "在线咨询"));
        } else if (id == R.id.more_window_tel) {
            ViewInject.getDialogView(mContext);
        }
        // This runs after every button, so close needs no branch of its own.
        dismiss();
    }
}
