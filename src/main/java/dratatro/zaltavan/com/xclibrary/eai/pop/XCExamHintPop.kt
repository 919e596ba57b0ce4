/*
 * Shows a popup built from the exam-hint layout. Tapping the hint image stores false under the
 * "xc_exam_hint" preference key and then closes the popup.
 */
package dratatro.zaltavan.com.xclibrary.eai.pop

import android.app.Activity
import android.view.View

import com.qualatec.commonlibrary.utils.SPUtil

import razerdp.basepopup.BasePopupWindow

import dratatro.zaltavan.com.xclibrary.R

class XCExamHintPop(activity: Activity) : BasePopupWindow(activity) {

    init {
        findViewById<View>(R.id.ivHint).setOnClickListener {
            SPUtil.put(activity, "xc_exam_hint",false)
            dismiss()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.xc_pop_exam_hint)
    }
}
