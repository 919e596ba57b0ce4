/*
 * Shows a list of questions the user scores one by one, and turns the submit button on only once
 * every question has a nonzero score. In switch mode, getData loads questions for the exam type in
 * the arguments, and submit sends them through updateMessage. submitSuccess then stores that type
 * in shared preferences, swaps to the title fragment and launches the exam type activity. In
 * normal mode the list loads when the fragment becomes visible with a new
 * SLEvaluateIngFragment.EXAM_TYPE, and submit posts the answers on EventBus instead. Score events
 * from EventBus write into mData, which holds the same questions as the adapter so positions line
 * up.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_slevaluate_three.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.adapter.SLEvaluateThreeAdapter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateAnswerEvent
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateScoreEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateSubmitView
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateView
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLExamTypeActivity

class SLEvaluateThreeFragment : JFragment<SLEvaluatePresenter>(), SLEvaluateView, SLEvaluateSubmitView {
    companion object {
        var MODE_NORMAL = "normal"
        var MODE_SWITCH = "switch"

        fun newInstance(mode: String): SLEvaluateThreeFragment {
            val fragment = SLEvaluateThreeFragment();
            val bundle = Bundle();
            bundle.putSerializable("xc_mode", mode)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Switch mode needs this overload, because submitSuccess, getData and the submit path read
         * xc_type with getInt; here it is stored boxed through putSerializable.
         */
        fun newInstance(mode: String, exam: Int): SLEvaluateThreeFragment {
            val fragment = SLEvaluateThreeFragment();
            val bundle = Bundle();
            bundle.putSerializable("xc_mode", mode)
            bundle.putSerializable("xc_type", exam)
            fragment.arguments = bundle
            return fragment
        }
    }

    var mSLEvaluateThreeAdapter: SLEvaluateThreeAdapter = SLEvaluateThreeAdapter()
    /**
     * Kept in step with the adapter by getQuestiont, so a score event's position indexes the same
     * question and submit sends the scored list.
     */
    var mData: MutableList<SLEvaluateBean.list> = mutableListOf()

    /**
     * Runs after updateMessage succeeds: it marks the exam type as no longer new and saves it,
     * replaces this fragment with the title fragment for that type, then opens the exam type
     * activity and finishes the current one.
     */
    override fun submitSuccess() {
        SPUtil.put(_mActivity, "xc_exam_type_new", false)
        SPUtil.put(_mActivity, "xc_exam_type", requireArguments().getInt("xc_type"))
        startWithPop(
            SLEvaluateTitleFragment.newInstance(requireArguments().getInt("xc_type"))
        )
        SLExamTypeActivity.launch(_mActivity, requireArguments().getInt("xc_type"))
        _mActivity.finish()
    }

    /**
     * 初始化ViewId
     * @return 返回当前fragmentView的资源文件ID
     */
    override fun initView(): Int = R.layout.fragment_slevaluate_three

    /**
     * View创建完成的时候会被调用
     */
    override fun init(savedInstanceState: Bundle?) {
        ViewUtil.setRecycler(_mActivity, rvQuestion)
        rvQuestion.adapter = mSLEvaluateThreeAdapter
        initStatusLayout(rvQuestion)
        tvSubmit.setOnClickListener {
            // Switch mode saves answers through the presenter; normal mode hands them on as an
            // event with code 8, and posts nothing while no questions are loaded.
            if (MODE_SWITCH == requireArguments().getString("xc_mode")) {
                var bean = SLEvaluateBean()
                bean.examSubject = requireArguments().getInt("xc_type")
                bean.mList = mData!!
                mPresenter.updateMessage(bean, this)
            } else {
                if (mData!!.size > 0)
                    EventBus.getDefault().post(SLEvaluateAnswerEvent(8, mData!!))
            }
        }
    }

    /**
     * 当需要重新加载页面的时候调用
     */
    override fun getData() {
        // Only switch mode loads here; normal mode loads from setUserVisibleHint once the fragment
        // is shown.
        if (MODE_SWITCH == requireArguments().getString("xc_mode")) {
            mPresenter.getUserLearningReporEssayQuestiontTopic(
                requireArguments().getInt("xc_type"),
                this
            )
        }
    }

    /**
     * 通过MVP将P层传入
     * @return 返回presenter
     */
    override fun obtainPresenter(): SLEvaluatePresenter {
        return SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getListSuccess(data: List<SLEvaluateEntity>) {

    }

    /**
     * Replaces both the adapter's list and mData with the loaded questions, so later score
     * positions refer to this list.
     */
    override fun getQuestiont(data: List<SLEvaluateBean.list>) {
        mSLEvaluateThreeAdapter.setNewData(data)
        mData?.clear()
        mData?.addAll(data)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // loadedExamType holds the exam type last loaded. The list reloads only when EXAM_TYPE
        // differs from it, and submit is disabled again until every new question is scored.
        if (MODE_NORMAL == requireArguments().getString("xc_mode") && isVisibleToUser && SLEvaluateIngFragment.EXAM_TYPE != loadedExamType) {
            loadedExamType = SLEvaluateIngFragment.EXAM_TYPE
            mPresenter.getUserLearningReporEssayQuestiontTopic(
                SLEvaluateIngFragment.EXAM_TYPE,
                this
            )
            // Greyed and disabled until the score handler finds no question left at score 0.
            tvSubmit.setEnabled(false)
            tvSubmit.setSolid(Color.parseColor("#F0F0F0"))
            tvSubmit.setTextColor(Color.parseColor("#666666"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSLEvaluateScoreEntity(event: SLEvaluateScoreEntity) {
        // Ignores scores that arrive before any question list has loaded.
        if (mData!!.isEmpty()) return
        mData!![event.position].score = event.score
        // Counts questions still at score 0; for scores 3, 0, 5 the count is 1, so submit stays
        // grey until the middle one is scored.
        var unscored = 0
        mData?.forEach {
            // return@forEach only moves on to the next item, so every question is checked.
            if (it.score == 0) {
                unscored++
                return@forEach
            }
        }
        if (unscored > 0) {
            tvSubmit.setEnabled(false)
            tvSubmit.setSolid(Color.parseColor("#F0F0F0"))
            tvSubmit.setTextColor(Color.parseColor("#666666"))
        } else {
            tvSubmit.setEnabled(true)
            tvSubmit.setSolid(Color.parseColor("#06C2C3"))
            tvSubmit.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Starts at -100 so the first visible call in normal mode loads, unless EXAM_TYPE is itself
     * -100.
     */
    var loadedExamType = -100
}
