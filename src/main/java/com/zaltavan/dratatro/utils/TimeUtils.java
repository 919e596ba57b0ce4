/*
 * Formats millisecond durations as text for display, and logs a label with a timestamp.
 */
package com.zaltavan.dratatro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 用于测试接口时间
     */
    public static void testTime(String label) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        LogUtils.LogShitou("Loadding--------------------" + label  + "--------" + str);
    }


    public static String getMinute(int second) {
        // Input is milliseconds, and integer division drops the remainder. So 90000 gives 90 s and
        // then "1分钟", while 59999 gives "59秒".
        second = second / 1000;
        if (second >= 60) {
            return second / 60 + "分钟";
        } else {
            return second + "秒";
        }
    }

    public static String formatDuration(int duration) {
        // Example: 3725000 ms is 3725 s, giving 5 s, 2 min and 1 h, printed as " 1:02:05" because
        // %2d pads hours with a space; 125000 gives "02:05".
        duration = duration / 1000;
        int seconds, minutes, hours;
        seconds = duration % 60;
        duration = duration / 60;
        minutes = duration % 60;
        duration = duration / 60;
        hours = duration;
        if (hours != 0) {
            return String.format("%2d:%02d:%02d", hours,
                    minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}
