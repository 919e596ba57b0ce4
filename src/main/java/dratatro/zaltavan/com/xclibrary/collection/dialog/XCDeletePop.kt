/*
 * Shows a centered popup that scales in and out, reports "delete" to the supplied callback when
 * its delete icon is tapped, and then closes itself.
 */
package dratatro.zaltavan.com.xclibrary.collection.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View

import razerdp.basepopup.BasePopupWindow
import razerdp.util.SimpleAnimationUtils

import dratatro.zaltavan.com.xclibrary.R

import dratezo.com.jlibrary.call.JCallBack

class XCDeletePop(activity: Activity, callBack: JCallBack) : BasePopupWindow(activity) {

    init {
        findViewById<View>(R.id.ivDelete).setOnClickListener {
            // The callback runs before dismiss(), so it fires while the popup is still showing.
            callBack.baseCall("delete")
            dismiss()
        }

        setPopupGravity(Gravity.CENTER)
        setBackground(0)
        setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
        setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.xc_dialog_delete_pop)
    }
}
