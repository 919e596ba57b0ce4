/*
 * Shows a static rules layout in a dialog whose width is scaled by 0.88 before display; the only
 * wired control is the close icon, which dismisses it.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.view.View

import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

class VRankRulesDialog(mContext: Context) :
    BaseDialog<VRankRulesDialog>(mContext) {
    override fun setUiBeforShow() {
        widthScale(0.88f)
    }

    override fun onCreateView(): View {
        var view = layoutInflater.inflate(R.layout.dialog_v_rank_rules, null, false)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        return view
    }

}
