/*
 * Shows a dialog at 88% of the screen width that collects a code typed into an EditText. On submit
 * it hands the text to a JCallBack as a string, and a close view dismisses it. openKeybord clears
 * the field and forces the soft keyboard, but does nothing until onCreateView has set mEditText.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.coorchice.library.SuperTextView
import com.flyco.dialog.widget.base.BaseDialog
import com.jakewharton.rxbinding.view.RxView
import dratatro.zaltavan.com.xclibrary.R
import dratezo.com.jlibrary.call.JCallBack
import java.util.concurrent.TimeUnit

class InvitationCodeDialog(mContent: Context, private val jCallBack: JCallBack) :
    BaseDialog<InvitationCodeDialog>(mContent) {


    /**
     * Stays null until onCreateView inflates the layout, which is why openKeybord checks it first.
     */
    var mEditText:EditText? = null
    override fun setUiBeforShow() {
        widthScale(0.88f)

    }
    override fun onCreateView(): View {
        val view = View.inflate(mContext, R.layout.dialog_invitation_code, null)
         mEditText = view.findViewById<EditText>(R.id.et)
        val sub = view.findViewById<SuperTextView>(R.id.tvSubmit)
        // throttleFirst lets the first click through and drops any further clicks for two seconds,
        // so rapid taps send the code once.
        RxView.clicks(sub)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                // The text is sent unchanged, so an empty field sends an empty string.
                jCallBack.baseCall(mEditText!!.text.toString())
            }
        val iv_close = view.findViewById<View>(R.id.ivClose)
        iv_close.setOnClickListener { dismiss() }
        return view
    }

    fun openKeybord() {
        if (null ==mEditText){
            return
        }
        // Clearing the field here means each time the keyboard is opened, input starts blank.
        mEditText?.setText("")
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
