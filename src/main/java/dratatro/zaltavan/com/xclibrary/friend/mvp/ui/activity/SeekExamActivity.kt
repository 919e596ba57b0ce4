/*
 * Shows one exam question fetched by id, lets the user answer it, then reveals the correct answer,
 * the analysis and an optional analysis video. The id travels from launch through the intent extra
 * "xc_id" to getData, and the presenter reports back through onSuccess. onSuccess fills the views,
 * records the question id and the correct answer, and wires option clicks and the submit button.
 * Both of those end in setAnswered, which locks further input. Text size comes from the
 * "xc_exam_text_size" preference at load time and later from ChangeFontSizeEvent through EventBus,
 * and it is applied to both the text views and mXCSpeedAdapter.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_seek_exam.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiBrushPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.SeekExamEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SeekExamView
import dratatro.zaltavan.com.xclibrary.speed.adapter.XCSpeedAdapter

class SeekExamActivity : JActivity<XCEaiBrushPresenter>(), EaiBrush, SeekExamView {

    companion object {
        /**
         * Stores the question id under "xc_id", the same key getData reads back.
         */
        fun launch(activity: Activity, questionId: Long) {
            val intent = Intent(activity, SeekExamActivity::class.java)
            intent.putExtra("xc_id", questionId)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only by setAnswered and never cleared, so once true every later option click is ignored.
     */
    var answered = false
    var mCollection = false
    /**
     * Stays 0 until onSuccess runs; the star button and the help-dialog callback do nothing while
     * it is 0.
     */
    var mQuestionID = 0L
    private var mXCSpeedAdapter = XCSpeedAdapter()
    var rightAnswer: String = ""
    var mQuestionTitle = ""


    override fun getData() {
        // A missing extra yields id 0. Passing this as the SeekExamView makes onSuccess the
        // receiver of the loaded question.
        mPresenter.getExamQuestion(intent.getLongExtra("xc_id", 0), this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_seek_exam
    }

    override fun obtainPresenter(): XCEaiBrushPresenter {
        return XCEaiBrushPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with RichText.recycle in onDestroy.
        RichText.initCacheDir(this)
        swipeBackLayout.setEnableGesture(false)
        initStatusLayout(vdh)

        // The dialog callback opens SeekHelpActivity with type 1 only after a question has loaded
        // and while a user is logged in.
        val examSettingDialog = ExamSettingDialog(this) {
            if (mQuestionID == 0L || BaseApplication.isLogin().not())
                return@ExamSettingDialog
            SeekHelpActivity.launch(this, 1, mQuestionID, mQuestionTitle)
        }
        setCommonTitle(
            View.OnClickListener {
                if (!examSettingDialog.isShowing)
                    examSettingDialog.show()
            },
            "求助题目", "",
            R.mipmap.xc_icon_more_black
        )

        iv_exam_down_load.setOnClickListener {
            showMessage("暂未开放下载功能!")
        }

        iv_exam_card.setOnClickListener {
            showMessage("当前只有一题,直接作答即可!")
        }


        // The local flag and the icon flip before the presenter call, so the star reflects the new
        // state immediately, whichever of addCollection or deleteCollection runs.
        iv_exam_star.setOnClickListener {
            if (mQuestionID == 0L)
                return@setOnClickListener
            mCollection = !mCollection
            if (mCollection)
                iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
            else
                iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)

            if (mCollection) {
                mPresenter.addCollection(mQuestionID)
            } else {
                mPresenter.deleteCollection(mQuestionID)
            }

        }

    }

    /**
     * Shows the given answer, or the unanswered placeholder when TUtils.isValue rejects it, and
     * reveals the analysis and correct answer. It hides submit and then re-marks the options. Each
     * index from FormatUtil.answer2int gets its letter from int2AnswerNoComma and is marked
     * selected.
     */
    fun setAnswered(userAnswer: String) {
        answered = true
        if (TUtils.isValue(userAnswer)) {
            tvUseAnswer.text = "您的答案是：${userAnswer}"
        } else {
            tvUseAnswer.text = "您的答案是：未作答"
        }
        llAnalysis.visibility = View.VISIBLE
        tvRightAnswer.text = "正确答案是：$rightAnswer"
        tvSubmit.visibility = View.GONE
        // Skipped when no options are loaded, so answer2int indexes are only applied to existing
        // data.
        if (mXCSpeedAdapter.data.size > 0) {
            FormatUtil.answer2int(userAnswer)
                .forEach { i ->
                    mXCSpeedAdapter.data[i].userAnswer = FormatUtil.int2AnswerNoComma(i)
                    mXCSpeedAdapter.data[i].isSelected = true
                }
            mXCSpeedAdapter.choose = true
            mXCSpeedAdapter.notifyDataSetChanged()
        }
    }


    override fun onSuccess(mData: SeekExamEntity) {
        mData.let {
            mQuestionID = it.id
            mQuestionTitle = it.question
            // Any non-zero collectionStatus counts as collected.
            mCollection = (mData.collectionStatus != 0)
            if (mCollection)
                iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
            else
                iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)

            // Default size type 2 maps to 18 in setTextSize; the adapter gets the same value so
            // options match the question text.
            setTextSize(SPUtil.get(this, "xc_exam_text_size", 2) as Int)
            mXCSpeedAdapter.sizeType = SPUtil.get(this, "xc_exam_text_size", 2) as Int

            // Multiple-answer types collect selections and answer only on submit. The result
            // concatenates int2Answer for each selected option in list order.
            if (it.type == 2 || it.type == 3) {
                tvSubmit.visibility = View.VISIBLE
                tvSubmit.setOnClickListener {
                    var result = ""
                    mXCSpeedAdapter.data
                        .forEachIndexed { index, bean ->
                            if (bean.isSelected) {
                                result += FormatUtil.int2Answer(index)
                            }
                        }
                    setAnswered(result)


                }
            }

            // Material is rendered only when present; otherwise vdh is enabled instead.
            if (TUtils.isValue(it.material)) {
                ViewUtil.setHtml(this, it.material, tvMaterial)
            } else {
                vdh.setisEnable(true)
            }

            ViewUtil.setHtml(this, it.question, tv_exam_question)
            ViewUtil.setRecycler(this, rvChoice, false)
            // Clicks past the data size or after answering are dropped. Type 1 answers on the
            // first tap, keeping int2Answer's text minus its final character. Types 2 and 3 toggle
            // the option and its stored userAnswer.
            mXCSpeedAdapter.setOnItemClickListener { _, _, position ->
                if (mXCSpeedAdapter.data.size > position) {
                    var bean = mXCSpeedAdapter.data[position]
                    if (answered) {
                        return@setOnItemClickListener
                    }
                    if (it.type == 1) {
                        val result = FormatUtil.int2Answer(position)
                            .substring(0, FormatUtil.int2Answer(position).length - 1)
                        setAnswered(result)
                    } else if (it.type == 2 || it.type == 3) {
                        bean.isSelected = bean.isSelected.not()
                        if (bean.isSelected)
                            bean.userAnswer = FormatUtil.int2Answer(position)
                        else
                            bean.userAnswer = ""
                    }

                    // The bean is written back and the whole list refreshed, so the selection
                    // state redraws.
                    mXCSpeedAdapter.data[position] = bean

                    mXCSpeedAdapter.notifyDataSetChanged()
                }

            }
            rvChoice.adapter = mXCSpeedAdapter

            // If several options have rightStatus 1, all of them are joined into rightAnswer.
            rightAnswer = ""
            // For example, right options "A" and "C" give "A,C". The reset on the line above keeps
            // a repeated onSuccess from appending to an older answer.
            it.xcExamQuestionOptionDOList.forEach { optionBean ->
                if (optionBean.rightStatus == 1) {
                    rightAnswer = if (rightAnswer.isEmpty()) optionBean.questionOption
                    else "$rightAnswer,${optionBean.questionOption}"
                }
            }
            // Options are loaded after the click listener is attached, so the first tap is already
            // handled.
            mXCSpeedAdapter.setNewData(it.xcExamQuestionOptionDOList)
            ViewUtil.setHtml(this, it.analysis, tvAnalysis)
            // The video block appears only for a non-empty analysisUrl. The thumbnail is a frame
            // requested from the same URL with a query suffix, loaded as a Bitmap.
            if (TUtils.isValue(it.analysisUrl)) {
                llViedo.visibility = View.VISIBLE
                jzVideo.setUp(it.analysisUrl, "", Jzvd.SCREEN_FULLSCREEN)
                Glide
                    .with(this)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .load(it.analysisUrl + "?vframe/jpg/offset/0")
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The player is looked up again with safe calls, so a bitmap arriving
                            // after the view is gone is simply dropped.
                            findViewById<MyJZVideoPlayerStandard>(R.id.jzVideo)
                                ?.thumbImageView?.setImageBitmap(resource)
                        }
                    })
            }
        }
    }

    /**
     * Maps size types 1 to 4 to 15, 18, 20 and 23 in millimetre units for the material and
     * question text; any other value leaves both sizes unchanged.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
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

    /**
     * Required by EaiBrush; this screen takes no action on either callback.
     */
    override fun EaiBrushSuccess(data: EAIBrushBean) {

    }

    override fun SaveEaiSuccess() {

    }

    override fun onPause() {
        super.onPause()
        // Stops any playing analysis video when the screen leaves the foreground.
        JzvdStd.releaseAllVideos()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onBackPressedSupport() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (JzvdStd.backPress()) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onDestroy() {
        RichText.recycle()
        super.onDestroy()
    }

    /**
     * Delivered because useEventBus returns true. It updates both text views and the adapter's
     * size, then redraws the list so options resize too.
     */
    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
        mXCSpeedAdapter.sizeType = event.sizeType
        mXCSpeedAdapter.notifyDataSetChanged()
    }


}
