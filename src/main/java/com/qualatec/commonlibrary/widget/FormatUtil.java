/*
 * Static helpers that turn raw numbers and strings into display text: coin counts into
 * ten-thousand units, second counts into clock strings, option indices into letters and back, and
 * a few HTML entities into their characters. Every method is stateless and reads only the two
 * fixed letter tables below, one with a trailing comma after each letter and one without.
 */
package com.qualatec.commonlibrary.widget;

import android.text.TextUtils;

import com.qualatec.commonlibrary.utils.TUtils;

import java.util.ArrayList;
import java.util.List;

public class FormatUtil {

    /**
     * Twelve letters, each with a trailing comma, so that single answers can be joined directly
     * and the last comma trimmed afterwards.
     */
    private static String[] abcList = new String[]{"A,", "B,", "C,", "D,", "E,", "F,", "G,", "H,", "I,", "J,", "K,", "L,",};

    private static String[] abcList2 = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",};

    /**
     * 掌拓币转化为万
     *
     * @param coin 掌拓币
     * @return 转化后的掌拓币
     */
    public static String coin2String(long coin) {
        String text = "";
        // Integer division drops the remainder, so 25000 gives "2万" and 9999 stays "9999".
        if (coin >= 10000) {
            long tenThousands = coin / 10000;
            text = tenThousands + "万";
        } else {
            text = coin + "";
        }
        return text;
    }


    /**
     * 时间转化为年月
     *
     * @param times 时间
     * @return 年月
     */
    public static String examTime2Chinese(String times) {
        String text = "未设置";
        if (!TextUtils.isEmpty(times)) {
            // Expects at least one hyphen; the first two parts become year and month, and any
            // further parts are ignored.
            String s[] = times.split("-");
            text = s[0] + "年" + s[1] + "月";
        }
        return text;
    }

    /**
     * 时间-分秒
     *
     * @param times 时间
     * @return 分秒
     */
    public static String examTime2Number(Long times) {
        long time = times;
        long minute = 0L; // 取整
        long second = 0L; //取模
        long day = 0L;
        long hour = 0L;
        // Each unit subtracts the larger units already taken out; for 90061 seconds this gives day
        // 1, hour 25-24=1, minute 1501-1440-60=1, second 1, so "1 day 01:01:01".
        day = Math.round(time) / (24 * 3600);
        hour = Math.round(time) / 3600 - 24 * day;
        minute = Math.round(time) / 60 - 24 * 60 * day - 60 * hour;
        second = Math.round(time) % 60;
        String text = "";
        if(day == 1) text = String.format("%d day ", day);

        if (day > 1){

            text = String.format("%d days ", day);
        }
        text += String.format("%02d:%02d:%02d", hour, minute, second);
        return text;
    }

    /**
     * 时间-分秒
     *
     * @param times 时间
     * @return 分秒
     */
    public static List<String> examTime2Number2(Long times) {
        List<String> texts = new ArrayList<>();
        long time = times;
        long minute = 0L; // 取整
        long second = 0L; //取模
        long hour = 0L;
        // Hours are not folded into days here, so 3725 seconds gives ["01","02","05"] and 100000
        // gives "27" as the hour part.
        hour = Math.round(time) / 3600;
        minute = Math.round(time) / 60 - 60 * hour;
        second = Math.round(time) % 60;
        if(hour < 10){
            texts.add("0" + hour);
        }else{
            texts.add(hour + "");
        }

        texts.add(String.format("%02d", minute));
        texts.add(String.format("%02d", second));
        return texts;
    }


    /**
     * 讲秒转化为时分秒
     *
     * @param times 秒
     * @return 时分秒
     */
    public static String formatTime(long times) {
        int ss = 0; // 取整
        int mm = 0; //取模
        int hh = 0;
        ss = (int) (times % 60);
        mm = (int) ((times / 60) % 60);
        // Hours are not capped at 24, so 90000 seconds gives "25:00:00".
        hh = (int) ((times / 60) / 60);
        return String.format("%02d:%02d:%02d", hh, mm, ss);
    }

    /**
     * 选项拼接（单选）
     *
     * @param num
     * @return
     */
    public static String int2Answer(int num) {
        // Valid indices are 0 to 11; 0 gives "A,".
        return abcList[num];
    }

    /**
     * 选项拼接（单选）
     *
     * @param num
     * @return
     */
    public static String int2Answer2(int num) {
        return abcList2[num];
    }

    /**
     * 选项拼接（多选）
     *
     * @param numList
     * @return
     */
    public static String int2Answers(List<Integer> numList) {
        String str = "";
        if (numList != null && numList.size() > 0) {
            for (int i = 0; i < numList.size(); i++) {
                // Each entry adds a letter plus a comma, so [0,2] builds "A,C," and the substring
                // then yields "A,C"; null or empty input returns "".
                str += abcList[numList.get(i)];
            }
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 选项拼接
     *
     * @param num
     * @return
     */
    public static String int2AnswerNoComma(int num) {
        return cancelComma(int2Answer(num));
    }

    /**
     * 删除“，”
     *
     * @param text
     * @return
     */
    private static String cancelComma(String text) {
        return text.substring(0, text.length() - 1);
    }

    public static List<Integer> answer2int(String answer) {
        String[] abcList = new String[]{"A", "B", "C", "D", "E"};
        List<Integer> list = new ArrayList<>();
        // Only A to E are checked, in alphabetical order, so "CA" gives [0,2] and repeated letters
        // add one index each.
        for (int i = 0; i < 5; i++) {
            if (answer.contains(abcList[i])) {
                list.add(i);
            }
        }
        return list;
    }


    /**
     * 填空题答案数字转字母
     */
    public static String setNumToLetter(int num) {
        // Zero-based index to spreadsheet-style letters: 0 gives "A", 25 gives "Z", and 26 gives
        // "AA"; any negative input returns null.
        int i = num + 1;
        if (i <= 0) {
            return null;
        }
        String letterStr = "";
        //Java中-1%26=-1，所以操作前减1，否则输入26会出现符号“[”
        i--;
        do {
            if (letterStr.length() > 0) {
                // After the first letter each higher place is offset by one, because there is no
                // zero digit; for 26 the quotient 1 becomes 0 and maps to a second "A".
                i--; //AA这种情况的处理算法，-1
            }
            int key = i % 26; //取余数
            char ch = (char) (key + 65);
            letterStr = ch + letterStr;
            int intDiv = (i - key) / 26; //取商
            i = intDiv;
        } while (i > 0);
        return letterStr;
    }

    /**
     * 解决html特殊字符***
     */
    public static String cleanRandom(String s) {
        // Entities are only replaced when TUtils.isValue accepts the string; otherwise it is
        // returned unchanged.
        if (TUtils.isValue(s)){
            if (s.contains("&mdash;")){
                s = s.replace("&mdash;","—");
            }
            if (s.contains("&ldquo;")){
                s = s.replace("&ldquo;","“");
            }

            if (s.contains("&rdquo;")){
                s = s.replace("&rdquo;","”");
            }
        }
        return s;
    }

}
