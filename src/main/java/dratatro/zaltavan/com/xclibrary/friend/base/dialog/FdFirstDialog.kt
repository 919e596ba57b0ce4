/*
 * Shows the first-entry hint dialog at a 0.8 width scale. Neither the back key nor an outside tap
 * closes it; only the submit button does, which writes false under "fd_first_hint" through SPUtil
 * and then dismisses.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.view.View
import com.qualatec.commonlibrary.utils.SPUtil
import com.flyco.dialog.widget.base.BaseDialog
import dratatro.zaltavan.com.xclibrary.R

/**
 * Description : 首次进入提示dialog
 */
class FdFirstDialog(mContext: Context) :
    BaseDialog<FdFirstDialog>(mContext) {
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    override fun setUiBeforShow() {
        widthScale(0.8f)
    }

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_fd_first, null, false)
        view.findViewById<View>(R.id.tvSubmit)
            .setOnClickListener {
                SPUtil.put(context, "fd_first_hint", false)
                dismiss()
            }
        return view
    }
}
