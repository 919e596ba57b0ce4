package com.qualatec.commonlibrary.utils;

public class MyMath {

    /**
     * Whole-number quotient as text, remainder dropped: divide(150, 60) gives "2", divide(59, 60)
     * gives "0".
     */
    public static String divide(long dividend, long divisor) {
        return String.valueOf(dividend / divisor);
    }
}
