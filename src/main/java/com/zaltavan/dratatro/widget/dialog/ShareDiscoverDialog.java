/*
 * Shows a bottom sheet that shares caller-supplied web-page content (title, text, image URL and
 * link) to one of four targets through ShareSDK. The six-argument constructor stores that content
 * in fields. In onCreateView each row is wired so that a tap disables it, passes the platform name
 * to shareContent and dismisses the sheet. shareContent copies the stored fields into the share
 * parameters and reports the outcome as a toast. The fields are read only when a row is tapped,
 * and nothing else writes them after construction.
 */
package com.zaltavan.dratatro.widget.dialog;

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

import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;

import java.util.HashMap;

/**
 * @类描述：分享至弹窗 (分享内容由调用方传入)
 */
public class ShareDiscoverDialog extends BottomBaseDialog<ShareDiscoverDialog> {
    private LinearLayout ll_share_wxfriend;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_qzone;
    private LinearLayout ll_share_qq;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();
    private String title;
    private String content;
    private String img;
    private String url;

    /**
     * This constructor leaves title, content, img and url null, and shareContent passes those
     * nulls straight into the share parameters.
     */
    public ShareDiscoverDialog(Context context) {
        super(context);
    }

    /**
     * animateView is handed to the base bottom dialog. The four strings are kept as given, without
     * checks, for later use by shareContent.
     */
    public ShareDiscoverDialog(Context context, View animateView, String title, String content, String img, String url) {
        super(context, animateView);
        this.title = title;
        this.content = content;
        this.img = img;
        this.url = url;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_exam_share, null);
        ll_share_wxfriend = (LinearLayout) inflate.findViewById(R.id.ll_share_wxfriend);
        ll_share_wx = (LinearLayout) inflate.findViewById(R.id.ll_share_wx);
        ll_share_qzone = (LinearLayout) inflate.findViewById(R.id.ll_share_qzone);
        ll_share_qq = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);

        // As in the other rows, the tapped row is disabled so a repeated tap is ignored. The sheet
        // is dismissed only after shareContent has handed the request to the platform.
        ll_share_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_wxfriend.setEnabled(false);
                shareContent(WechatMoments.NAME);
                dismiss();
            }
        });

        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_wx.setEnabled(false);
                shareContent(Wechat.NAME);
                dismiss();
            }
        });

        ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_qzone.setEnabled(false);
                shareContent(QZone.NAME);
                dismiss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * The single url field fills the title link, the site, the site link and the jump link alike.
     * img goes to setImageUrl rather than setImagePath, so it is treated as a remote address, not
     * a local file.
     */
    private void shareContent(String platformName) {
        ToastUtil.showLongToast(MyApplication.getContext(), "分享中..");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setSite(url);
        sp.setSiteUrl(url);
        sp.setUrl(url); //QQ空间和微信的跳转链接
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //分享图片链接
        sp.setImageUrl(img);
        //分享操作
        Platform platform = ShareSDK.getPlatform(platformName);

        // Outcome toasts use the application context, because the sheet is dismissed as soon as
        // the share call returns.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLongToast(MyApplication.getContext(), "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLongToast(MyApplication.getContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showLongToast(MyApplication.getContext(), "取消分享");
            }
        });
        platform.share(sp);
    }
}
