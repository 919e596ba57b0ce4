// Stand-in for ShareSDK 3.x's QQ platform (not served; share and sign-in cannot be had here): its name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
