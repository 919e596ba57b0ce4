/*
 * Bottom dialog that shares a title, description, image and link through ShareSDK to one of four
 * platforms. The constructors fill the share fields. onCreateView inflates the layout and gives
 * each of the four rows a click handler that calls shareContent with its platform name and then
 * dismisses the dialog. shareContent builds the ShareParams and picks a mini-program share for the
 * Wechat platform when a path is set, or a web-page share otherwise. The platform callbacks report
 * the outcome with toasts.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualatec.commonlibrary.R;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.HashMap;

/**
 * 分享弹窗
 */
public class ShareDialog extends BottomBaseDialog<ShareDialog> {
    private LinearLayout ll_share_wxfriend;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_qzone;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();

    private String title; //标题
    private String smallContent;  //描述
    private String imgUrl; //图片路径
    private String url;    //分享的连接
    private String path;    //分享的小程序路径
    private String userName;    //分享的小程序用户名


    /**
     * Without path and userName, shareContent always uses the web-page type.
     */
    public ShareDialog(Context context, View animateView, String title, String smallContent, String url, String imgUrl) {
        super(context, animateView);
        this.title = title;
        this.smallContent = smallContent;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    //    带有小程序分享的构造区
    public ShareDialog(Context context, View animateView, String path, String userName, String title, String smallContent, String url, String imgUrl) {
        // path and userName matter only when the row mapped to Wechat is tapped.
        super(context, animateView);
        this.path = path;
        this.userName = userName;
        this.title = title;
        this.smallContent = smallContent;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    /**
     * Leaves every share field null, so shareContent passes nulls into ShareParams.
     */
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Uses a swing-in animation for showing and none for dismissing.
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_exam_share, null);
        ll_share_wxfriend = (LinearLayout) inflate.findViewById(R.id.ll_share_wxfriend);
        ll_share_wx = (LinearLayout) inflate.findViewById(R.id.ll_share_wx);
        ll_share_qzone = (LinearLayout) inflate.findViewById(R.id.ll_share_qzone);
        ll_share_qq = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);

        ll_share_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row disables itself before sharing, so a second tap while the dialog closes
                // cannot start another share; ll_share_wxfriend goes to WechatMoments and
                // ll_share_wx goes to Wechat.
                ll_share_wxfriend.setEnabled(false);
                shareContent(WechatMoments.NAME);
                dismiss();
            }
        });
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share_wx.setEnabled(false);
                shareContent(Wechat.NAME);
                dismiss();
            }
        });
        ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share_qzone.setEnabled(false);
                shareContent(QZone.NAME);
                dismiss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share_qq.setEnabled(false);
                shareContent(QQ.NAME);
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    private void shareContent(String name) {
        ToastUtil.showLongToast(getContext(), "\u5206\u4eab\u4e2d..");

        // The same url fills the title link, site, site link and content link, so whichever field
        // a platform reads points to one address.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(smallContent);
        sp.setTitleUrl(url);
        sp.setSite(url);
        sp.setSiteUrl(url);
        sp.setUrl(url);
        sp.setImageUrl(imgUrl);
        // Only Wechat with a path that passes TUtils.isValue gets the mini-program type plus
        // userName and path; WechatMoments, QQ and QZone, or Wechat without a path, share a web
        // page.
        if(name.equals(Wechat.NAME) && TUtils.isValue(path)){
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
            sp.setWxUserName(userName);  //小程序用户名
            sp.setWxPath(path); //路径
        }else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }


        // The listener is set before share, so the success, error and cancel callbacks each end in
        // a toast.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLongToast(getContext(), "\u5206\u4eab\u6210\u529f");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLongToast(getContext(), "\u5206\u4eab\u5931\u8d25");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showLongToast(getContext(), "\u53d6\u6d88\u5206\u4eab");
            }
        });
        platform.share(sp);

    }


}
