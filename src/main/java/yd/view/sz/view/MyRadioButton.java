/*
 * Adds no behaviour to RadioButton. Its three constructors let layouts and code create it just
 * like the platform widget.
 */
package yd.view.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The RadioButton of the app's tab bars and form switches.
 */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr passes a theme style attribute through to RadioButton.
     */
    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
