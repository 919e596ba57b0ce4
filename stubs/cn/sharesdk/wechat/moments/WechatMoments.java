// Stand-in for ShareSDK 3.x's WechatMoments platform (not served; share and sign-in cannot be had here): its name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
