// Stand-in for ShareSDK 3.x's WXAppExtendObject (not served; WeChat cannot be reached here): app data carried by a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
