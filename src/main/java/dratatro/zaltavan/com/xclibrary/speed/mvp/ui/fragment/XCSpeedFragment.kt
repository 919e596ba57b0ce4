/*
 * Shows one timed question taken from a serialized bean in the fragment arguments, with options,
 * answer, analysis and an optional analysis video. A Handler runnable ticks once a second while
 * the page is visible. Each tick lowers countTime and posts the remaining time in an
 * XCSpeedF2AEvent. When time runs out, or the user answers, setAnswered locks the options and
 * reveals the analysis. Visibility changes, onResume, onPause and XCSpeedA2FEvent decide whether
 * the tick is scheduled. Every start removes the pending callback first, so at most one tick is
 * queued.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xcspeed_train.*

import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.IModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.speed.adapter.XCSpeedAdapter
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedA2FEvent
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedF2AEvent

class XCSpeedFragment : JFragment<BasePresenter<IModel>>() {
    /**
     * Read from the arguments again on every access, so it needs the "cx_bean" key that
     * newInstance stores.
     */
    private val mData: EAIBrushBean.QuestionListBean
        get() = requireArguments().getSerializable("cx_bean") as EAIBrushBean.QuestionListBean

    var onPause: Boolean = false
    private var mXCEaiChoiceAdapter:XCSpeedAdapter= XCSpeedAdapter()
    /**
     * Stays -1 until init copies the question's oneTime into it.
     */
    private var countTime: Long = -1
    private var answerTime: Long = 0
    private val mHandle = Handler()
    private var mRunnable: Runnable? = null
    /**
     * Cleared by setAnswered; pending ticks and option clicks then do nothing.
     */
    var canAnswer = true
    var isVisibleToUser = false
    /**
     * The pager calls this when the page changes, so onResume is run by hand to restart the tick
     * on the shown page and stop it on hidden pages.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser)
            onResume()
        else
            mRunnable?.let { mHandle.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()

        // Posts the current remaining time at once, then queues one tick. Removing first keeps
        // repeated resumes from stacking ticks.
        if (isVisibleToUser && mRunnable != null) {
            EventBus.getDefault().post(XCSpeedF2AEvent(mData.questionNum, countTime))
            mHandle.removeCallbacks(mRunnable!!)
            mHandle.postDelayed(mRunnable!!, 1000)
        } else {
            mRunnable?.let { mHandle.removeCallbacks(it) }
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_xcspeed_train
    }

    /**
     * Stops all video playback and the countdown whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        JzvdStd.releaseAllVideos()
        mRunnable?.let { mHandle.removeCallbacks(it) }
    }

    /**
     * The video player gets the first chance to consume back presses.
     */
    override fun onBackPressedSupport(): Boolean {
        if (JzvdStd.backPress()) {
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * The first lazy init of an already visible page starts the timer through onResume.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (isVisibleToUser) {
            onResume()
        }
    }

    /**
     * Only the visible page with a timer reacts. needPost resumes the countdown; otherwise the
     * pending tick is cancelled.
     */
    @Subscribe
    fun getXCSpeedA2FEvent(event: XCSpeedA2FEvent) {
        if (!isVisibleToUser || mRunnable == null)
            return
        if (event.needPost) {
            onResume()
        } else
            mHandle.removeCallbacks(mRunnable!!)
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun init(savedInstanceState: Bundle?) {
        // Text size type comes from preferences, with 2 as the default.
        setTextSize(SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int)
        mXCEaiChoiceAdapter.sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        val allSize = requireArguments().getInt("xc_value", 0)
        countTime =  mData.oneTime
        // 每秒倒计时，时间到则自动提交已选答案
        mRunnable = Runnable {
            // Example with oneTime 3: the ticks go 3→2 and 2→1, each requeued, then 1→0. That last
            // tick builds the answer from the selected options, posts CardEntity and locks the
            // question. It does not requeue.
            if (canAnswer) {
                answerTime++
                countTime--
                if (countTime <= 0) {
                    countTime = 0
                    var data = mXCEaiChoiceAdapter.data
                    var answer = ""
                    for (i in data.indices) {
                        if (data[i].isSelected) {
                            answer += FormatUtil.int2Answer(i)
                        }
                    }
                    EventBus.getDefault().post(CardEntity(false, answer, mData.questionNum, mData.id,countTime))
                    setAnswered(answer)

                } else {
                    mRunnable?.let { mHandle.postDelayed(it, 1000) }
                }
                EventBus.getDefault().post(XCSpeedF2AEvent(mData.questionNum, countTime))
            }


        }
        // Types 2 and 3 toggle options and need the submit button. Type 1 answers on the first
        // click.
        if (mData.type == 2 || mData.type == 3) {
            
            tvSubmit.visibility = View.VISIBLE
            tvSubmit.setOnClickListener {
                // Submitting is allowed only while time remains. The answer joins int2Answer of
                // each selected index, in index order.
                if (countTime>0){
                    var data = mXCEaiChoiceAdapter.data
                    var answer = ""
                    for (i in data.indices) {
                        if (data[i].isSelected) {
                            answer += FormatUtil.int2Answer(i)
                        }
                    }
                    setAnswered(answer)
                    EventBus.getDefault().post(CardEntity(false, answer, mData.questionNum, mData.id,countTime))
                }else{
                    showMessage("已超时!")
                }


            }
        }
        tvNumber1.text = mData.questionNum.toString()
        tvNumber2.text = "/" + allSize
        if (TUtils.isValue(mData.difficultyNum)) {//判断是否有难度系数
            tvDifficulty.visibility = View.VISIBLE
            tvDifficulty.text = "难度系数:" + mData.difficultyNum
        }
        if (TUtils.isValue(mData.material)) {//判断是否有材料
            ViewUtil.setHtml(_mActivity, mData.material, tvMaterial)
        }else{
            vdh.setisEnable(true)
        }

        ViewUtil.setHtml(_mActivity, mData.question, tv_exam_question)//题干
        ViewUtil.setRecycler(_mActivity, rvChoice,false)//选项

        mXCEaiChoiceAdapter.setOnItemClickListener { _, _, position ->
            if (mXCEaiChoiceAdapter.data.size > position && canAnswer && countTime>0) {
                val data = mXCEaiChoiceAdapter.data[position]
                if (mData.type == 1) {
                    var answer = FormatUtil.int2Answer(position)
                    // Drops the last character of the option string for display. The posted
                    // CardEntity carries the untrimmed string.
                    var shownAnswer = answer.substring(0, FormatUtil.int2Answer(position).length - 1)
                    setAnswered(shownAnswer)
                    EventBus.getDefault().post(
                        CardEntity(false,
                            FormatUtil.int2Answer(position),
                            mData.questionNum,
                            mData.id,countTime
                        )
                    )
                } else if (mData.type == 2 || mData.type == 3
                ) {
                    // Toggling also sets or clears that option's userAnswer, so the data stays in
                    // step with its selection.
                    data.isSelected = !data.isSelected
                    if (data.isSelected) {
                        data.userAnswer = FormatUtil.int2Answer(position)
                    } else {
                        data.userAnswer = ""
                    }
                }
                mXCEaiChoiceAdapter.data[position] = data
                mXCEaiChoiceAdapter.notifyDataSetChanged()

            }

        }
        rvChoice.adapter = mXCEaiChoiceAdapter

        val choiceData = mData.xcExamQuestionOptionDOList
        // Builds rightAnswer before any setAnswered call below, because setAnswered trims its
        // trailing comma. Example: correct options "A" and "C" give "A,C,".
        choiceData.forEach {
            if (it.rightStatus == 1) {
                rightAnswer = rightAnswer + it.questionOption + ","
            }
        }
        mXCEaiChoiceAdapter.setNewData(choiceData)
        // A stored user answer reopens the question already locked. With no answer and no time
        // left, it is locked as unanswered.
        if (TUtils.isValue(mData.userAnswer)) {
            FormatUtil.answer2int(mData.userAnswer).forEach {
                setAnswered(mData.userAnswer)
            }
        } else if (countTime <= 0) {
            setAnswered("")
        }

        if (TUtils.isValue(mData.analysis)) {//判断是否有解析
            tvJX.visibility = View.VISIBLE
            ViewUtil.setHtml(_mActivity, mData.analysis, tvAnalysis)
        }
        if (TUtils.isValue(mData.analysisUrl)){
            llViedo.visibility=View.VISIBLE
            jzVideo.setUp(mData.analysisUrl,"", Jzvd.SCREEN_FULLSCREEN)
            // Loads a frame image from the video URL with a query suffix as the thumbnail. view
            // may be null by the time it arrives; then the image is skipped.
            Glide.with(_mActivity).asBitmap().load(mData.analysisUrl + "?vframe/jpg/offset/0").into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view?.findViewById<MyJZVideoPlayerStandard>(R.id.jzVideo)?.thumbImageView?.setImageBitmap(resource)
                }
            })
        }
    }

    //设置是否回答
    fun setAnswered(userAnswer: String) {
        // An empty answer shows "not answered" and the no-answer icon. Either way the question is
        // locked and the submit button hidden.
        if (TUtils.isValue(userAnswer)) {
            tvUseAnswer.text = "您的答案是：$userAnswer"
        } else {
            tvUseAnswer.text = "您的答案是：未作答"
            ivNoAnswer.visibility = View.VISIBLE
        }
        canAnswer = false
        llAnalysis.visibility = View.VISIBLE

        // Removes the final comma, so "A,C," is shown as "A,C".
        tvRightAnswer.text = "正确答案是：${rightAnswer.substring(0, rightAnswer.length - 1)}"
        tvSubmit.visibility = View.GONE
        // Marks each index parsed from the answer as selected, with its comma-free letter, then
        // sets the adapter's choose flag and redraws.
        if (mXCEaiChoiceAdapter.data.size > 0) {
            FormatUtil.answer2int(userAnswer).forEach {
                mXCEaiChoiceAdapter.data[it].userAnswer = FormatUtil.int2AnswerNoComma(it)
                mXCEaiChoiceAdapter.data[it].isSelected = true
            }
            mXCEaiChoiceAdapter.choose = true
            mXCEaiChoiceAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Comma-separated options whose rightStatus is 1, each followed by a comma.
     */
    var rightAnswer: String = ""

    override fun getData() {

    }

    /**
     * Applies a new size type to the fixed text views and to the adapter's option rows.
     */
    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {

        setTextSize(event.sizeType)
        mXCEaiChoiceAdapter.sizeType = event.sizeType
        mXCEaiChoiceAdapter.notifyDataSetChanged()
    }

    /**
     * Types 1–4 map to 15, 18, 20 and 23 mm. Any other value leaves the sizes unchanged.
     */
    fun setTextSize(type: Int) {
        when (type) {
            1 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
            }
            2 -> {

                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
            }
            3 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
            }
            4 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
            }
        }
    }

    override fun obtainPresenter(): BasePresenter<IModel>? {
        return null
    }

    /**
     * Setting the runnable to null makes later onResume calls and A2F events skip rescheduling.
     */
    override fun onDestroy() {
        mRunnable?.let { mHandle.removeCallbacks(it) }
        mRunnable=null
        super.onDestroy()

    }

    companion object {

        /**
         * Stores the bean and the total question count under the keys that mData and init read.
         */
        fun newInstance(data: EAIBrushBean.QuestionListBean, allSize: Int): XCSpeedFragment {
            val bundle = Bundle()
            val fragment = XCSpeedFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("xc_value", allSize)
            fragment.arguments = bundle
            return fragment
        }
    }
}
