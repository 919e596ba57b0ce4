/*
 * Shows one question for review, with the user's answer state, material, question, options,
 * timing, site-wide accuracy, and an optional analysis text and video. `newInstance` packs the
 * question bean, its zero-based position, the total count and an optional title into the
 * arguments, and `init` reads them back to fill the view. Text size is a level stored under
 * "xc_exam_text_size" (default 2). `init` applies it, and each `ChangeFontSizeEvent` applies it
 * again to the material, the question and the option adapter. The video player is released in
 * `onPause`, and back presses go to the player first.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.IModel

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiBackChoiceAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBackBean
import dratatro.zaltavan.com.xclibrary.widget.VDHLayout

class XCEaiBackFragment : JFragment<BasePresenter<IModel>>(){

    companion object {

        /**
         * This overload sets no "cx_tag", so `init` shows an empty title through the `getString`
         * default.
         */
        fun newInstance(data: EAIBackBean, position : Int,allSize : Int): XCEaiBackFragment {
            val bundle = Bundle()
            val fragment = XCEaiBackFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("cx_position", position)
            bundle.putInt("xc_value", allSize)
            fragment.arguments = bundle

            return fragment
        }

        fun newInstance(data: EAIBackBean, position : Int,allSize : Int ,title:String): XCEaiBackFragment {
            val bundle = Bundle()
            val fragment = XCEaiBackFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("cx_position", position)
            bundle.putInt("xc_value", allSize)
            bundle.putString("cx_tag", title)
            fragment.arguments = bundle

            return fragment
        }

    }

    /**
     * Holds the option rows along with the current size level, which it keeps in `sizeType`.
     */
    private var mXCEaiBackChoiceAdapter : XCEaiBackChoiceAdapter = XCEaiBackChoiceAdapter()


    override fun init(savedInstanceState: Bundle?) {
        // Must run after the view exists, because `setTextSize` uses `requireView()`. The same
        // stored level drives both the question text and the adapter's options.
        setTextSize(SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int)
        mXCEaiBackChoiceAdapter.sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int

        // The cast throws if the fragment was created without "cx_bean", i.e. not through
        // `newInstance`.
        val mItem: EAIBackBean = requireArguments().getSerializable("cx_bean") as EAIBackBean
        val mAllSize : Int =requireArguments().getInt("xc_value",0)
        if(TUtils.isValue(mItem.difficultyNum)){
            requireView().findViewById<TextBoldView>(R.id.tvDifficulty).visibility= View.VISIBLE
            requireView().findViewById<TextBoldView>(R.id.tvDifficulty).text = "难度系数:${mItem.difficultyNum}"
        }

        requireView().findViewById<TextView>(R.id.tv_exam_title_detail).text = requireArguments().getString("cx_tag","")
        // The stored position is zero-based and shown one-based: position 0 with allSize 10 shows
        // "1" and "/10".
        requireView().findViewById<TextView>(R.id.tvNumber1).text=(requireArguments().getInt("cx_position",0)+1).toString()
        requireView().findViewById<TextView>(R.id.tvNumber2).text="/"+mAllSize.toString()
        // The no-answer marker appears only when the user's answer has no value.
        if(!TUtils.isValue(mItem.userAnswer)){
            requireView().findViewById<ImageView>(R.id.ivNoAnswer).visibility= View.VISIBLE
        }

        // `vdh` gets `setisEnable(true)` only when there is no material; with material, only the
        // HTML is set.
        if(TUtils.isValue(mItem.material)){
            ViewUtil.setHtml(_mActivity,mItem.material,requireView().findViewById(R.id.tvMaterial))
        }else{
            requireView().findViewById<VDHLayout>(R.id.vdh).setisEnable(true)
        }
        ViewUtil.setHtml(_mActivity,mItem.question,requireView().findViewById(R.id.tv_exam_question))

        ViewUtil.setRecycler(_mActivity,requireView().findViewById<RecyclerView>(R.id.rvChoice),false)
        requireView().findViewById<RecyclerView>(R.id.rvChoice).adapter=mXCEaiBackChoiceAdapter
        mXCEaiBackChoiceAdapter.setNewData(mItem.xcExamQuestionOptionDOList)
        requireView().findViewById<TextBoldView>(R.id.tvUseTime).text="答题时间:${mItem.oneTime}S"
        requireView().findViewById<TextBoldView>(R.id.tvUseAccuracy).text="全站正确率:${mItem.questionRight}%"
        if(TUtils.isValue(mItem.analysis)){
            requireView().findViewById<LinearLayout>(R.id.llAnalysis).visibility=View.VISIBLE
            ViewUtil.setHtml(_mActivity,mItem.analysis,requireView().findViewById(R.id.tvAnalysis))
        }

        if(TUtils.isValue(mItem.analysisUrl)){
            requireView().findViewById<LinearLayout>(R.id.llViedo).visibility=View.VISIBLE
            // Set up with the analysis URL, an empty title and `Jzvd.SCREEN_FULLSCREEN`.
            requireView().findViewById<MyJZVideoPlayerStandard>(R.id.jzVideo).setUp(mItem.analysisUrl,"", Jzvd.SCREEN_FULLSCREEN)
            // first frame of the video as its thumbnail
            Glide.with(_mActivity)
                .asBitmap()
                .load(mItem.analysisUrl + "?vframe/jpg/offset/0")
                .into(object : SimpleTarget<Bitmap?>() {
                    // The bitmap can arrive after the view is destroyed. `view?.` then drops it,
                    // where `requireView()` would throw.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        view?.findViewById<MyJZVideoPlayerStandard>(R.id.jzVideo)?.thumbImageView?.setImageBitmap(resource)
                    }
                })
        }
    }

    override fun initView(): Int {
       return R.layout.fragment_xceai_back
    }

    override fun onPause() {
        super.onPause()
        // Stops every player when the fragment leaves the foreground, so no video keeps playing.
        JzvdStd.releaseAllVideos()
    }

    override fun onBackPressedSupport(): Boolean {
        // If the player handles the back press, it is reported as consumed; otherwise the default
        // handling runs.
        if (JzvdStd.backPress()) {
            return true
        } else {
            return super.onBackPressedSupport()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
    @Subscribe
    fun getChangeFontSizeEvent(event : ChangeFontSizeEvent){
        setTextSize(event.sizeType)
        mXCEaiBackChoiceAdapter.apply {
            sizeType = event.sizeType
            notifyDataSetChanged()
        }
    }

    fun setTextSize(sizeType : Int){
        // Levels 1, 2, 3 and 4 map to 15, 18, 20 and 23 in `COMPLEX_UNIT_MM`, so the default level
        // 2 gives 18. Any other value leaves the current sizes unchanged. Only the material and
        // question views are set here; options are sized through the adapter.
        when(sizeType){
            1 ->{
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,15f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,15f)
            }
            2 ->{
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,18f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,18f)
            }
            3 ->{
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,20f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,20f)
            }
            4 ->{
                requireView().findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM,23f)
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM,23f)
            }
        }
    }

    /**
     * Nothing is fetched, since all content comes from the arguments set in `newInstance`.
     */
    override fun getData() {
    }

    /**
     * Returns no presenter; the code shown here never uses one.
     */
    override fun obtainPresenter(): BasePresenter<IModel>? {
      return null
    }
}
