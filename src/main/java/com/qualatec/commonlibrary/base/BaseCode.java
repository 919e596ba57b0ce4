package com.qualatec.commonlibrary.base;

/**
 * 功能描述:后端返回的基本code码
 */
public interface BaseCode {
    int SUCCESS = 200;//成功
    int ERROR = 500; //失败
    int OVERTIME =40002;//持有Token无效
    int TIMEOUTLOGIN = 40003;//登录过期
    int OTHERLOGIN = 40004;//账号已经在其他设备登录
    /**
     * Unlike the other codes this one is a String, so compare it as text.
     */
    String BIND_MOILBE = "40012";//（其他平台）未绑定手机号
}
