/*
 * Static string checks: whether a URL's host lies under the own-domain suffix, and whether values
 * count as present once blanks and the literal text null are treated as empty.
 */
package com.qualatec.commonlibrary.utils;

import android.net.Uri;

public class TUtils {

    /**
     * The app's own servers all sit under this domain. Only their pages are given the session
     * token.
     */
    private static final String OWN_DOMAIN = ".example";

    /**
     * Host is lowercased before the suffix test. A URL with no host parses to null and returns
     * false.
     */
    public static boolean isOwnSite(String url){
        String host = Uri.parse(url).getHost();
        return host != null && host.toLowerCase().endsWith(OWN_DOMAIN);
    }

    public static boolean isValue(String value){
        if (value!=null &&value.trim().length()!=0 && !value.trim().equals("null") && !value.trim().equals("")){
            return true;
        }
        return false;
    }


    /**
     * With no arguments, the loop never runs and the result is true.
     */
    public static boolean isValueList(String...value){
        for (int i = 0; i < value.length; i++) {

            if (!isValue(value[i])){
                return false;
            }

        }
        return true;
    }


    public static boolean isNotEmpty(Object object){

        if(object==null)
            return false;

       return !"".equals(FilterNull(object.toString()));
    }


    /**
     * Returns an empty string for null or exactly null, and otherwise the trimmed toString().
     */
    public static String FilterNull(Object obj){

        if(obj==null || "null".equals(obj.toString())){
            return "";
        }

        return obj.toString().trim();

    }
}
