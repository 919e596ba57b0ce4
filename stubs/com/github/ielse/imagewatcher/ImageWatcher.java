// Replacement for iielse's ImageWatcher (library not served): swipeable full-screen images; a tap closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    private final ViewPager mPager;
    private Loader mLoader;
    private LoadingUIProvider mLoadingUIProvider;
    private int mErrorImageRes;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        mPager = new ViewPager(context);
        addView(mPager);
    }

    /** Loads one image; the result goes to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** The view shown over an image while it loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        mLoadingUIProvider = loadingUIProvider;
    }

    public void setErrorImageRes(int errorImageRes) {
        mErrorImageRes = errorImageRes;
    }

    public void show(final List<Uri> urls, int initPos) {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(urls.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(initPos, false);
        setVisibility(VISIBLE);
    }

    /** Closes the watcher if it is showing; false if it was not. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        mPager.setAdapter(null);
        return true;
    }

    private View createPage(Uri uri) {
        FrameLayout page = new FrameLayout(getContext());
        final ImageView image = new ImageView(getContext());
        // Pages here only fit the image to the screen, with no pinch zoom or drag-down-to-close
        // gestures, unlike the library's ImageWatcher, which has both.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> handleBackPressed());
        page.addView(image);
        final View loading = mLoadingUIProvider == null ? null : mLoadingUIProvider.initialView(getContext());
        if (loading != null) {
            page.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLoader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                stopLoading(loading);
                image.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (loading != null) {
                    mLoadingUIProvider.start(loading);
                }
                image.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                stopLoading(loading);
                if (mErrorImageRes != 0) {
                    image.setImageResource(mErrorImageRes);
                } else {
                    image.setImageDrawable(errorDrawable);
                }
            }
        });
        return page;
    }

    private void stopLoading(View loading) {
        if (loading != null) {
            mLoadingUIProvider.stop(loading);
        }
    }
}
