/*
 * Shows the evaluation intro screen. getData asks the presenter for the topic list, and
 * getListSuccess keeps it in mData. The submit button hands that list to SLEvaluateIngFragment and
 * replaces this screen, but only once the list has arrived. The close icon finishes the host
 * activity.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import com.coorchice.library.SuperTextView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateView

class SLEvaluateFragment : JFragment<SLEvaluatePresenter>(), SLEvaluateView {
    override fun getQuestiont(data: List<SLEvaluateBean.list>) {
    }

    /**
     * Stays null until getListSuccess runs, so submit taps made before the list loads do nothing.
     */
    private var mData: List<SLEvaluateEntity>? = null
    override fun getListSuccess(data: List<SLEvaluateEntity>) {
        mData = data
    }


    override fun initView(): Int {
        return R.layout.fragment_slevaluate
    }

    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(view!!.findViewById<LinearLayout>(R.id.llContent))
        view!!.findViewById<ImageView>(R.id.ivFinish).setOnClickListener {
            _mActivity.finish()
        }

        view!!.findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            if (mData != null) {
                // startWithPop replaces this screen rather than stacking on it, so going back from
                // the questionnaire does not return here.
                startWithPop(SLEvaluateIngFragment.newInstance(mData!!))
            }
        }

    }

    override fun getData() {
        // The fragment passes itself because the presenter reports back through the SLEvaluateView
        // callbacks implemented here.
        mPresenter.getUserLearningReportTopic(this)
    }

    override fun obtainPresenter(): SLEvaluatePresenter
            = SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))


    companion object {
        fun newInstance(): SLEvaluateFragment {
            return SLEvaluateFragment()
        }
    }
}
