/*
 * Holds the WeChat app id that WXPayEntryActivity passes to WXAPIFactory.
 */
package com.zaltavan.dratatro.wxapi;

public class WxPayConfig {

    // 微信开放平台审核通过的应用APPID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
