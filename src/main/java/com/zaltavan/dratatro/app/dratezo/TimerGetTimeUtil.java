/*
 * Converts between a Chronometer's displayed text and a count of seconds, and formats seconds back
 * into two-digit clock text, using unitFormat for the zero padding.
 */
package com.zaltavan.dratatro.app.dratezo;

import android.widget.Chronometer;

public class TimerGetTimeUtil {


    /**
     * 将Chronometer中的字符串解析为秒
     *
     * @return int
     */
    public static int getChronometerSeconds(Chronometer chronometer) {

        // The parse is chosen by text length alone: "12:34" gives 12*60+34 = 754, "1:02:03" gives
        // 3600+120+3 = 3723, and any other length returns 0.
        String timerStr = chronometer.getText().toString();
        int minutes;
        int second;
        int secondTotal = 0;

        if (timerStr.length() == 5) {   // MM:SS 格式
            String[] timerStrArray = timerStr.split(":");
            minutes = Integer.parseInt(timerStrArray[0]) * 60;
            second = Integer.parseInt(timerStrArray[1]);
            secondTotal = minutes + second;
        } else if (timerStr.length() == 7) { // H:MM:SS 格式
            String[] timerStrArray = timerStr.split(":");
            int hours = Integer.parseInt(timerStrArray[0]) * 60 * 60;
            minutes = Integer.parseInt(timerStrArray[1]) * 60;
            second = Integer.parseInt(timerStrArray[2]);
            secondTotal = hours + minutes + second;
        }

        return secondTotal;
    }


    /**
     * @return java.lang.String "MM:ss" or "hh:MM:ss"
     */
    public static String secToTime(int time) {
        String timeStr;
        int hour;
        int minute;
        int second;
        // Zero or negative input returns "00:00". From 360000 seconds on, where hour would reach
        // 100, the result is capped at "99:59:59".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;

                // Example: 3723 seconds gives minute 62, hour 1, minute 2 and second 3723-3600-120
                // = 3, so the result is "01:02:03".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads only 0 to 9 to two digits; negatives and values of 10 or more print unchanged.
     */
    public static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
