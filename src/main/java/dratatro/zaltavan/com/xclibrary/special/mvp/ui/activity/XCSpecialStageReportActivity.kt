/*
 * Shows a stage report for one special-practice stage, looked up by a numeric id. launch stores
 * the id in the intent, getData reads it and asks the presenter for the report, and the
 * presenter's result comes back through success, which fills the screen. Reports whose type is not
 * 3 fill one line chart and the comment. Type 3 fills up to three charts from nested lists and
 * hides the comment. Type 2 also shows a clickable plan list, and tapping a plan opens its detail
 * page.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.AlignedTextView
import com.qualatec.commonlibrary.widget.LineView
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity
import dratatro.zaltavan.com.xclibrary.special.XCSpecial
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialStageEntity
import dratatro.zaltavan.com.xclibrary.special.mvp.presenter.XCSpecialReportPresenter

/**
 * display:专项练习阶段性的报告
 */
class XCSpecialStageReportActivity : JActivity<XCSpecialReportPresenter>(), XCSpecial.Stage {

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("阶段报告", "")

        initStatusLayout(findViewById<LinearLayout>(R.id.llContent))
    }

    override fun getData() {
        // The key must match the one written in launch; if the extra is missing, the id falls back
        // to 0.
        val id = intent.getLongExtra("xc_value", 0)
        // This activity is passed as the callback, so the loaded report arrives in success.
        mPresenter.getStageReport(id, this)
    }

    override fun success(data: XCSpecialStageEntity) {
        findViewById<AlignedTextView>(R.id.tvTitle).text = data.title
        if (data.type != 3) {
            val rates = ArrayList<Int>()
            val labels = ArrayList<String>()
            data.typeRateList.withIndex().forEach {
                // The value goes through Double so that a fraction truncates toward zero, e.g.
                // 87.6 becomes 87 on the chart.
                rates.add(it.value.rightRate.toDouble().toInt())
                // Labels are 1-based positions, so three entries give "1", "2", "3".
                labels.add("" + (it.index + 1))
            }
            val lineview1 = findViewById<LineView>(R.id.lineView1)
            lineview1.setData(labels, rates)
            // The title counts the plotted points, e.g. three entries give "近3次阶段性报告".
            findViewById<TextView>(R.id.tvStageNum1).text = "近" + labels.size + "次阶段性报告"
            findViewById<AlignedTextView>(R.id.tvComment).text = data.comment
        } else {
            //type=3的多一层嵌套
            findViewById<AlignedTextView>(R.id.tvComment).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llType3).visibility = View.VISIBLE
            findViewById<TextBoldView>(R.id.tvHint).visibility = View.VISIBLE

            // Each rightRate entry at index i fills lineViews[i] and titles[i], so that list must
            // hold at most three entries.
            val lineViews = arrayListOf<LineView>(findViewById(R.id.lineView1), findViewById(R.id.lineView2), findViewById(R.id.lineView3))
            val titles = arrayListOf<TextView>(findViewById(R.id.tvStageNum1), findViewById(R.id.tvStageNum2), findViewById(R.id.tvStageNum3))
            data.rightRate.withIndex().forEach {
                val rates = ArrayList<Int>()
                val labels = ArrayList<String>()
                it.value.typeRateList.withIndex().forEach {
                    rates.add(it.value.rightRate.toDouble().toInt())
                    labels.add("" + (it.index + 1))
                }
                lineViews.get(it.index).setData(labels, rates)
                titles.get(it.index).text = "近" + labels.size + "次阶段性报告"
            }
        }

        // This check is separate from the chart branch above, so a type 2 report shows both its
        // chart and its plan list.
        if (data.type == 2) {
            val rvStage = findViewById<RecyclerView>(R.id.rvStage)
            ViewUtil.setRecycler(this@XCSpecialStageReportActivity, findViewById(R.id.rvStage))
            var adapter = SLPlanAdapter()
            adapter.setNewData(data.planList)
            rvStage.visibility = View.VISIBLE
            rvStage.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.data.size <= position) {
                    return@setOnItemClickListener
                }
                var item: SLPlanItemEntity = adapter.data[position]
                SLPlanDetailActivity.launch(this@XCSpecialStageReportActivity, item.planId)
            }
        }
    }

    override fun obtainPresenter(): XCSpecialReportPresenter {
        return XCSpecialReportPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xcspecial_stage_report
    }

    companion object {
        /**
         * Writes the id under the same key that getData reads back.
         */
        fun launch(activity: Activity, stageReportId: Long) {
            val intent = Intent(activity, XCSpecialStageReportActivity::class.java)
            intent.putExtra("xc_value", stageReportId)
            activity.startActivity(intent)
        }
    }
}
