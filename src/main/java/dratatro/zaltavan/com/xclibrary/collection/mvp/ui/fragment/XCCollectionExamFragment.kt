/*
 * Shows one exam question from a set, lets the user answer it, then reveals the correct answer,
 * the analysis and an optional analysis video. newInstance packs the question bean, its position
 * and the total count into the arguments, and init reads them back to fill the layout and the
 * option list. Type 1 questions are answered by one tap, while types 2 and 3 collect toggled
 * options until submit is pressed. Both paths end in setAnswered, which locks the question, posts
 * a CardEntity on the EventBus and marks the chosen options. Font size comes from a stored
 * preference at start and from ChangeFontSizeEvent later.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xcspeed_train.*

import me.jessyan.art.mvp.IPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.speed.adapter.XCSpeedAdapter

class XCCollectionExamFragment : JFragment<IPresenter>() {


    /**
     * Becomes true in setAnswered and is never reset here, so once it is set, option taps are
     * ignored.
     */
    var answered:Boolean = false
    /**
     * Built in init from the correct options. setAnswered sends and shows it, so it must be filled
     * before any setAnswered call.
     */
    var rightAnswer:String = ""

    override fun initView(): Int {
        return R.layout.fragment_xcspeed_train
    }

    companion object {
        /**
         * init and setAnswered read these three keys back. A fragment created without this method
         * has no arguments and fails on the first read.
         */
        fun newInstance(data: EAIBrushBean.QuestionListBean,
                        position: Int, allSize: Int):XCCollectionExamFragment{
            val args = Bundle()
            val fragment = XCCollectionExamFragment()
            args.putSerializable("cx_bean",data)
            args.putInt("cx_position",position)
            args.putInt("xc_value",allSize)
            fragment.setArguments(args)
            return fragment
        }
    }
    override fun getData() {
    }
    private val mXCEaiChoiceAdapter: XCSpeedAdapter = XCSpeedAdapter()
    /**
     * Reads the bean from the arguments on each access instead of caching it. The cast fails if
     * "cx_bean" holds another type.
     */
    private val mData: EAIBrushBean.QuestionListBean
        get() = requireArguments().getSerializable("cx_bean") as EAIBrushBean.QuestionListBean
    override fun init(savedInstanceState: Bundle?) {
        // The text views and the adapter start from the same stored size, default 2, which is 18
        // mm in setTextSize.
        setTextSize(SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int)
        mXCEaiChoiceAdapter.sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int

        //多选题
        if (mData.type == 2 || mData.type == 3) {
            tvSubmit.visibility = View.VISIBLE
            tvSubmit.setOnClickListener {

                // 拼接所有选中项的答案后一次提交
                var answer = ""
                mXCEaiChoiceAdapter.data.forEachIndexed { index, bean ->
                    if (bean.isSelected) {
                        answer += FormatUtil.int2Answer(index)
                    }
                }
                setAnswered(answer)

            }
        }

        tvNumber1.setText(requireArguments().getInt("cx_position").toString())
        tvNumber2.text = "/" + requireArguments().getInt("xc_value")
        if (TUtils.isValue(mData.material)) {
            ViewUtil.setHtml(_mActivity, mData.material, tvMaterial)
        } else {
            vdh.setisEnable(true)
        }
        ViewUtil.setHtml(_mActivity, mData.question, tv_exam_question)
        ViewUtil.setRecycler(_mActivity, rvChoice, false)
        mXCEaiChoiceAdapter.setOnItemClickListener{
            adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (mXCEaiChoiceAdapter.data.size > position && !answered!!) {
                var bean = mXCEaiChoiceAdapter.data.get(position)
                if(mData.type == 1){
                    // A type 1 answer is submitted at once, minus the last character of
                    // int2Answer's result. If that result had three characters, only the first two
                    // are sent.
                    setAnswered(FormatUtil.int2Answer(position)!!.substring(0, FormatUtil.int2Answer(position)!!.length - 1))
                }
                else if(mData.type == 2 || mData.type == 3){
                    // Types 2 and 3 only toggle the option here. Nothing is sent until submit is
                    // pressed.
                    bean.isSelected = !bean.isSelected
                    if(bean.isSelected)
                        bean.userAnswer = FormatUtil.int2Answer(position)!!
                    else
                        bean.userAnswer = ""
                }

                // Writes the bean back at its index and redraws the whole list so the toggled
                // state shows.
                var array = mXCEaiChoiceAdapter.data;
                array.set(position, bean);
                mXCEaiChoiceAdapter.notifyDataSetChanged();
            }
        }
        rvChoice.adapter = mXCEaiChoiceAdapter
        val datas = mData.xcExamQuestionOptionDOList

        // Every option with rightStatus 1 is appended in list order, so rightAnswer holds the
        // text of all correct options.
        rightAnswer = ""
        for (item: EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean in datas){

            if(item.rightStatus == 1) {
                rightAnswer += item.questionOption
            }
        }

        // Options are loaded before the stored answer is replayed below, because setAnswered only
        // marks options when the list is non-empty.
        mXCEaiChoiceAdapter.setNewData(datas)
        // A stored user answer puts the question straight into the answered state, so it shows the
        // result instead of taking a new answer.
        if (TUtils.isValue(mData.userAnswer)) {
            val useranswer: List<Int> = FormatUtil.answer2int(mData.userAnswer!!)!!
           for (int in useranswer){
               setAnswered(mData.userAnswer!!)
           }
        }

        ViewUtil.setHtml(_mActivity, mData.analysis, tvAnalysis)




        // The video panel stays hidden unless the question has an analysis URL.
        if (TUtils.isValue(mData.analysisUrl)) {
            llViedo!!.visibility = View.VISIBLE
            val jzVideo: MyJZVideoPlayerStandard =requireView().findViewById(R.id.jzVideo)
            jzVideo.setUp(mData.analysisUrl, "", Jzvd.SCREEN_FULLSCREEN)
            // The same URL, with a fixed query suffix, is loaded as a bitmap for the player's
            // thumbnail.
            Glide.with(_mActivity).asBitmap().load(mData.analysisUrl + "?vframe/jpg/offset/0")
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                            // Looks the player up again through the nullable view, because the
                            // image may arrive after the fragment's view is gone.
                            val mediaPlayer = view?.findViewById<MyJZVideoPlayerStandard>(R.id.jzVideo)
                            if (mediaPlayer != null && mediaPlayer.thumbImageView != null) {
                                mediaPlayer.thumbImageView.setImageBitmap(bitmap)
                            }
                        }
                    })
        }
    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun onPause() {
        super.onPause()
        // Stops any playing video when the fragment leaves the foreground.
        JzvdStd.releaseAllVideos()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back goes to the player first; the fragment's own handling runs only when
        // JzvdStd.backPress() reports it did not consume the press.
        if (JzvdStd.backPress()) {
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * 选择题完成，选答案
     * @param useranswer
     */
    fun setAnswered(useranswer : String) {
        // Reached from type 1 taps, the submit button and the stored-answer replay. The event
        // carries the user answer, rightAnswer and this question's position.
        answered = true
        EventBus.getDefault().post(CardEntity(useranswer,rightAnswer, requireArguments().getInt("cx_position")))

        if(TUtils.isValue(useranswer))
            tvUseAnswer.setText("您的答案是：" + useranswer)
        else
            tvUseAnswer.setText("您的答案是：未作答")

        llAnalysis.visibility = View.VISIBLE
        tvRightAnswer.setText("正确答案是：" + rightAnswer)
        tvSubmit.visibility = View.GONE

        // Each index from answer2int is used directly on the option list, so every index must be
        // below the option count. The adapter's choose flag is then set and the list redrawn.
        if(mXCEaiChoiceAdapter.data.size > 0){
            val integers: List<Int> = FormatUtil.answer2int(useranswer)!!
            integers.forEach{
                mXCEaiChoiceAdapter.data.get(it).userAnswer = FormatUtil.int2AnswerNoComma(it)
                mXCEaiChoiceAdapter.data.get(it).isSelected = true
            }
            mXCEaiChoiceAdapter.choose = true
            mXCEaiChoiceAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    public fun getChangeFontSizeEvent(event : ChangeFontSizeEvent){
        // Applies a font size from the EventBus to both text views and to the adapter, so the
        // options match the question text.
        setTextSize(event.sizeType)
        mXCEaiChoiceAdapter.sizeType = event.sizeType
        mXCEaiChoiceAdapter.notifyDataSetChanged()
    }

    fun setTextSize(size: Int){
        // Maps sizes 1 to 4 to 15, 18, 20 and 23 millimetres for the material and question text.
        // Any other value leaves the sizes unchanged. The fragment's view must already exist.
        when(size){
            1 -> {
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,15f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,15f)

            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,18f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,18f)
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,20f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,20f)
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,23f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,23f)
            }
        }
    }
}
