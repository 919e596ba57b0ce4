package com.qualatec.commonlibrary.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the live activities. Base activities add themselves in onCreate and remove themselves
 * in onDestroy.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * Only drops the activity from the stack; it does not finish it.
     */
    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * Finishes every activity of the given class and drops it from the stack.
     */
    public void removeActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
