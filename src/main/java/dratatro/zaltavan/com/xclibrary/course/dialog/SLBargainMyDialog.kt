/*
 * Shows the current user's bargain result: it inflates a layout, loads the stored user's avatar
 * into a circular image, prints subPrice as a discount, passes the share button's clicks to the
 * caller's listener, and dismisses itself when the close icon is tapped.
 */
package dratatro.zaltavan.com.xclibrary.course.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.ImageUtil
import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

/**
 * @描述 弹出我的砍价
 *
 **/
class SLBargainMyDialog(mContext: Context, private val listener: View.OnClickListener, private val subPrice: String) : BaseDialog<SLBargainMyDialog>(mContext) {

    override fun setUiBeforShow() {
        widthScale(0.64f)
    }

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(R.layout.sl_dialog_bargain_my, null, false)
        val user = UserDataUtil.getUserInfo().result
        val ivUserImg = view.findViewById<ImageView>(R.id.iv_user_img)
        // With no cached user, the avatar view is left as the layout sets it. An imageId starting
        // with "2" goes through loadSmallCircleImage; any other or empty value goes through
        // loadSmallCircleImageNew. Both fall back to icon_mine_userhead.
        if (null != user) {
            if (!TextUtils.isEmpty(user.imageId)) {
                if (user.imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(user.imageId, ivUserImg, R.mipmap.icon_mine_userhead)
                } else {
                    ImageUtil.loadSmallCircleImageNew(user.imageId, ivUserImg, R.mipmap.icon_mine_userhead)
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(user.imageId, ivUserImg, R.mipmap.icon_mine_userhead)
            }
        }
        // subPrice is shown exactly as given, so "5" reads "-￥5".
        view.findViewById<TextView>(R.id.tvSubPrice).text = "-￥$subPrice"
        view.findViewById<View>(R.id.tvShare).setOnClickListener(listener)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        return view
    }

}
