/*
 * Wraps the default EventBus: register and unRegister each check isRegistered first, so repeated
 * or unmatched calls have no effect, and post delivers to whatever is registered at that moment.
 */
package com.zaltavan.dratatro.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * Registers the subscriber once, however often it is called.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * An object that was never registered is left alone, so onDestroy methods can call this
     * whatever useEventBus returned.
     */
    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
