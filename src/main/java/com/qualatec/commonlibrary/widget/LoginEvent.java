/*
 * Has no fields; only its type tells receivers what happened.
 */
package com.qualatec.commonlibrary.widget;

/**
 * 登录成功事件
 */
public class LoginEvent {

    public LoginEvent() {
    }

}
