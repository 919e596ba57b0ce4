// Stand-in for ShareSDK 3.x's WXMediaMessage (not served; WeChat cannot be reached here): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
