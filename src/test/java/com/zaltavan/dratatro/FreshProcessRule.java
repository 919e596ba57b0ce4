package com.zaltavan.dratatro;

import com.bumptech.glide.request.target.ViewTarget;
import com.talretra.player.Player;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric starts MyApplication anew for each test in one JVM, where a device starts a new process. Process state
 * that a new process would not have is cleared after each test: Glide's "a view tag has been used" flag
 * (ViewTarget.setTagId in MyApplication.onCreate refuses once an image was loaded), and ButterKnife's debouncing
 * flag (a looper left with its reset unrun would swallow the next test's first click), the audio Player's song, and
 * EventBus's default bus (the screens of a test that ended stay registered there and would act on the next test's
 * events).
 */
public class FreshProcessRule extends ExternalResource {
    @Override
    protected void after() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            Field player = Player.class.getDeclaredField("sInstance");
            player.setAccessible(true);
            player.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
