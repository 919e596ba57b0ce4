// Stand-in for ShareSDK 3.x's ShareSDK (not served; share and sign-in cannot be had here): hands out stand-in platforms.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
