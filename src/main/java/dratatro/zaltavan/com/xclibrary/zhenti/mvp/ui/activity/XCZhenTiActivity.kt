/*
 * Shows a paged list of papers filtered by area and year, with a title-bar filter popup,
 * pull-to-refresh and load-more. Refresh and filter changes call initPost before getData so the
 * fetch starts from the first page, while load-more sets isLoad and passes the last row's paperId
 * as the cursor. Tapping a row records lastPosition and opens either the report or the detail
 * screen. A later XCAnswerStateEvent patches that same row's recordId and status. The area and
 * year option lists are requested lazily by getData, and only while they are still empty.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.pop.XCZhenTiPop

class XCZhenTiActivity : JActivity<XCZhenTiPresenter>() {
    /**
     * Passed to zhenTiList so a load-more can be told apart from a fresh load; initPost sets it
     * back to false.
     */
    var isLoad = false
    /**
     * Paging cursor taken from the last loaded row's paperId; null asks for the first page.
     */
    var lastId: Long? = null
    var areaList: MutableList<String> = ArrayList()
    var yearList: MutableList<String> = ArrayList()
    /**
     * Both filters start at the same default label and change only through getXCZhenTiP2AEvent.
     */
    var area = "全部"
    var year = "全部"
    var mXCZhenTiAdapter = XCZhenTiAdapter()
    override fun obtainPresenter(): XCZhenTiPresenter {
        return XCZhenTiPresenter(me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this), mXCZhenTiAdapter, this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xczhen_ti
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(
            View.OnClickListener {
                // The filter popup opens only once areas and years have loaded. Until then a tap retries
                // getData, which also requests any still-empty area and year lists.
                if (areaList.size > 0 && yearList.size > 0) {
                    // The arrow icon points up while the popup is showing and turns back down in
                    // onDismiss.
                    setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_up_black)
                    // The popup gets the current area and year along with the full option lists.
                    val mXCZhenTiP = XCZhenTiPop(this, areaList, yearList, area, year)
                    mXCZhenTiP.showPopupWindow(findViewById<View>(R.id.viewTitle))
                    mXCZhenTiP.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_down_black)
                        }
                    })
                } else getData()
            }, "历年真题", "筛选", R.mipmap.xc_icon_arrow_down_black
        )
        mXCZhenTiAdapter.setOnItemClickListener { adapter, view, position ->
            if (mXCZhenTiAdapter.data.size > position) {
                // Stored before navigating so getXCAnswerStateEvent knows which row to update when
                // the answer state comes back.
                lastPosition = position
                goDetail(position)
            }
        }
        ViewUtil.setRecycler(this, findViewById<RecyclerView>(R.id.rvZhenTi))
        findViewById<RecyclerView>(R.id.rvZhenTi).adapter = mXCZhenTiAdapter
        findViewById<SmartRefreshLayout>(R.id.srlZhenTi).setOnRefreshListener {
            // Resetting first matters: without it a refresh after load-more would keep isLoad true
            // and the old lastId, and would fetch a later page instead of the first one.
            initPost()
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.srlZhenTi).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.srlZhenTi).setOnLoadMoreListener {
            isLoad = true
            // Example: with 20 rows loaded, lastId becomes data[19].paperId; with no rows, lastId
            // keeps its value, which is null after initPost.
            if (mXCZhenTiAdapter.data.size > 0) lastId = mXCZhenTiAdapter.data[mXCZhenTiAdapter.data.size - 1].paperId
            getData()
        }
        initStatusLayout(findViewById(R.id.srlZhenTi))
    }

    @CheckLogin
    fun goDetail(position: Int) {

        // Rows with status 3 open the report using both paperId and recordId; any other status
        // opens the detail screen with paperId only.
        if (mXCZhenTiAdapter.data[position].status == 3) //已做
            XCZhenTiReportActivity.launch(this, mXCZhenTiAdapter.data[position].paperId, mXCZhenTiAdapter.data[position].recordId)
        else
            XCZhenTiDetailActivity.launch(this, mXCZhenTiAdapter.data[position].paperId)
    }


    var lastPosition = -1

    @Subscribe
    fun getXCZhenTiP2AEvent(event: XCZhenTiP2AEvent) {
        // A new filter replaces the list from its first page rather than appending to it.
        area = event.area
        year = event.year
        initPost()
        getData()
    }

    @Subscribe
    fun getXCAnswerStateEvent(event: XCAnswerStateEvent) {

        //刷新
        if (lastPosition != -1) {
            val mXCZhenTiEntity = mXCZhenTiAdapter.data[lastPosition]
            mXCZhenTiEntity.recordId = event.record
            mXCZhenTiEntity.status = event.state
            // notifyDataSetChanged redraws the whole list, not just the changed row.
            mXCZhenTiAdapter.data.set(lastPosition, mXCZhenTiEntity)
            mXCZhenTiAdapter.notifyDataSetChanged()
        }

    }

    override fun getData() {
        mPresenter.zhenTiList(area, year, lastId, isLoad, findViewById<SmartRefreshLayout>(R.id.srlZhenTi), this)
        // Once non-empty, the list is not requested again on later refreshes; clear before addAll
        // keeps it from being doubled if two requests both return.
        if (areaList.size <= 0)
            mPresenter.getAreas {
                areaList.clear()
                areaList.addAll(it as List<String>)
            }
        if (yearList.size <= 0)
            mPresenter.getYears {
                yearList.clear()
                yearList.addAll(it as List<String>)
            }
    }

    fun initPost() {
        isLoad = false
        lastId = null
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, XCZhenTiActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
