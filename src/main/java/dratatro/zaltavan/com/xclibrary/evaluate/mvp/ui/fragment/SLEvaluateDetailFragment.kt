/*
 * Fragment that shows an evaluation report for a mode read from the "xc_mode" argument. Mode 0
 * requests the Xc report and detail and uses a radar maximum of 10; any other value requests the
 * Sl ones and uses a maximum of 20. The presenter answers through SLEvaluateReportView.
 * reportSuccess converts course packages into SLCourseListEntity rows, fills the plan, course and
 * article lists, and shows their headings only when the lists have items. radarSuccess builds the
 * radar chart's labels and values and shows the summed score. The three adapters are fields, so
 * the click listeners set in init read whatever data is current.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import java.math.BigDecimal

import kotlinx.android.synthetic.main.fragment_slevaluate_detail.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.adapter.SLCourseAdapter
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateRadarEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateReportEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluateDetailPresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateReportView
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity
import dratatro.zaltavan.com.xclibrary.widget.adapter.NewArticleAdapter

/**
 * 测评详情
 */
class SLEvaluateDetailFragment : JFragment<SLEvaluateDetailPresenter>(), SLEvaluateReportView {
    companion object {
        fun newInstance(
            mode: Int
        ): SLEvaluateDetailFragment {
            val args = Bundle()
            args.putInt("xc_mode", mode)
            val fragment = SLEvaluateDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The mode is read from the arguments on every access; requireArguments throws if the fragment
     * was given no arguments, for example when it was not built through newInstance.
     */
    private val mode: Int
        get() = requireArguments().getInt("xc_mode")
    var mSLPlanAdapter = SLPlanAdapter()
    var mSLCourseAdapter = SLCourseAdapter()
    var mNewArticleAdapter = NewArticleAdapter()

    override fun initView(): Int {
        return R.layout.fragment_slevaluate_detail
    }


    override fun init(savedInstanceState: Bundle?) {
        ViewUtil.setRecycler(_mActivity, rvCourse)
        ViewUtil.setRecycler(_mActivity, rvPlan)
        ViewUtil.setRecycler(_mActivity, rvArticle)
        rvPlan.adapter = mSLPlanAdapter
        rvCourse.adapter = mSLCourseAdapter
        rvArticle.adapter = mNewArticleAdapter
        initStatusLayout(llContent)
        // The size check ignores a click whose position lies past the current data, for example
        // position 3 when only 3 plans are loaded.
        mSLPlanAdapter.setOnItemClickListener { _, _, position ->
            if (mSLPlanAdapter.data.size <= position) return@setOnItemClickListener
            SLPlanDetailActivity.launch(_mActivity, mSLPlanAdapter.data[position].planId)
        }
        mNewArticleAdapter.setOnItemClickListener { _, _, position ->
            if (mNewArticleAdapter.data.size <= position) return@setOnItemClickListener
            // mContext is cast to Activity to open the article identified by relationId.
            StartUtil.goArticle(mContext as Activity, mNewArticleAdapter.data[position].relationId)
        }
    }

    /**
     * Nothing is loaded here; the requests start in onLazyInitView instead.
     */
    override fun getData() {}
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (mode == 0) {
            // Both requests are issued one after the other without waiting on each other.
            mPresenter.getXcReport()
            mPresenter.getXcDetail()
            stage_radarView.setWebMaxProgress(10)
            tvAllScoreType.text = "根据你的自测情况，你目前行测的综合得分为:"
        } else {
            mPresenter.getSlReport()
            mPresenter.getSlDetail()
            stage_radarView.setWebMaxProgress(20)
            tvAllScoreType.text = "根据你的自测情况，你目前申论的综合得分为:"
        }

    }

    override fun obtainPresenter(): SLEvaluateDetailPresenter {
        return SLEvaluateDetailPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity), this)
    }

    override fun reportSuccess(data: SLEvaluateReportEntity) {
        // The encouragement text stays as laid out unless desc passes TUtils.isValue.
        if (TUtils.isValue(data.desc)) {
            tvEncourage.visibility = View.VISIBLE
            tvEncourage.text = data.desc
        }
        val courseList = arrayListOf<SLCourseListEntity>()
        data.coursePackage.forEach {
            val slCourseListEntity = SLCourseListEntity()
            slCourseListEntity.courseName = it.bagName
            slCourseListEntity.smallImageUrl = it.thumbnail
            slCourseListEntity.brief = it.brief
            slCourseListEntity.studyNumber = it.clickNum
            slCourseListEntity.chargeType = it.type
            slCourseListEntity.courseTag = it.packageTag
            // Both prices are divided by 100 before display, so a stored 1999 becomes 19.99 or 19
            // depending on the field's numeric type.
            slCourseListEntity.price = (it.originalPrice / 100)
            slCourseListEntity.vipPrice = (it.favourablePrice / 100)
            slCourseListEntity.packageId = it.sysId
            courseList.add(slCourseListEntity)
        }
        mSLCourseAdapter.setNewData(courseList)
        mSLPlanAdapter.setNewData(data.plan)
        // Titles are edited in place in data.article, so the list passed to the adapter below
        // already shows the replaced dash and quote characters.
        data.article.forEach {
            //如果显示HTML文本的html字符,那么替换掉
            if (it.title.contains("&mdash;")) {
                it.title = it.title.replace("&mdash;", "—")
            }
            if (it.title.contains("&ldquo;")) {
                it.title = it.title.replace("&ldquo;", "“")
            }
            if (it.title.contains("&rdquo;")) {
                it.title = it.title.replace("&rdquo;", "”")
            }
        }
        mNewArticleAdapter.setNewData(data.article)
        // These checks only ever make a heading visible; a later empty result does not hide a
        // heading shown earlier.
        if (mSLPlanAdapter.data.size > 0) {
            tvPlan.visibility = View.VISIBLE
        }
        if (mNewArticleAdapter.data.size > 0) {
            // Both numbers in the sentence come from data.article.size, so 5 articles produce "at
            // least 5" and "selected 5".
            tvArticleSuggest.text = "建议你一周至少阅读${data.article.size}篇文章，有助于知识的积累，" +
                    "小助手精心为你挑选了${data.article.size}篇适合你的文章，快看看吧~"
            tvArticleSuggest.visibility = View.VISIBLE
        }
        if (mSLCourseAdapter.data.size > 0) {
            // learningTime is shown in tvWorstType only when at least one course package was
            // converted.
            tvWorstType.text = data.learningTime
            tvWorstType.visibility = View.VISIBLE
        }
    }

    override fun radarSuccess(data: List<SLEvaluateRadarEntity>) {
        val mDataList = ArrayList<Int>()
        val mTextList = ArrayList<String>()
        val progressList = ArrayList<Int>()
        val mLongDataList = ArrayList<Int>()
        val mLongTextList = ArrayList<String>()
        var sum = 0.0
        data.forEach {
            // Names of seven or more characters are set aside, and only the first of them reaches
            // the chart, moved to the front. For example, entries A, LongName1, B, LongName2 give
            // labels LongName1, A, B. Further long entries are dropped from the chart, but their
            // ranks still count toward sum.
            if (it.typeName != null && it.typeName.length >= 7) {
                // Each label is the type name immediately followed by the rank, with no separator.
                mLongTextList.add("${it.typeName}${it.userRank}")
                mLongDataList.add(it.userRank.toInt())
            } else {
                mTextList.add("${it.typeName}${it.userRank}")
                mDataList.add(it.userRank.toInt())
            }
            // One zero is added per entry, including long names that are dropped, so this list has
            // data.size items and can be longer than mDataList.
            progressList.add(0)
            sum += it.userRank
        }
        if (mLongDataList.size > 0) {
            mDataList.add(0, mLongDataList[0])
            mTextList.add(0, mLongTextList[0])
        }
        stage_radarView.setTextArray(mTextList)
        stage_radarView.setProgressList(mDataList)
        stage_radarView.setOldProgressList(progressList)
        stage_radarView.visibility = View.VISIBLE
        stage_radarView.doInvalidate()
        tvAllScore?.text = (BigDecimal(sum).setScale(2, BigDecimal.ROUND_DOWN).toDouble()).toString()
    }

}
