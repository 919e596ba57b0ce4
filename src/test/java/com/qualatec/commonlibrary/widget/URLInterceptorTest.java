/*
 * Checks how URLInterceptor.encodeUrl rewrites a request address: for a logged-in user it adds the
 * product, the login id, a clock-corrected timestamp and an MD5 sign, and for a guest it adds only
 * a product, chosen by the path and the given default.
 */
package com.qualatec.commonlibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.qualatec.commonlibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class URLInterceptorTest {

    /**
     * Hex of the MD5 of the UTF-8 text, padded to 32 digits so that leading zero bytes are kept.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void aLoggedInUrlIsSignedOverItsTokenAndClock() throws Exception {
        BaseApplication.setUserToken("tok123");
        BaseApplication.setUserLoginId("u42");
        // An offset of 1000 ms, so the timestamp must be at least one second ahead of the local
        // clock.
        BaseApplication.setTimestamp(1000);

        long before = System.currentTimeMillis() + 1000;
        Uri signed = Uri.parse(URLInterceptor.encodeUrl("https://www.exam-app.example/api/paper?type=2"));

        assertEquals("/api/paper", signed.getPath());
        assertEquals("2", signed.getQueryParameter("type"));
        assertEquals("shenlun", signed.getQueryParameter("product"));
        assertEquals("u42", signed.getQueryParameter("loginId"));
        // The token is part of the signed text but is never sent in the query.
        assertEquals(null, signed.getQueryParameter("token"));
        String timestamp = signed.getQueryParameter("timestamp");
        assertTrue(Long.parseLong(timestamp) >= before);
        // The signed text is the address without its own query (type=2 is left out), followed by
        // product, token, loginId and timestamp in that order.
        String signedText = "https://www.exam-app.example/api/paper?product=shenlun&token=tok123&loginId=u42&timestamp=" + timestamp;
        assertEquals(md5(signedText), signed.getQueryParameter("sign"));
    }

    @Test
    public void practiceAndCirclePathsUseTheirOwnProductAndAGuestUrlIsNotSigned() {
        // Clears the token both in memory and in storage, so the user counts as a guest.
        BaseApplication.TOKEN = null;
        BaseApplication.setUserToken("");

        // A practice path gets product gk132 even when xingce is passed in; any other path gets
        // the product passed in, and neither is signed.
        assertEquals("https://www.exam-app.example/practice/list?product=gk132",
                URLInterceptor.encodeUrl("https://www.exam-app.example/practice/list", "xingce"));
        assertEquals("https://www.exam-app.example/api/x?product=xingce",
                URLInterceptor.encodeUrl("https://www.exam-app.example/api/x", "xingce"));
    }
}
