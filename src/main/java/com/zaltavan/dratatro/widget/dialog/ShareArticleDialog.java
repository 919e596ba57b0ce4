/*
 * Shows a bottom sheet with four share targets and, when one is tapped, posts a fixed promotional
 * web-page share to that target through ShareSDK. onCreateView inflates the layout and binds each
 * row to a listener. That listener disables the row, calls shareContent with the matching platform
 * name and then dismisses the sheet. shareContent builds the share parameters, looks up the
 * platform by name and reports completion, error or cancellation as a toast. No per-instance
 * content is kept, so every instance shares the same title, text, link and image.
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
 * @类描述：分享至弹窗
 */
public class ShareArticleDialog extends BottomBaseDialog<ShareArticleDialog> {
    private LinearLayout ll_share_wxfriend;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_qzone;
    private LinearLayout ll_share_qq;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();

    public ShareArticleDialog(Context context) {
        super(context);
    }

    public ShareArticleDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        // The entry animation is set during view creation, and null is passed as the exit
        // animation.
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_exam_share, null);
        ll_share_wxfriend = (LinearLayout) inflate.findViewById(R.id.ll_share_wxfriend);
        ll_share_wx = (LinearLayout) inflate.findViewById(R.id.ll_share_wx);
        ll_share_qzone = (LinearLayout) inflate.findViewById(R.id.ll_share_qzone);
        ll_share_qq = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);

        // The WechatMoments target is bound to the ll_share_wxfriend row and the Wechat target to
        // ll_share_wx, so these pairings must be kept if the layout ids change. Disabling the
        // tapped row first means further taps on it are ignored while the sheet closes.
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
     * Toasts go through the application context rather than the dialog's, so they do not depend on
     * the sheet, which the click handler dismisses right after this call returns. All four link
     * setters receive the same page, because different targets read different fields, as the
     * inline notes on the title link and the jump link show.
     */
    private void shareContent(String platformName) {
        ToastUtil.showLongToast(MyApplication.getContext(), "分享中..");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("18天可以做什么？可以考上公务员！");
        sp.setText("考试大纲、专项训练、申论38篇、真题在线、精选范文");
        sp.setTitleUrl("http://share.example/front/cn/share.html"); // 标题的超链接
        sp.setSite("http://share.example/front/cn/share.html");
        sp.setSiteUrl("http://share.example/front/cn/share.html");
        sp.setUrl("http://share.example/front/cn/share.html"); //QQ空间和微信的跳转链接
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //分享图片链接
        sp.setImageUrl("http://203.0.113.10:80/file/2016/09/05/1473083187747bi3uy.png");
        //分享操作
        Platform platform = ShareSDK.getPlatform(platformName);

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
        // The result is reported only through the listener set above; nothing is returned here.
        platform.share(sp);
    }
}
