package com.zaltavan.dratatro;

import com.bumptech.glide.request.target.ViewTarget;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Robolectric starts MyApplication anew for each test in one JVM, where a device starts a new process. The one
 * piece of process state that MyApplication.onCreate cannot meet twice is Glide's "a view tag has been used" flag
 * (ViewTarget.setTagId refuses once an image was loaded): it is cleared after each test.
 */
public class FreshProcessRule extends ExternalResource {
    @Override
    protected void after() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
