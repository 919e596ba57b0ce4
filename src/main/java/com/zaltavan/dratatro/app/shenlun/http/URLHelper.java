/*
 * Keeps the login token, login id and a timestamp offset in static fields backed by SPUtil
 * storage, and signs request URLs with them. Each getter returns the in-memory value when it is
 * set and writes it back to storage. Otherwise it loads the stored value into the field. Each
 * setter updates both places.
 */
package com.zaltavan.dratatro.app.shenlun.http;

import android.text.TextUtils;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.security.MD5;

public class URLHelper {
    // 当前登录 token
    public static String TOKEN = null;
    public static String LOGINID = null;
    public static String KEY_TOKEN = "token";
    public static String KEY_LOGINID = "loginId";
    public static String KEY_TIMESTAMP = "timestamp";
    public static long TIMESTAMP = 0;

    /**
     * Empty strings count as missing under TextUtils.isEmpty, so after clearLoginInfo this returns
     * null rather than an empty string.
     */
    public static String getUserToken() {
        if (!TextUtils.isEmpty(TOKEN)) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TOKEN, TOKEN);
            return TOKEN;
        } else {
            String str = (String) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_TOKEN, "");
            if (!TextUtils.isEmpty(str)) {
                TOKEN = str;
                return TOKEN;
            }
        }
        return null;
    }

    public static void setUserToken(String token) {
        TOKEN = token;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TOKEN, TOKEN);
    }

    public static String getUserLoginId() {
        if (!TextUtils.isEmpty(LOGINID)) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_LOGINID, LOGINID);
            return LOGINID;
        } else {
            String str = (String) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_LOGINID, "");
            if (!TextUtils.isEmpty(str)) {
                LOGINID = str;
                return LOGINID;
            }
        }
        return null;
    }

    public static void setUserLoginId(String loginId) {
        LOGINID = loginId;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_LOGINID, LOGINID);
    }

    /**
     * Zero means unset, so a stored 0 also yields 0, which is the value clearLoginInfo writes.
     */
    public static long getTimestamp() {
        if (TIMESTAMP != 0) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, TIMESTAMP);
            return TIMESTAMP;
        } else {
            long l = (long) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, 0L);
            if (l != 0L) {
                TIMESTAMP = l;
                return TIMESTAMP;
            }
        }
        return 0;
    }

    public static void setTimestamp(long timestamp) {
        TIMESTAMP = timestamp;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, TIMESTAMP);
    }

    /**
     * Writes empty strings and zero instead of removing the keys, so the getters treat these
     * values as missing afterwards.
     */
    public static void clearLoginInfo() {
        URLHelper.setUserToken("");
        URLHelper.setTimestamp(0);
        URLHelper.setUserLoginId("");
    }

    /**
     * Example: url "a/b", login id "7", token "abc", clock 5000 and offset 200 give timestamp
     * 5200. The string "a/b?loginId=7&timestamp=5200&token=abc" is hashed with MD5.md5To32 into
     * sign, so the returned URL carries loginId and timestamp but not the token. If the token or
     * login id is missing, the getter returns null and String.format writes the text null.
     */
    public static String encodeUrl(String url) {
        String timeStamp = String.valueOf(System.currentTimeMillis()+URLHelper.getTimestamp());
        String token = MD5.md5To32(String.format("%s?loginId=%s&timestamp=%s&token=%s", url, getUserLoginId(), timeStamp, getUserToken()));
        return String.format("%s?loginId=%s&timestamp=%s&sign=%s", url, getUserLoginId(), timeStamp, token);
    }

}
