/*
 * Shows the mock-exam summary for one year: it requests data from the presenter on every resume
 * and renders the reply into one of three status panels, a history list and a score chart. The
 * year starts as the current calendar year in init. A year chosen on the selection screen arrives
 * as an EventBus SelectTypeEvent, which only updates the field and label. The new year is fetched
 * on the next onResume, which normally follows returning from that screen.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.SelectTypeEvent
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_xcmock_info.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mock.adapter.XCMockInfoAdapter
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.presenter.XCMockInfoPresenter
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView

class XCMockInfoActivity : JActivity<XCMockInfoPresenter>(), XCMockView.Info {

    override fun getData() {}

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_xcmock_info

    override fun obtainPresenter(): XCMockInfoPresenter {
        return XCMockInfoPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun useEventBus() = true

    var year = ""

    var mXCMockInfoAdapter = XCMockInfoAdapter()

    override fun init(savedInstanceState: Bundle?) {
        // The retry action reuses onResume so a failed load is re-requested with the current year.
        initStatusLayout(llContent) {
            onResume()
        }
        setCommonTitle("模拟考试", "")
        tvGoLook.setOnClickListener {
            XCMockListActivity.launch(this)
        }
        ViewUtil.setRecycler(this, rvMock)
        rvMock.adapter = mXCMockInfoAdapter
        tvCheckYear.setOnClickListener {
            StartUtil.goSelectTypeActivity(this, "years")
        }
        // Set before the first onResume, so the first request uses the current four-digit year as
        // text.
        year = Calendar.getInstance().get(Calendar.YEAR).toString()
        tvCheckYear.setText(year)
    }

    companion object {
        fun launch(activity: Activity) = activity.startActivity(Intent(activity, XCMockInfoActivity::class.java))
    }


    @Subscribe
    fun getSelectTypeEvent(event: SelectTypeEvent) {
        year = event.value
        tvCheckYear.setText(year)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getMockInfo(year, this)
    }

    override fun success(data: XCMockInfoEntity) {
        // All three status panels are hidden first so exactly one ends up visible. With isHave
        // true, llMock shows with the title. Otherwise llResearch shows if records exist, else
        // llNoMock.
        llMock.visibility = View.GONE
        llResearch.visibility = View.GONE
        llNoMock.visibility = View.GONE
        if (data.isHave) {
            tvTitle.text = data.simulationName
            llMock.visibility = View.VISIBLE
        } else {
            if (data.recordDTOList != null && data.recordDTOList.size != 0) {
                llResearch.visibility = View.VISIBLE
            } else llNoMock.visibility = View.VISIBLE
        }
        // The history panels depend only on the record list, independent of isHave, so llMock and
        // llHistory can both be visible.
        if (data.recordDTOList != null && data.recordDTOList.size != 0) {
            llHistory.visibility = View.VISIBLE
            llNoHistory.visibility = View.GONE
        } else {
            llHistory.visibility = View.GONE
            llNoHistory.visibility = View.VISIBLE
        }


        // months and scores are filled from the same list and stay index-aligned. userScores comes
        // from a separate list, so its length may differ. A null list leaves its chart series
        // empty.
        var userScores = ArrayList<Int>()
        var scores = ArrayList<Int>()
        var months = ArrayList<String>()
        data.scoreDTOList?.forEach {
            val date = it.month
            months.add(date)
            scores.add(it.score.toInt())
        }
        data.userScoreDTOList?.forEach {
            userScores.add(it.score.toInt())
        }

        lineView.setData(months, scores, userScores)


        mXCMockInfoAdapter.setNewData(data.recordDTOList)

    }
}
