package com.qualatec.commonlibrary.utils.security;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding). Encoding writes no line breaks; decoding
 * skips line breaks and other whitespace.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
