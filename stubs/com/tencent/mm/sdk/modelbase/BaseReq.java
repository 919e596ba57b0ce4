// Stand-in for the old WeChat SDK BaseReq (com.tencent.mm.sdk.modelbase): WeChat never sends a request here.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
