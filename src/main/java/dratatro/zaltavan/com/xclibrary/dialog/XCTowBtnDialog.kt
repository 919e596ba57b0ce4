/*
 * Shows a prompt dialog with a title and two buttons, configured through the nested Builder. The
 * Builder collects the title, the two button texts, a touch flag and a callback, and create()
 * passes the Builder itself to the constructor. The init block copies those values once, so later
 * Builder changes do not reach an existing dialog. onCreateView fills the inflated layout and
 * wires each button to report CHECK_LEFT or CHECK_RIGHT to the callback before cancelling.
 * setUiBeforShow scales the dialog to 0.88 width and 0.27 height.
 */
package dratatro.zaltavan.com.xclibrary.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.qualatec.commonlibrary.utils.TUtils
import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R

import dratezo.com.jlibrary.call.JCallBack

/**
 * 不带有关闭按钮的提示 或者两个按钮的提示
 */
class XCTowBtnDialog(mContext: Context, mBuilder: Builder) : BaseDialog<XCTowBtnDialog>(mContext) {

    var titleText: String = ""
    var leftText: String = ""
    var rightText: String = ""
    /**
     * When false, the dialog can only be closed through its two buttons.
     */
    var canTouch:Boolean = true
    /**
     * Stays null unless setJCallBack was called; taps then only cancel the dialog.
     */
    private var mJCallBack: JCallBack? = null

    init {
        titleText = mBuilder.titleText
        leftText = mBuilder.leftText
        rightText = mBuilder.rightText
        mJCallBack = mBuilder.mJCallBack
        canTouch=mBuilder.canTouch
        // Both outside taps and the back key follow the same flag, so canTouch = false blocks both
        // kinds of dismissal.
        setCanceledOnTouchOutside(canTouch)
        setCancelable(canTouch)
    }

    override fun setUiBeforShow() {
        this.heightScale(0.27f)
        this.widthScale(0.88f)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        // The view is inflated without a parent; the dialog base class hosts the returned view
        // itself.
        var mView = layoutInflater.inflate(R.layout.xc_dialog_save_finish, null, false)
        var tv_finish: TextView = mView.findViewById(R.id.tv_finish)
        tv_finish.setOnClickListener {
            // The callback runs before cancel(), so the receiver still sees the dialog open when
            // the choice arrives.
            mJCallBack?.baseCall(CHECK_LEFT)
            cancel()
        }
        // An empty leftText keeps whatever text the layout defines for this button; the right
        // button and the title follow the same rule.
        if (TUtils.isValue(leftText)) {
            tv_finish.text = leftText
        }
        var tv_save: TextView = mView.findViewById(R.id.tv_save)
        tv_save.setOnClickListener {
            mJCallBack?.baseCall(CHECK_RIGHT)
            cancel()
        }
        if (TUtils.isValue(rightText)) {
            tv_save.text = rightText
        }
        var tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        if (TUtils.isValue(titleText)) {
            tvTitle.text = titleText
        }



        return mView
    }




    class Builder(content: Context) {
        var mContext: Context? = null
        var titleText: String = ""
        var leftText: String = ""
        var rightText: String = ""
        var canTouch:Boolean = true
        var mJCallBack: JCallBack? = null
        init {
            mContext = content
        }

        fun setcanTouch(canTouch:Boolean):Builder{
            this.canTouch=canTouch
            return this
        }


        fun setTitleText(titleText: String): Builder {
            this.titleText = titleText
            return this
        }

        fun setLeftText(leftText: String): Builder {
            this.leftText = leftText
            return this
        }

        fun setRightText(rightText: String): Builder {
            this.rightText = rightText
            return this
        }

        // Most callers use these names for the same three texts.
        fun setTitleText_2(titleText: String) = setTitleText(titleText)
        fun setLeftText_2(leftText: String) = setLeftText(leftText)
        fun setRightText_2(rightText: String) = setRightText(rightText)

        /**
         * There is no way to clear the callback once set, because the parameter is non-null.
         */
        fun setJCallBack(mJCallBack: JCallBack): Builder {
            this.mJCallBack = mJCallBack
            return this
        }


        fun create(): XCTowBtnDialog {
            // mContext is assigned from a non-null constructor argument in init, so this !! cannot
            // fail.
            return XCTowBtnDialog(mContext!!, this)
        }


    }
    companion object {
        /**
         * These are the strings passed to baseCall, so a receiver can compare against them to tell
         * which button was tapped.
         */
        var CHECK_RIGHT = "right"
        var CHECK_LEFT = "left"
    }



}
