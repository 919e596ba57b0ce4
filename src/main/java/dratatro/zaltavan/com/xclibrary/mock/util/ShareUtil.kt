/*
 * Saves a view or a bitmap as a PNG file under StorageUtil.IMAGE_DIR and hands that path to
 * ShareSDK's WeChat platform. The view overload renders the view, then calls the bitmap overload,
 * which saves the file, shares it and reports the outcome in a toast.
 */
package dratatro.zaltavan.com.xclibrary.mock.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.qualatec.commonlibrary.utils.BitmapUtil
import com.qualatec.commonlibrary.utils.StorageUtil
import com.qualatec.commonlibrary.utils.ToastUtil

import java.util.HashMap

/**
 * Shares a picture to WeChat: it is saved as a PNG under StorageUtil.IMAGE_DIR and handed to ShareSDK.
 */
object ShareUtil {

    /**
     * Shares what the view draws (the whole content of a scroll view), once it has been laid out.
     */
    fun startShareImage(activity: Activity, view: View) {
        // post runs the capture later from the view's message queue, after the pending layout
        // pass.
        view.post {
            // A scroll view is only as tall as its window, so its first child, which spans the
            // whole content, is drawn instead.
            val target = if ((view is ScrollView || view is NestedScrollView) && (view as ViewGroup).childCount > 0) view.getChildAt(0) else view
            // A zero size would make createBitmap throw, so a view that has not been sized is
            // skipped without any message.
            if (target.width > 0 && target.height > 0) {
                val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
                target.draw(Canvas(bitmap))
                startShareImage(activity, bitmap)
            }
        }
    }

    fun startShareImage(activity: Activity, bitmap: Bitmap) {
        // Each share writes a new file named after the current time in milliseconds.
        val path = StorageUtil.IMAGE_DIR + System.currentTimeMillis() + ".png"
        if (!BitmapUtil.saveBitmap(bitmap, path)) {
            ToastUtil.showLongToast(activity, "分享失败")
            return
        }
        val params = Platform.ShareParams()
        params.setImagePath(path)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>) {
                ToastUtil.showLongToast(activity, "分享成功")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                ToastUtil.showLongToast(activity, "分享失败")
            }

            override fun onCancel(platform: Platform, action: Int) {
                ToastUtil.showLongToast(activity, "取消分享")
            }
        })
        // The outcome arrives only through the listener above; this call does not return it.
        platform.share(params)
    }
}
