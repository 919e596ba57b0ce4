/*
 * Commission rules dialog: it takes 88% of the screen width, inflates a fixed layout and closes
 * when its submit view is tapped.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.dialog

import android.content.Context
import android.view.View

import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

// 佣金规则弹窗
class CommissionExplainDialog(mContent: Context) : BaseDialog<CommissionExplainDialog>(mContent) {
    override fun setUiBeforShow() {
        widthScale(0.88f)
    }

    override fun onCreateView(): View {
        // No parent is passed, so the view is created detached and the dialog places the returned
        // view.
        val view: View = View.inflate(mContext, R.layout.dialog_commission_explain, null)
        view.findViewById<View>(R.id.tvSubmit).setOnClickListener { dismiss() }
        return view
    }
}
