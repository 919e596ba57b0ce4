/*
 * Shows a three-tab collection screen where a tab strip is bound to a ViewPager. The first two
 * pages are XCCollectionFragment instances built with index 0 and 1, and the third is an
 * SLCollectionFragment. The activity talks to the fragments through EventBus. It posts
 * XCEditA2FEvent with the current page index and an action code, and it reads back XCEditF2AEvent
 * counts to update the edit, delete and select-all labels. Edit mode exists only as the text of
 * tvEdit, where "取消" means edit mode is on. The area and year lists feed a filter popup, whose
 * choice comes back as XCZhenTiP2AEvent.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.widget.TextBoldView
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.BigTitleActivity

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.XCEditA2FEvent
import dratatro.zaltavan.com.xclibrary.collection.XCEditF2AEvent
import dratatro.zaltavan.com.xclibrary.collection.mvp.presenter.XCCollectionPresenter
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment.SLCollectionFragment
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment.XCCollectionFragment
import dratatro.zaltavan.com.xclibrary.widget.radar.ShadowLayout
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent
import dratatro.zaltavan.com.xclibrary.zhenti.pop.XCZhenTiPop

import dratezo.com.jlibrary.adapter.VPAdapter

class XCCollectionActivity : BigTitleActivity<XCCollectionPresenter>() {

    override fun setViewID(): Int = R.layout.activity_xccollection

    /**
     * 地市列表
     */
    var areaList: MutableList<String> = ArrayList()
    /**
     * 年份列表
     */
    var yearList: MutableList<String> = ArrayList()
    /**
     * 地市
     */
    var area: String = ""
    /**
     * 年份
     */
    var year: String = ""
    /**
     * 列表的全部数据数量
     */
    var allSize = arrayOf(0, 0, 0)

    /**
     * Assigned in getContentView. The click and event handlers dereference it with !!, so they
     * rely on that method having run first.
     */
    var vpCollection: ViewPager? = null

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, XCCollectionActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getContentView(view: View) {
        val tab = view.findViewById<QMUITabSegment>(R.id.tabCollection)
        vpCollection = view.findViewById(R.id.vpCollection)
        tab.setMode(QMUITabSegment.MODE_SCROLLABLE)
        tab.addTab(QMUITabSegment.Tab("文章", true, true))
        tab.addTab(QMUITabSegment.Tab("行测题目", true, true))
        tab.addTab(QMUITabSegment.Tab("申论题目", true, true))
        tab.setDefaultNormalColor(Color.parseColor("#666666"))
        tab.setDefaultSelectedColor(Color.parseColor("#131319"))
        tab.setIndicatorDrawable(resources.getDrawable(com.qualatec.commonlibrary.R.drawable.tab_common_red_indicator))

        val fs = ArrayList<Fragment>()
        // The inclusive range 0..1 adds two fragments. SLCollectionFragment then lands at position
        // 2, so pager positions line up with the allSize indices.
        for (i in 0..1) {
            fs.add(XCCollectionFragment.newInstance(i))
        }
        fs.add(SLCollectionFragment())

        val adapter = VPAdapter(supportFragmentManager, fs)
        vpCollection?.adapter = adapter
        // With a limit of 3, every page stays within range of any selected page, so no page is
        // torn down when switching tabs.
        vpCollection?.offscreenPageLimit = fs.size
        tab.setupWithViewPager(vpCollection, false)
        vpCollection?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any page change closes the edit bar and posts code 3, the same code touchEdit
                // posts when it leaves edit mode.
                findViewById<ShadowLayout>(R.id.llEdit).visibility = View.GONE
                EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 3))
                when (position) {
                    0 -> {
                        // Until page 0 reports a count, allSize[0] is still 0, so the edit button
                        // starts disabled there.
                        findViewById<TextView>(R.id.tvEdit).isEnabled = allSize[position] != 0
                        findViewById<TextView>(R.id.tvEdit).text = "编辑"
                        findViewById<TextView>(R.id.tvEdit).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<TextView>(R.id.tvEdit).visibility = View.GONE
                    }
                }
            }
        })

        // Each loader runs only while its list is empty. The callback replaces the contents with
        // the presenter's result through an unchecked cast.
        if (areaList.size <= 0) {
            mPresenter.getAreas { t ->
                areaList.clear()
                areaList.addAll(t as List<String>)
            }
        }
        if (yearList.size <= 0) {
            mPresenter.getYears { t ->
                yearList.clear()
                yearList.addAll(t as List<String>)
            }
        }
    }

    override fun getData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.detail_toolbar).setTitle("我的收藏")

        findViewById<TextView>(R.id.tvEdit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            // On page 0 this button toggles edit mode. On any other page it opens the filter popup
            // with the current area and year, but only once areas have loaded.
            if (null != vpCollection && vpCollection!!.currentItem == 0) {
                touchEdit()
            } else {
                if (areaList.size > 0) {
                    XCZhenTiPop(this@XCCollectionActivity, areaList, yearList, area, year)
                        .showPopupWindow(findViewById<Toolbar>(R.id.detail_toolbar))
                }
            }
        }

        findViewById<TextBoldView>(R.id.tvDeleteCheck).setOnClickListener {
            // touchEdit flips the edit state before code 4 is posted for the current page.
            touchEdit()
            EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 4))
        }

        findViewById<TextBoldView>(R.id.tvAllCheck).setOnClickListener {
            // The button's own label is the toggle state. "全选" posts code 1 and the other label
            // posts code 2.
            if (findViewById<TextBoldView>(R.id.tvAllCheck).text.toString() == "全选") {
                EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 1))
                findViewById<TextBoldView>(R.id.tvAllCheck).text = "取消全选"
            } else {
                EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 2))
                findViewById<TextBoldView>(R.id.tvAllCheck).text = "全选"
            }
        }
    }

    override fun onBackPressedSupport() {
        // While edit mode is on, back leaves edit mode instead of closing the screen.
        if ("取消" == findViewById<TextView>(R.id.tvEdit).text.toString()) {
            touchEdit()
            return
        }
        super.onBackPressedSupport()
    }

    //编辑
    fun touchEdit() {
        // Entering edit mode shows the edit bar and posts code 0. Leaving it hides the bar and
        // posts code 3.
        if (findViewById<TextView>(R.id.tvEdit).text.toString() == "编辑") {
            findViewById<TextView>(R.id.tvEdit).text = "取消"
            findViewById<ShadowLayout>(R.id.llEdit).visibility = View.VISIBLE
            EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 0))
        } else {
            findViewById<TextView>(R.id.tvEdit).text = "编辑"
            findViewById<ShadowLayout>(R.id.llEdit).visibility = View.GONE
            EventBus.getDefault().post(XCEditA2FEvent(vpCollection!!.currentItem, 3))
        }
    }

    @Subscribe
    fun getXCZhenTiP2AEvent(event: XCZhenTiP2AEvent) {
        // A choice of "全部" is stored as an empty string, and any other value is kept as given.
        area = if ("全部" == event.area) "" else event.area
        year = if ("全部" == event.year) "" else event.year
    }

    @Subscribe
    fun XCEditF2AEvent(event: XCEditF2AEvent) {
        // Events from pages that are not currently shown are dropped, so only the visible page
        // drives the edit controls.
        if (vpCollection!!.currentItem != event.current) {
            return
        }
        if (vpCollection!!.currentItem == event.current) {
            allSize[event.current] = event.allSize
            findViewById<TextView>(R.id.tvEdit).isEnabled = event.allSize != 0
        }
        // A number of -1 updates only the stored total and the edit button. The delete and
        // select-all labels are left unchanged.
        if (event.number == -1) {
            return
        }
        // With nothing selected, delete is disabled and drawn in the pale color. With 2 selected,
        // for example, it reads "删除 (2)" and is enabled.
        if (event.number == 0) {
            findViewById<TextBoldView>(R.id.tvDeleteCheck).text = "删除"
            findViewById<TextBoldView>(R.id.tvDeleteCheck).isEnabled = false
            findViewById<TextBoldView>(R.id.tvDeleteCheck).setTextColor(Color.parseColor("#FFB0AC"))
        } else {
            findViewById<TextBoldView>(R.id.tvDeleteCheck).text = "删除 (${event.number})"
            findViewById<TextBoldView>(R.id.tvDeleteCheck).isEnabled = true
            findViewById<TextBoldView>(R.id.tvDeleteCheck).setTextColor(Color.parseColor("#06C2C3"))
        }

        // When the selected count equals the total, the label becomes "取消全选", so the next tap
        // posts code 2. With 0 of 0 this branch is taken as well.
        if (event.number == event.allSize) {
            findViewById<TextBoldView>(R.id.tvAllCheck).text = "取消全选"
        } else {
            findViewById<TextBoldView>(R.id.tvAllCheck).text = "全选"
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun obtainPresenter(): XCCollectionPresenter {
        return XCCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

}
