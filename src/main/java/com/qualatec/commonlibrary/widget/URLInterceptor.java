/*
 * Appends product, login and signing query parameters to request URLs. When BaseApplication holds
 * a user token, encodeUrl and encodeUrl2 sign the URL: they build a query containing the token,
 * hash it with MD5.md5To32, then send loginId, timestamp and the hash as sign in place of the
 * token. Without a token, only the product parameter is added. apiUrl adds just the product
 * parameter.
 */
package com.qualatec.commonlibrary.widget;

import android.text.TextUtils;
import android.util.Log;

import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.security.MD5;

/**
 * URL拦截器
 */
public class URLInterceptor {
    public static final String TAG = "HttpUtil";
    public static final String PRODUCT_ID = "gk132";

    public static String encodeUrl(String url, String... product) {
        //url拦截参数进行加密
        String product_str = "shenlun";
        // URLs containing practice or circle always use PRODUCT_ID; otherwise exactly one extra
        // argument replaces the default, and two or more are ignored.
        if(url.contains("practice") || url.contains("circle")) {
            //practice和circle使用gk132
            product_str = PRODUCT_ID;
        }else if (product.length == 1) {
            product_str = product[0];
        }
        String urlstr = url;
        // The timestamp is the device clock plus the value of BaseApplication.getTimestamp().
        String timestamp = String.valueOf(System.currentTimeMillis()+BaseApplication.getTimestamp());
        String receiveToken = BaseApplication.getUserToken();
        String realUrl = "";
        String realUrl2 = "";
        if (urlstr.indexOf("?") != -1) {
            //已经拼接了参数
            realUrl = urlstr + "&";
        } else {
            //未拼接参数
            realUrl = urlstr + "?";
        }
        if (!TextUtils.isEmpty(receiveToken)) {
            realUrl2 = realUrl + "product=" + product_str + String.format("&token=%s&loginId=%s&timestamp=%s", BaseApplication.getUserToken(), BaseApplication.getUserLoginId(), timestamp);
        } else {
            realUrl = realUrl + "product=" + product_str;
        }
        if (!TextUtils.isEmpty(receiveToken)) {
            //需要加密的url
            int index = realUrl2.indexOf("?");
            // The signed string keeps the part up to the first ? and drops any query the caller
            // supplied: for a/b?x=1 it becomes a/b?product=P&token=T&loginId=L&timestamp=S.
            String url2 = realUrl2.substring(0, index + 1) + realUrl2.substring(realUrl2.indexOf("product"));
            // Before hashing, URLs on one fixed host have that host prefix swapped for a different
            // fixed one.
            String decodeText = MD5.md5To32(url2.contains("www.exam-portal.example") ? url2.replaceFirst("https://www.exam-portal.example", "http://localhost:8132") : url2);
            // The sent URL keeps the caller's query, adds product, loginId, timestamp and sign,
            // and leaves out the token.
            if (urlstr.contains("?")) {
                realUrl2 = urlstr + "&product=" + product_str + String.format("&loginId=%s&timestamp=%s&sign=%s",
                        BaseApplication.getUserLoginId(),
                        timestamp,
                        decodeText);
            } else {
                realUrl2 = urlstr + "?product=" + product_str + String.format("&loginId=%s&timestamp=%s&sign=%s",
                        BaseApplication.getUserLoginId(),
                        timestamp,
                        decodeText);
            }
        }
        urlstr = TextUtils.isEmpty(receiveToken) ? realUrl : realUrl2;
        Log.i(TAG, "\u52a0\u5bc6\u540e\u7684URL:" + urlstr);
        return urlstr;
    }

    public static String encodeUrl2(String url) {
        //url拦截参数进行加密
        String timestamp = String.valueOf(System.currentTimeMillis()+BaseApplication.getTimestamp());
        String token = BaseApplication.getUserToken();
        String realUrl1 = "";
        String realUrl2 = "";
        if (!TextUtils.isEmpty(token)) {
            // Unlike encodeUrl, this always appends ? and the default product, and signs the whole
            // URL, including any query it already has.
            realUrl2 = url + String.format("?product=shenlun&token=%s&loginId=%s&timestamp=%s", BaseApplication.getUserToken(), BaseApplication.getUserLoginId(), timestamp);
        } else {
            realUrl1 = url + "?product=shenlun";
        }
        if (!TextUtils.isEmpty(token)) {
            String decodeText = MD5.md5To32(realUrl2);
            realUrl2 = url + String.format("?product=shenlun&loginId=%s&timestamp=%s&sign=%s", BaseApplication.getUserLoginId(), timestamp, decodeText);
        }
        url = TextUtils.isEmpty(token) ? realUrl1 : realUrl2;
        return url;
    }

    public static String apiUrl(String url) {
        String realUrl = "";
        realUrl = url + "?product=shenlun";
        Log.i(TAG, "\u52a0\u5bc6\u524d\u7684URL:" + realUrl);
        return realUrl;
    }
}
