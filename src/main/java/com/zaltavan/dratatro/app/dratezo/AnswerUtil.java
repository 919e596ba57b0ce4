/*
 * Maps answer letters A to D to indices 0 to 3 and back, and joins an index array into a
 * comma-separated string of letters.
 */
package com.zaltavan.dratatro.app.dratezo;

public class AnswerUtil {

    public static String answerArrayToString(int[] arr) {
        String r = "";
        // Example: {0, 2, 5} gives "A,C," followed by the fallback text that num2String returns
        // for 5.
        for (int i = 0; i < arr.length; i++) {
            if (r.length() > 0) {
                r += ",";
            }
            r += num2String(arr[i]);
        }
        return r;
    }

    /**
     * The match ignores case, and any other text also returns 0, the same index as A.
     */
    public static int string2Num(String str) {
        if (str.equalsIgnoreCase("A")) return 0;
        else if (str.equalsIgnoreCase("B")) return 1;
        else if (str.equalsIgnoreCase("C")) return 2;
        else if (str.equalsIgnoreCase("D")) return 3;
        else return 0;
    }

    public static String num2String(int n) {
        switch (n) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            default:
                return "未作答";
        }
    }

}
