/*
 * Lets the user choose one of three exam types, shown as three image toggles, and switch to it.
 * init reads the stored type, marks its image through setImg, and each tap moves the mark and
 * records the choice in lastCheck. Submit closes the activity when the choice equals the type
 * stored at start; otherwise it opens a two-button dialog with this fragment as its callback.
 * baseCall then starts SLEvaluateThreeFragment in switch mode with the chosen type, and
 * submitSuccess closes the activity.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.os.Bundle
import android.widget.ImageView

import com.coorchice.library.SuperTextView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import java.util.ArrayList

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import com.qualatec.commonlibrary.utils.SPUtil
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateSubmitView

import dratezo.com.jlibrary.call.JCallBack

class SLExamTypeFragment : JFragment<SLEvaluatePresenter>(), JCallBack, SLEvaluateSubmitView {

    /**
     * Index of the current choice; init overwrites this start value with the stored type before
     * any listener can read it.
     */
    var lastCheck = -11

    override fun getData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The saved type falls back to -1 when nothing is stored. savedExamType keeps the value
        // from this moment, so the submit button compares against the type that was stored when
        // the screen opened.
        val savedExamType = SPUtil.get(_mActivity, "xc_exam_type", -1) as Int
        lastCheck = savedExamType
        val ivXC = view!!.findViewById<ImageView>(R.id.ivXC)
        val ivSL = view!!.findViewById<ImageView>(R.id.ivSL)
        val ivSL_XC = view!!.findViewById<ImageView>(R.id.ivSL_XC)
        // List order must match the values the click listeners assign (0, 1, 2), because setImg
        // marks by list index; it must be filled before setImg, which does nothing while mIV is
        // null.
        mIV = arrayListOf(ivXC, ivSL, ivSL_XC)
        // A stored -1 matches no index, so every option starts unmarked.
        setImg(savedExamType)
        view!!.findViewById<ImageView>(R.id.ivXC).setOnClickListener {
            setImg(0)
            lastCheck = 0
        }
        view!!.findViewById<ImageView>(R.id.ivSL).setOnClickListener {
            setImg(1)
            lastCheck = 1
        }
        view!!.findViewById<ImageView>(R.id.ivSL_XC).setOnClickListener {
            setImg(2)
            lastCheck = 2
        }
        // Only the final choice counts: with stored type 1, tapping 2 and then 1 again closes the
        // screen without the dialog.
        view!!.findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            if (lastCheck == savedExamType) {   //没有改变
                _mActivity.finish()
            } else {
                XCTowBtnDialog.Builder(mContext).setTitleText_2("切换考试科目会重新生成学习报告，并需要重新测评哦~")
                        .setLeftText_2("取消").setRightText_2("去测评").setJCallBack(this).create().show()
            }
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_slexam_type
    }

    override fun obtainPresenter(): SLEvaluatePresenter {
        return SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    var mIV: ArrayList<ImageView>? = null
    /**
     * Reacts only to the dialog's right-button value and hands the last tapped type to the next
     * screen; any other value is ignored.
     */
    override fun baseCall(value: Any?) {
        if (XCTowBtnDialog.CHECK_RIGHT == value) {
            start(SLEvaluateThreeFragment.newInstance(SLEvaluateThreeFragment.MODE_SWITCH, lastCheck))
        }
    }

    /**
     * Marks the image whose index equals type and resets the others; a type outside 0..2, such as
     * -1, leaves all three unmarked.
     */
    fun setImg(type: Int) {
        mIV?.let {
            it.forEachIndexed { index, imageView ->
                if (index == type) {
                    imageView.setImageResource(R.mipmap.sl_icon_evaluate_choice_selected)
                } else {
                    imageView.setImageResource(R.mipmap.sl_icon_evaluate_choice_normal)
                }
            }
        }
    }

    override fun submitSuccess() {
        _mActivity?.finish()
    }
}
