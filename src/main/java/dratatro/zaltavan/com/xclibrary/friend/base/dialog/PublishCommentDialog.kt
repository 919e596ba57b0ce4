/*
 * Collects comment text and hands it to the caller's JCallBack when submit is tapped. Submitting
 * does not dismiss the dialog; cleanText lets the caller empty the field afterwards. A TextWatcher
 * updates the character counter and enables submit only when TUtils.isValue accepts the text. Both
 * onCreateView and showAtLocation post a focus request and show the soft keyboard on the EditText.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.flyco.dialog.widget.base.BaseDialog
import com.qualatec.commonlibrary.utils.TUtils
import dratatro.zaltavan.com.xclibrary.R
import dratezo.com.jlibrary.call.JCallBack

/**
 * Description :发表评论dialog
 */
class PublishCommentDialog(mContext: Context,  private val mCallBack: JCallBack) :
    BaseDialog<PublishCommentDialog>(mContext,true){

    /**
     * Kept as a field so cleanText and showAtLocation can reach the EditText built in
     * onCreateView. Before that it is null, and their safe calls do nothing.
     */
    private var etPublish: EditText? = null

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_publish_comment, null, false)

        etPublish = view.findViewById(R.id.etPublish)


        val tvInputNum=view.findViewById<TextView>(R.id.tvInputNum)
        val tvSubmit=view.findViewById<TextView>(R.id.tvSubmit)
        val tvCancel=view.findViewById<TextView>(R.id.tvCancel)


        tvSubmit.setOnClickListener {
            mCallBack.baseCall(etPublish?.text.toString())
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
        etPublish?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length over 200, so 12 typed characters show
                // "12/200 ".
                tvInputNum?.text = s.toString().length.toString() + "/200 "
                // Enabled state and text color change together: #06C2C3 when TUtils.isValue
                // accepts the text, #999999 otherwise.
                if (TUtils.isValue(s.toString())){
                    tvSubmit.isEnabled=true
                    tvSubmit.setTextColor(Color.parseColor("#06C2C3"))
                }else {
                    tvSubmit.isEnabled=false
                    tvSubmit.setTextColor(Color.parseColor("#999999"))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Posting delays the focus request and showSoftInput until the view is attached, when the
        // EditText can take focus.
        etPublish?.post{
            etPublish?.requestFocus()
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(etPublish, InputMethodManager.SHOW_IMPLICIT)
        }

        return view
    }

    fun cleanText() {
        etPublish?.setText("")
    }

    override fun setUiBeforShow() {

    }

    /**
     * The keyboard request is posted before super.showAtLocation runs, so it runs after the dialog
     * has been shown.
     */
    override fun showAtLocation(gravity: Int, x: Int, y: Int) {
        etPublish?.post {
            etPublish?.requestFocus()
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(etPublish, InputMethodManager.SHOW_IMPLICIT)
        }
        super.showAtLocation(gravity, x, y)
    }
}
