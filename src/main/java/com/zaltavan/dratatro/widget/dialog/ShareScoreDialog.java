/*
 * Shares a test score to one of four targets through ShareSDK and attaches a screenshot of the
 * current activity as the image. The constructors cast the given context to Activity and keep it,
 * because the screenshot reads that activity's window. A row tap disables the row, calls
 * shareScore with the platform name and dismisses the sheet. shareScore builds a fixed title and
 * link plus text containing the score, captures and saves the screen, then starts the share with a
 * toast for each outcome. takeScreenShotQQ cuts off the status bar, and scaleBitmap2DefinedSize
 * rescales the result against the display width.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.BitmapUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zaltavan.dratatro.R;

import java.util.HashMap;

/**
 * @类描述：分享至弹窗（分享测试成绩使用）
 */
public class ShareScoreDialog extends BottomBaseDialog<ShareScoreDialog> {
    private LinearLayout ll_share_wxfriend;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_qzone;
    private LinearLayout ll_share_qq;
    private Activity mActivity;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();
    private String mScore;

    /**
     * Every constructor requires an Activity; any other Context fails the cast with a
     * ClassCastException.
     */
    public ShareScoreDialog(Context context) {
        super(context);
        mActivity = (Activity) context;
    }

    public ShareScoreDialog(Context context, View animateView) {
        super(context, animateView);
        mActivity = (Activity) context;
    }

    /**
     * Only this constructor sets mScore. With the other two it stays null, and string
     * concatenation puts the word null into the share text in place of the score.
     */
    public ShareScoreDialog(Context context, View animateView, String mScore) {
        super(context, animateView);
        this.mActivity = (Activity) context;
        this.mScore = mScore;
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

        ll_share_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_wxfriend.setEnabled(false);
                shareScore(WechatMoments.NAME);
                dismiss();
            }
        });

        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_wx.setEnabled(false);
                shareScore(Wechat.NAME);
                dismiss();
            }
        });

        ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_qzone.setEnabled(false);
                shareScore(QZone.NAME);
                dismiss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_qq.setEnabled(false);
                shareScore(QQ.NAME);
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * The click handler calls this before dismiss, so the screenshot is taken from the activity
     * window while the sheet is still open.
     */
    private void shareScore(String platformName) {
        ToastUtil.showLongToast(mActivity, "分享中..");

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("申论一点通，等你！等你！等你！");
        sp.setText("我在申论一点通测评得了" + mScore + "分，不服来战呀！");
        sp.setTitleUrl("http://share.example/front/cn/share.html"); // 标题的超链接
        sp.setSite("http://share.example/front/cn/share.html");
        sp.setSiteUrl("http://share.example/front/cn/share.html");
        sp.setUrl("http://share.example/front/cn/share.html"); //QQ空间和微信的跳转链接
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //分享图片：当前界面截图
        Bitmap bitmap = takeScreenShotQQ(mActivity);
        // Each share writes a new file under StorageUtil.IMAGE_DIR, named by the current time in
        // milliseconds. If saving fails, no image path is set and the share goes out with text and
        // link only.
        String imgFile = StorageUtil.IMAGE_DIR + System.currentTimeMillis() + ".png";
        if (BitmapUtil.saveBitmap(bitmap, imgFile)) {
            sp.setImagePath(imgFile);
        }

        //分享操作
        Platform platform = ShareSDK.getPlatform(platformName);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLongToast(mActivity, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLongToast(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showLongToast(mActivity, "取消分享");
            }
        });
        platform.share(sp);
    }

    /**
     * Uses the decor view's drawing cache, which covers the whole window, then cuts the status bar
     * off the top. For example, with a visible-frame top of 72 on a 1080x1920 display, the crop
     * starts at y=72 and measures 1080x1848.
     */
    public static Bitmap takeScreenShotQQ(Activity activity) {
        View decorview = activity.getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();

        //获取屏幕整张图片
        Bitmap drawingCache = decorview.getDrawingCache();
        //获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        //获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        //去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, width, height - statusBarHeight);
        if (drawingCache != null && !drawingCache.isRecycled()) {
            drawingCache.recycle();
        }
        // The full-window cache is recycled and destroyed only after the crop has been taken from
        // it.
        decorview.destroyDrawingCache();
        Bitmap result = scaleBitmap2DefinedSize(bitmap);
        // the scaled bitmap may be the same object when no scaling was needed
        if (bitmap != null && bitmap != result && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Scales so that the shorter side matches the display width in pixels, keeping the aspect
     * ratio. A 1080x1848 crop on a 1080-pixel-wide display gives scale 1.0. A 540x924 crop gives
     * scale 2.0 and a 1080x1848 result. Null input returns null.
     */
    private static Bitmap scaleBitmap2DefinedSize(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float scale;
        int minLen = getMinlen(bitmap.getWidth(), bitmap.getHeight());
        scale = getDisplayMetrics().widthPixels / (float) minLen;
        matrix.postScale(scale, scale);
        // The final true asks for filtered sampling when the matrix scales the image.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads metrics through the application context from CommonGlobal, so no activity is needed,
     * and the result describes the default display.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) CommonGlobal.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    private static int getMinlen(int width, int height) {
        return width < height ? width : height;
    }
}
