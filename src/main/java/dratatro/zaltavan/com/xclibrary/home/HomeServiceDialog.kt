/*
 * Shows a consent dialog that tapping outside or pressing back cannot close, so the user must pick
 * one of two buttons. Agreeing hands control to the supplied JCallBack, and cancelling finishes
 * the host Activity. Two bracketed titles in the message become colored links that open the
 * agreement and privacy screens through StartUtil. The constructor locks cancellation,
 * setUiBeforShow sizes the dialog, and onCreateView builds the whole view each time it is shown.
 */
package dratatro.zaltavan.com.xclibrary.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.qualatec.commonlibrary.utils.StartUtil
import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

import dratezo.com.jlibrary.call.JCallBack

class HomeServiceDialog(mContent: Context, var jCallBack: JCallBack) :
    BaseDialog<HomeServiceDialog>(mContent) {

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun setUiBeforShow() {
        widthScale(0.88f)
    }

    override fun onCreateView(): View {
        var view  = View.inflate(context, R.layout.dialog_home_sevice, null)
        var tvConetnt = view.findViewById<TextView>(R.id.tvConetnt)
        var tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        var tvSubmit = view.findViewById<TextView>(R.id.tvSubmit)
        // Cancel needs mContext to be an Activity, or the cast throws; finishing it means
        // declining also closes the screen behind the dialog.
        tvCancel.setOnClickListener {
            (mContext as Activity).finish()
            dismiss()
        }
        tvSubmit.setOnClickListener {
            // Agreeing only passes an empty string to the callback, so the caller decides what
            // happens next.
            jCallBack.baseCall("")
            dismiss()
        }
        val str = "服务协议和隐私政策在使用APP前，请您认真阅读、充分理解“服务协议”和“隐私政策”。当您点击同意并开始使用产品服务时，即代表您已理解并同意条款内容。点击查看《用户协议》和《隐私政策》。 "
        var spannableString = SpannableString(str)
        //点击事件
        spannableString.setSpan(object :ClickableSpan(){
            override fun onClick(p0: View) {
                StartUtil.goRegAgreeMentActivity(mContext)
            }
            // Not calling super stops ClickableSpan from applying its default link color and
            // underline, so the separate ForegroundColorSpan supplies the color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false ///去除点击下划线
            }
        },str.indexOf("《用户协议》"),str.indexOf("《用户协议》")+6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvConetnt.text = spannableString
        //颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#06C2C3")), str.indexOf("《用户协议》"),
            str.indexOf("《用户协议》")+6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvConetnt.movementMethod = LinkMovementMethod.getInstance()
        tvConetnt.text = spannableString

        spannableString.setSpan(object :ClickableSpan(){
            override fun onClick(p0: View) {
                StartUtil.goPrivacyProtocolActivity(mContext)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false ///去除点击下划线
            }
        },str.indexOf("《隐私政策》"),str.indexOf("《隐私政策》")+6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvConetnt.text = spannableString

        //颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#06C2C3")), str.indexOf("《隐私政策》"),
            str.indexOf("《隐私政策》")+6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        tvConetnt.movementMethod = LinkMovementMethod.getInstance()
        // This last assignment carries all four spans.
        tvConetnt.text = spannableString
        return view
    }

}
