/*
 * Counts started activities across the whole app and tells listeners when that count leaves or
 * returns to zero. get creates one shared instance and registers it with the Application on the
 * first call only, so later calls return it and ignore their argument. The start and stop
 * callbacks share mStarted and mChangingConfigurations: the flag set on a stop is read by the next
 * start and then cleared. Listeners sit in a copy-on-write list, so adding one while a
 * notification loop runs does not disturb that loop.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (its first activity is started) and
 * goes to the background (its last one is stopped); a configuration change is neither.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks sInstance;

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;
    private boolean mChangingConfigurations;

    public static synchronized ForegroundCallbacks get(Application application) {
        if (sInstance == null) {
            sInstance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: rotating the only activity stops it with isChangingConfigurations true, so the
        // count goes 1→0 with no background notice; the new instance then starts (0→1), and the
        // still-set flag also suppresses the foreground notice.
        if (++mStarted == 1 && !mChangingConfigurations) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
        mChangingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is read before the decrement, so the zero check already knows whether this stop
        // is part of a recreation.
        mChangingConfigurations = activity.isChangingConfigurations();
        if (--mStarted == 0 && !mChangingConfigurations) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
