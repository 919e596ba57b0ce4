// Stand-in for the old WeChat SDK WXAPIFactory (com.tencent.mm.sdk.openapi): no WeChat here, so every response says "cancelled".
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    /** Extra naming the type of a response that an intent carries. */
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final int ERR_USER_CANCEL = -2;

    /**
     * handleIntent answers an intent that carries a response with that type and ERR_USER_CANCEL.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            if (intent != null && intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_COMMAND_TYPE, 0), ERR_USER_CANCEL));
            }
        };
    }

    /** For tests only: hands the handler a response with the given type and error code. */
    public static void deliverForTest(IWXAPIEventHandler handler, int type, int errCode) {
        handler.onResp(new BaseResp(type, errCode));
    }
}
