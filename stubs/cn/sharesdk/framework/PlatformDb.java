// Stand-in for ShareSDK 3.x's PlatformDb (not served; sign-in cannot be had here): no account is ever stored, all values are empty.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String get(String key) {
        return "";
    }
}
