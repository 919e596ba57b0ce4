// Stand-in for the old WeChat SDK IWXAPI (com.tencent.mm.sdk.openapi): nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
