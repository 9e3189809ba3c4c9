/*
 * Carries one message string from whoever posts an event to its subscribers, unchanged.
 */
package yd.view.sz.tools;

/**
 * EventBus event carrying one message: a page title, or "close" from the menu.
 */
public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
