package dratatro.zaltavan.com.xclibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.qualatec.commonlibrary.utils.ToastUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mock.util.ShareUtil

/**
 * The invitation card with the user's code, drawn off screen as a picture to share or to save.
 */
class ShareInvitationView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.xc_layout_share_invitation, this)
    }

    fun setData(code: String) {
        findViewById<TextView>(R.id.tvInviteCode).text = code
    }

    /**
     * Shares the card; the context must be an Activity.
     */
    fun share() {
        ShareUtil.startShareImage(context as Activity, createImage())
    }

    /**
     * Saves the card to the phone's album.
     */
    fun share2() {
        val url = MediaStore.Images.Media.insertImage(context.contentResolver, createImage(),
            "invitation_" + System.currentTimeMillis(), null)
        ToastUtil.showLongToast(context, if (url != null) "已保存到相册" else "保存失败")
    }

    /**
     * The view is never attached, so it is laid out here at the card's fixed size first.
     */
    private fun createImage(): Bitmap {
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY))
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT)
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        private const val IMAGE_WIDTH = 720
        private const val IMAGE_HEIGHT = 1080
    }
}
