// Replacement for iielse's ImageWatcherHelper (library not served): puts an ImageWatcher over an activity.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity mActivity;
    private final ImageWatcher mWatcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        mActivity = activity;
        mWatcher = new ImageWatcher(activity);
        mWatcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        mWatcher.setLoadingUIProvider(loadingUIProvider);
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        mWatcher.setErrorImageRes(errorImageRes);
        return this;
    }

    /** Shows the images full screen over the activity, starting at initPos. */
    public void show(List<Uri> urlList, int initPos) {
        if (mWatcher.getParent() == null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mWatcher, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mWatcher.show(urlList, initPos);
    }

    /** True when the back press closed the watcher. */
    public boolean handleBackPressed() {
        return mWatcher.getParent() != null && mWatcher.handleBackPressed();
    }
}
