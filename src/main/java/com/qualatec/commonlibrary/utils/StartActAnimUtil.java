/*
 * Lays a full-window coloured View on the activity's decor view and runs a circular reveal on it.
 * When the reveal ends, the new activity starts with no window animation, and the cover is removed
 * 300 ms later. The decor, the cover and the centre are captured by the posted runnables; no other
 * state is kept.
 */
package com.qualatec.commonlibrary.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Opens a screen with a circle of the given colour growing from the tapped view over the whole
 * window; the screen starts when the circle is full, and the circle is taken away shortly after.
 */
public class StartActAnimUtil {

    public static void startActivity(final Activity activity, final Class<?> cls, View view, int colorRes) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final View cover = new View(activity);
        cover.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The circle's centre is the middle of the tapped view in window coordinates: a view at
        // (100, 400) sized 200 by 80 gives (200, 440).
        final int cx = location[0] + view.getWidth() / 2;
        final int cy = location[1] + view.getHeight() / 2;
        // Using the window's diagonal as the end radius covers every corner from any centre inside
        // the window: 1080 by 1920 gives about 2203.
        final float radius = (float) Math.hypot(decor.getWidth(), decor.getHeight());
        // Posted so the reveal starts only after the cover has been attached, which
        // createCircularReveal needs.
        cover.post(new Runnable() {
            @Override
            public void run() {
                Animator animator = ViewAnimationUtils.createCircularReveal(cover, cx, cy, 0, radius);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.startActivity(new Intent(activity, cls));
                        // With no window animation, the reveal serves as the transition.
                        activity.overridePendingTransition(0, 0);
                        // The cover comes off after a delay rather than at once, so the old screen
                        // is not shown again before the new one appears.
                        decor.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                decor.removeView(cover);
                            }
                        }, 300);
                    }
                });
                animator.start();
            }
        });
    }
}
