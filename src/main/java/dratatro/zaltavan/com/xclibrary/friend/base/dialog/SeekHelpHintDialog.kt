/*
 * Shows a hint that the user can close only through its submit button, since it is not cancelable
 * and ignores outside touches; the button stores false under "xc_seek_hint" before dismissing.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.view.View

import com.qualatec.commonlibrary.utils.SPUtil
import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

class SeekHelpHintDialog(mContext: Context) :
    BaseDialog<SeekHelpHintDialog>(mContext) {
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    override fun setUiBeforShow() {
        widthScale(0.88f)
    }

    override fun onCreateView(): View {
        var view = layoutInflater.inflate(R.layout.dialog_seek_help_hint, null, false)
        view.findViewById<View>(R.id.tvSubmit).setOnClickListener {
            // Written before dismiss(), so the flag is saved every time this button closes the
            // dialog.
            SPUtil.put(context, "xc_seek_hint", false);
            dismiss()
        }
        return view
    }

}
