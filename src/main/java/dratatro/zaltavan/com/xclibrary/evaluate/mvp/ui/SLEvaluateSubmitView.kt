/*
 * Single callback telling a view that a submission completed successfully.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

interface SLEvaluateSubmitView : MyView {
    fun submitSuccess()
}
