package com.qualatec.commonlibrary.utils;

import java.util.regex.Pattern;

public class ValidateUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number starting 13 to 19, e.g. 13812345678.
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
