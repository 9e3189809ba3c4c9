/*
 * Holds one process-wide stack of activities, reached through create(), which builds the single
 * instance on its first call. addActivity pushes; topActivity and findActivity first drop entries
 * that are finishing or destroyed, then read. The finish methods both remove entries and call
 * finish() on them, so the stack and the screens stay in step.
 */
package yd.view.sz.main;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * The app's stack of open screens. Screens add themselves when they are created; the one added
 * last is on top. Screens that have finished by other means are dropped when the stack is read.
 */
public class IActivityManager {
    /**
     * Made on the first create() and never reset.
     */
    private static IActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private IActivityManager() {
    }

    public static IActivityManager create() {
        if (instance == null) {
            instance = new IActivityManager();
        }
        return instance;
    }

    /** Puts activity on top; one already in the stack moves to the top. */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing first keeps each activity in the stack at most once, so adding it again moves
        // it to the top.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /** The open activity on top, or null when none is open. */
    public Activity topActivity() {
        removeClosed();
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Finishes the activity on top. */
    public void finishActivity() {
        // topActivity has already pruned the stack, so this never finishes a screen that is
        // already closing.
        Activity activity = topActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every open activity of class cls. */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so that removing from activityStack inside the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // The class must match exactly; a subclass of cls does not match.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open activity that is not of class cls. */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** The topmost open activity of class cls, or null. */
    public Activity findActivity(Class<?> cls) {
        removeClosed();
        // Searches from the top down, so the newest of several instances of cls wins.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    private void removeClosed() {
        // Iterator.remove is what lets entries be dropped in the middle of this loop.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
