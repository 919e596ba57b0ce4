/*
 * Logs long messages in chunks of LOG_MAXLENGTH characters, adding the chunk index to the tag. For
 * example, a 4500-character message goes out as HST0 (0–2000), HST1 (2000–4000) and HST2
 * (4000–4500). At most 100 chunks are written, so text past 200,000 characters is dropped. When
 * isPrintLog is false, the loop still runs its 100 passes but logs nothing.
 */
package com.zaltavan.dratatro.utils;

import android.util.Log;

public class LogUtils {
    private static boolean isPrintLog = true;
    private static int LOG_MAXLENGTH = 2000;	

    /**
     * An empty message logs one empty chunk. A null message throws at length().
     */
    public static void LogShitou(String msg){  
        int strLength = msg.length();  
        int start = 0;  
        int end = LOG_MAXLENGTH;  
        for (int i = 0; i < 100; i++) {  
            //剩余的字符串如果小于最大长度，则直接打印
        	if(isPrintLog){
        		if (strLength > end) { 
            		Log.i("HST" + i, msg.substring(start, end));
            		start = end;  
            		end = end + LOG_MAXLENGTH; 
            	} else {  
            		Log.i("HST" + i, msg.substring(start, strLength));  
            		break;  
            	}  
        		
        	}
        }
    }
    
    /**
     * Same chunking as above, but at error level, with tags of the form TAG___0, TAG___1 and so
     * on.
     */
    public static void LogShitou(String TAG, String msg){  
    	int strLength = msg.length();  
    	int start = 0;  
    	int end = LOG_MAXLENGTH;  
    	for (int i = 0; i < 100; i++) {  
    		//剩余的字符串如果小于最大长度，则直接打印
    		if(isPrintLog){
    			if (strLength > end) { 
    				Log.e(TAG+"___" + i, msg.substring(start, end));
    				start = end;  
    				end = end + LOG_MAXLENGTH; 
    			} else {  
    				Log.e(TAG+"___" + i, msg.substring(start, strLength));  
    				break;  
    			}  
    			
    		}
    	}
    }
}
