/*
 * A centred popup with no background and one report entry. Tapping the entry while logged in opens
 * the report list dialog for the given dynamic id at the bottom of the screen and closes this
 * popup. Tapping it while logged out starts login instead and leaves the popup open. The same
 * default scale animation is used for showing and dismissing.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.pop

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.StartUtil
import razerdp.basepopup.BasePopupWindow
import razerdp.util.SimpleAnimationUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.FdReportListDialog

class FdReportPop(activity: Activity, dynamicId: Long) : BasePopupWindow(activity) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.xc_dialog_report_pop)
    }

    init {
        findViewById<View>(R.id.flReport).setOnClickListener {
            if (BaseApplication.isLogin()) {
                FdReportListDialog(activity, dynamicId).showAtLocation(Gravity.BOTTOM, 0, 0)
                dismiss()
            } else {
                StartUtil.goLogin(activity)
            }
        }
        setPopupGravity(Gravity.CENTER)
        setBackground(0)
        val show = SimpleAnimationUtils.getDefaultScaleAnimation(true)
        val dismiss = SimpleAnimationUtils.getDefaultScaleAnimation(false)
        setShowAnimation(show)
        setDismissAnimation(dismiss)
    }
}
