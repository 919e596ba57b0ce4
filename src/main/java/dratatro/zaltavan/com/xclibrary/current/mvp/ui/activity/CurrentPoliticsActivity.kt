/*
 * Shows a paged, filterable list of current-affairs papers and sends each tapped row to either a
 * report screen or a paper screen. init wires the title filter button, the recycler and the
 * refresh and load-more callbacks. Every load goes through getData, which fills the area and year
 * filter lists when they are empty and then asks the presenter for a page built from area,
 * belongYearMonth and lastId. Filter choices and answer-state changes arrive through EventBus
 * subscribers, which either restart paging or patch the row that was last opened.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil

import kotlinx.android.synthetic.main.activity_xczhen_ti.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CPAreaEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsPostBean
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsPresenter
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent
import dratatro.zaltavan.com.xclibrary.zhenti.pop.XCZhenTiPop

/**
 * describe: 各种时政列表页
 */
class CurrentPoliticsActivity : com.zaltavan.dratatro.dratezo.base.ui.JActivity<CurrentPoliticsPresenter>() {
   /**
    * Paging cursor: null asks for the first page, otherwise it holds the paperId of the last row
    * shown.
    */
   private var lastId: Long? = null
   private var area: String = ""
   private var belongYearMonth: String = ""
   /**
    * Passed to the presenter so it knows whether to append a loaded page or replace the list;
    * initPost clears it.
    */
   var isLoad = false
   /**
    * Row last opened through goDetail, so an answer-state event can update it; -1 means no row has
    * been opened yet.
    */
   var lastPosition = -1
   var mData: MutableList<CPAreaEntity> = arrayListOf()
   var areaList: MutableList<String> = arrayListOf()
   var yearList: MutableList<String> = arrayListOf()
   var mXCZhenTiAdapter = XCZhenTiAdapter()


   companion object {
      fun launch(activity: Activity) {
         activity.startActivity(Intent(activity, CurrentPoliticsActivity::class.java))
      }
   }

   override fun init(savedInstanceState: Bundle?) {
      setCommonTitle({
         // The popup needs the area names, so until getArea has filled areaList a tap only calls
         // getData again.
         if (areaList.size > 0 && yearList.size >= 0) {
            setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_up_black)
            val pop = XCZhenTiPop(this, areaList, yearList, getValue2Area(area), belongYearMonth)
            pop.showPopupWindow(findViewById(R.id.viewTitle))
            // Puts the title arrow back down when the popup closes, undoing the up arrow set just
            // before it was shown.
            pop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
               override fun onDismiss() {
                  setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_down_black)
               }
            })
         } else {
            getData()
         }

      }, "各省时政", "筛选", *arrayOf(R.mipmap.xc_icon_arrow_down_black).toIntArray())
      mXCZhenTiAdapter.setOnItemClickListener { adapter, view, position ->
         if (mXCZhenTiAdapter.data.size > position) {
            lastPosition = position
            goDetail(position)
         }
      }
      ViewUtil.setRecycler(this, rvZhenTi)
      rvZhenTi.adapter = mXCZhenTiAdapter
      srlZhenTi.setOnRefreshListener {
         initPost()
         getData()
      }
      srlZhenTi.setEnableLoadMore(true)
      srlZhenTi.setOnLoadMoreListener {
         isLoad = true
         if (mXCZhenTiAdapter.data.size > 0) {
            // For example, if the last row has paperId 42, the next request carries lastId 42 with
            // isLoad true.
            lastId = mXCZhenTiAdapter.data[mXCZhenTiAdapter.data.size - 1].paperId
         }
         getData()
      }
      initStatusLayout(srlZhenTi)
   }

   @CheckLogin
   fun goDetail(position: Int) {
      var isVip = SPUtil.get(this, "xc_vip", false) as Boolean
      if (isVip) {
         // status 3 opens the report, anything else opens the paper
         if (mXCZhenTiAdapter.data[position].status == 3) {
            CurrentPoliticsReportActivity.launch(this, mXCZhenTiAdapter.data[position].recordId)
         } else {
            CurrentPoliticsDetailActivity.launch(this, mXCZhenTiAdapter.data[position].paperId)
         }
      } else {
         VipDialog(this, 2).show()
      }
   }

   @Subscribe
   fun getXCAnswerStateEvent(event: XCAnswerStateEvent) {
      // Writes the new status and record id into the row opened last, so a status of 3 makes the
      // next tap open the report.
      if (lastPosition != -1) {
         val entity = mXCZhenTiAdapter.data[lastPosition]
         entity.status = event.state
         entity.recordId = event.record
         mXCZhenTiAdapter.data[lastPosition] = entity
         mXCZhenTiAdapter.notifyDataSetChanged()
      }
   }

   override fun getData() {
      // Area and year lists are fetched only while empty, and their callbacks fill them later, so
      // the page request below does not wait for them.
      if (areaList.size <= 0) {
         mPresenter.getArea { data ->
            mData.clear()
            mData.addAll(data as List<CPAreaEntity>)
            areaList.clear()
            // Sentinel first entry; getXCZhenTiP2AEvent turns it back into an empty area filter.
            areaList.add("全部")
            mData.forEach { entity ->
               areaList.add(entity.dictName)
            }
         }
      }
      if (yearList.size <= 0) {
         mPresenter.getYears { data ->
            yearList.clear()
            yearList.addAll(data as List<String>)
         }
      }

      val bean = CurrentPoliticsPostBean().apply {
         this.area = this@CurrentPoliticsActivity.area
         this.belongYearMonth = this@CurrentPoliticsActivity.belongYearMonth
         this.lastId = this@CurrentPoliticsActivity.lastId
      }
      mPresenter.getShiZheng(bean, isLoad, srlZhenTi, this)
   }

   fun initPost() {
      isLoad = false
      lastId = null
   }

   @Subscribe
   fun getXCZhenTiP2AEvent(event: XCZhenTiP2AEvent) {
      // The event carries display names; choosing an entry whose dictValue is 11 stores area 11,
      // and a name with no match stores an empty area.
      area = if ("全部" == event.area) "" else getArea2Value(event.area)
      belongYearMonth = if ("全部" == event.year) "" else event.year
      // A new filter restarts paging from the first page.
      initPost()
      getData()
   }

   /**
    * Linear search over mData where the first match wins; it returns an empty string when nothing
    * matches or before the areas have loaded.
    */
   fun getArea2Value(city: String): String {
      mData.forEach {
         if (city == it.dictName) {
            return it.dictValue
         }
      }
      return ""
   }

   fun getValue2Area(value: String): String {
      mData.forEach {
         if (value == it.dictValue) {
            return it.dictName
         }
      }
      return ""
   }

   override fun initView(savedInstanceState: Bundle?): Int {
      return R.layout.activity_xczhen_ti
   }

   override fun useEventBus(): Boolean {
      return true
   }

   override fun obtainPresenter(): CurrentPoliticsPresenter {
      // The presenter receives the same adapter instance that this activity reads its rows from.
      return CurrentPoliticsPresenter(ArtUtils.obtainAppComponentFromContext(this), mXCZhenTiAdapter)
   }
}
