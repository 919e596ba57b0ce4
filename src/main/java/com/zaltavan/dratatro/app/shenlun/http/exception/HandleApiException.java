/*
 * Maps a server error code to a client reaction: three codes each send a broadcast carrying that
 * code, "500" shows the server's message as a short toast, and any other code is ignored.
 */
package com.zaltavan.dratatro.app.shenlun.http.exception;

import android.content.Intent;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.ToastUtil;

/**
 * 根据code码
 */

public class HandleApiException {
    /**
     * The message is used only for "500"; code must be non-null, since a switch on a null String
     * throws NullPointerException.
     */
    public static void handleApiException(String code, String message){
        switch (code) {
            case "40002":

                HandleApiException.sendForceBroadCast("40002");
                break;
            case  "40003":
                HandleApiException.sendForceBroadCast("40003");
                break;
            case "40004":
                HandleApiException.sendForceBroadCast("40004");
                break;
            //以下为可直接将错误原因在Toast中显示的错误
            case "500":
                ToastUtil.showShortToast(CommonGlobal.getApplicationContext(),message);
                break;
            default:
                break;
        }
    }

    /**
     * Broadcasts the fixed action with the code under the extra key "code", so a receiver
     * registered for that action can tell the cases apart.
     */
    public static void sendForceBroadCast(String code){
        Intent intent = new Intent();
        intent.setAction("com.zaltavan.ssydt.FORCE_OFFLINE");
        intent.putExtra("code",code);
        CommonGlobal.getApplicationContext().sendBroadcast(intent);
    }


}
