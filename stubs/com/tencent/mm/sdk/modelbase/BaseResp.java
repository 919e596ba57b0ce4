// Stand-in for the old WeChat SDK BaseResp (com.tencent.mm.sdk.modelbase): a response with its type and error code.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
