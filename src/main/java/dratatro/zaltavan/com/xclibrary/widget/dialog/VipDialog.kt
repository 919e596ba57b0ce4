package dratatro.zaltavan.com.xclibrary.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity

/**
 * Tells the user the content is for members and offers the member centre. type is the tab it opens
 * on: 0 both (申论行测), 1 申论, 2 行测. The context must be an Activity.
 */
class VipDialog @JvmOverloads constructor(activity: Context, type: Int = 0) : AlertDialog(activity) {

    init {
        setTitle("会员专享")
        setMessage("该内容为会员专享，开通会员后即可使用")
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
        setButton(DialogInterface.BUTTON_POSITIVE, "去开通") { _, _ ->
            VipNewActivity.launch(activity as Activity, type)
        }
    }
}
