package com.zaltavan.dratatro;

import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.OkGo;
import com.talretra.player.Player;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import java.lang.reflect.Field;

/**
 * Robolectric starts MyApplication anew for each test in one JVM, where a device starts a new process. Process state
 * that a new process would not have is cleared after each test: Glide's "a view tag has been used" flag
 * (ViewTarget.setTagId in MyApplication.onCreate refuses once an image was loaded), ButterKnife's debouncing flag
 * (a looper left with its reset unrun would swallow the next test's first click), the audio Player's song,
 * EventBus's default bus (the screens of a test that ended stay registered there and would act on the next test's
 * events), and the requests in flight (cancelled, their callbacks run now: they would land in the next test).
 */
public class FreshProcessRule extends ExternalResource {
    @Override
    protected void after() {
        Dispatcher[] dispatchers = {OkHttpUtils.getInstance().getOkHttpClient().dispatcher(),
                OkGo.getInstance().getOkHttpClient().dispatcher()};
        for (Dispatcher dispatcher : dispatchers) {
            dispatcher.cancelAll();
        }
        for (int i = 0; i < 300 && (dispatchers[0].runningCallsCount() > 0 || dispatchers[1].runningCallsCount() > 0); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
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
