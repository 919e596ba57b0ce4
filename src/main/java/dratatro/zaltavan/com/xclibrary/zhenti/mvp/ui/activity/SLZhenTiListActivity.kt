/*
 * Shows a paged list of papers that can be filtered by area and year. The title's right action
 * opens the filter popup once both option lists are loaded, and calls getData otherwise. The
 * chosen filter comes back as an EventBus XCZhenTiP2AEvent, which resets paging and reloads.
 * Pull-to-refresh also resets paging. Load-more keeps the filters and pages from the last item's
 * paperId. getData hands all this state to the presenter and fills the option lists lazily.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xczhen_ti.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.pop.XCZhenTiPop

/**
 * 申论历年真题 ---- 列表页
 **/

class SLZhenTiListActivity : JActivity<XCZhenTiPresenter>() {
    /**
     * Both lists must be non-empty before the filter popup can open, and getData fills each one
     * only while it is empty.
     */
    var areaList: MutableList<String> = mutableListOf()
    var yearList: MutableList<String> = mutableListOf()
    /**
     * These are set by the filter event, which stores the 全部 choice as an empty string.
     */
    var area: String = ""
    var year: String = ""
    /**
     * lastId is null for a first-page request and holds the last shown paperId when loading more.
     * initPost clears it together with isLoad.
     */
    var lastId: Long? = null
    var isLoad = false
    var mXCZhenTiAdapter = XCZhenTiAdapter()
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xczhen_ti
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle({
            // Until both option lists have arrived, tapping the action calls getData instead,
            // which re-requests the missing lists and also reloads the current page.
            if (areaList.size > 0 && yearList.size > 0) {

                // The title shows an up arrow while the popup is open, and the dismiss listener
                // below restores the down arrow.
                setCommonTitle(
                    null,
                    "",
                    "",
                    R.mipmap.xc_icon_arrow_up_black
                )
                val pop =
                    XCZhenTiPop(this, areaList, yearList, area, year)
                pop.showPopupWindow(findViewById(R.id.viewTitle))
                pop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        setCommonTitle(
                            null,
                            "",
                            "",
                            R.mipmap.xc_icon_arrow_down_black
                        )
                    }
                })
            } else {
                getData()
            }

        }, "历年真题", "筛选", R.mipmap.xc_icon_arrow_down_black)
        mXCZhenTiAdapter.setOnItemClickListener { adapter, view, position ->
            if (mXCZhenTiAdapter.data.size > position)
                goDetail(position)
        }
        ViewUtil.setRecycler(this, rvZhenTi)

        rvZhenTi.adapter = mXCZhenTiAdapter
        srlZhenTi.setOnRefreshListener {

            initPost()
            getData()
        }
        srlZhenTi.setEnableLoadMore(true)
        srlZhenTi.setOnLoadMoreListener {
            // For example, with 20 items loaded, lastId becomes the paperId of item 19 and the
            // next request continues after it.
            isLoad = true
            if (mXCZhenTiAdapter.data.size > 0)
                lastId = mXCZhenTiAdapter.data[mXCZhenTiAdapter.data.size - 1].paperId
            getData()
        }
        initStatusLayout(srlZhenTi)
    }
    // 去详情
    @CheckLogin
    fun goDetail(position: Int) {
        // This passes the clicked item's paperId and the constant 1.
        StartUtil.goSLZhenTi(this, mXCZhenTiAdapter.data[position].paperId,1)
    }

    @Subscribe
    fun getXCZhenTiP2AEvent(event: XCZhenTiP2AEvent) {
        // Mapping 全部 to an empty value sends the all-option as no filter.
        area = if ("全部" == event.area) "" else event.area
        year = if ("全部" == event.year) "" else event.year
        // Paging is reset first, so the new filter loads from the first page and does not append
        // to the old list.
        initPost()
        getData()
    }

    override fun getData() {
        mPresenter.slZhenTi(area, year, lastId, isLoad, srlZhenTi, this)
        // Areas and years are requested only while their lists are empty, so a successful load is
        // not repeated on refresh or load-more.
        if (areaList.size <= 0)
            mPresenter.getAreas() { areas ->
                areaList.clear()
                areaList.addAll(areas as List<String>)
            }
        if (yearList.size <= 0) {
            mPresenter.getYears() { years ->
                yearList.clear()
                yearList.addAll(years as List<String>)

            }
        }
    }

    /**
     * Call this before getData whenever the list should start over rather than append.
     */
    fun initPost() {
        isLoad = false
        lastId = null
    }

    override fun obtainPresenter(): XCZhenTiPresenter {
        return XCZhenTiPresenter(ArtUtils.obtainAppComponentFromContext(this),mXCZhenTiAdapter, this)
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, SLZhenTiListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
