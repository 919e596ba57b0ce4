// Stand-in for ShareSDK 3.x's Wechat platform (not served; share and sign-in cannot be had here): its name only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
