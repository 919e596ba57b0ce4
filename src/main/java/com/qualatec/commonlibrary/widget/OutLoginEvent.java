/*
 * Carries no data; its type alone is the message.
 */
package com.qualatec.commonlibrary.widget;

/**
 * 登录失效事件
 */
public class OutLoginEvent {

    public OutLoginEvent() {
    }

}
