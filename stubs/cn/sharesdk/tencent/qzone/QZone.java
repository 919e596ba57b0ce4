// Stand-in for ShareSDK 3.x's QZone platform (not served; share and sign-in cannot be had here): its name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
