/*
 * Hosts a two-page ViewPager of plan lists. The fragment class and the title are chosen from the
 * integer extra that launch writes. init builds the pager adapter for the chosen kind. It then
 * styles the shared tab strip, adds two tabs and binds the strip to the pager, so tab order
 * follows fragment order. The activity has no presenter and loads no data itself. Each fragment is
 * created with 1 for the first page and 0 for the second.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.fragment.AllPlansFragment
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.fragment.ChoicePlansFragment
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.fragment.MyPlansFragment
import dratezo.com.jlibrary.adapter.VPAdapter

/**
 * 全部计划、精选计划以及我的计划，继承于 [JActivity]
 */
class AllPlansActivity : JActivity<IPresenter>() {

    /**
     * The extra is read from the intent on every access. A missing extra yields 0, so a launch
     * without it shows the full list. Any value other than 0, 1 or 2 sets no pager adapter.
     */
    private val type: Int
        get() = intent.getIntExtra("xc_type", 0)   //0全部/1精选/2我的

    override fun init(savedInstanceState: Bundle?) {
        if (type == 0) {
            setCommonTitle("全部计划", "")
            val vpCourse = findViewById<ViewPager>(R.id.vpCourse)
            // Order matters: index 0, created with argument 1, pairs with the first tab added
            // below, and index 1, created with argument 0, pairs with the second.
            val listFragment: MutableList<Fragment> = arrayListOf(
                AllPlansFragment.newInstance(1),
                AllPlansFragment.newInstance(0)
            )
            vpCourse.adapter = VPAdapter(supportFragmentManager, listFragment)
        } else if (type == 1) {
            setCommonTitle("精选计划", "")
            val vpCourse = findViewById<ViewPager>(R.id.vpCourse)
            val listFragment: MutableList<Fragment> = arrayListOf(
                ChoicePlansFragment.newInstance(1),
                ChoicePlansFragment.newInstance(0)
            )
            vpCourse.adapter = VPAdapter(supportFragmentManager, listFragment)
        } else if (type == 2) {
            // Only mode 2 gets a title action with an icon, and its click opens this screen again
            // in mode 0.
            setCommonTitle({
                launch(this, 0)
            }, "我的计划", "", R.mipmap.sl_icon_add_plan)
            val vpCourse = findViewById<ViewPager>(R.id.vpCourse)
            val listFragment: MutableList<Fragment> = arrayListOf(
                MyPlansFragment.newInstance(1),
                MyPlansFragment.newInstance(0)
            )
            vpCourse.adapter = VPAdapter(supportFragmentManager, listFragment)
        }

        // The indicator and fixed mode are set on the strip, and ViewUtil.setCommonTab is applied,
        // all before any tab is added.
        findViewById<QMUITabSegment>(R.id.tabCourse).setHasIndicator(true)
        findViewById<QMUITabSegment>(R.id.tabCourse).setIndicatorPosition(false)
        findViewById<QMUITabSegment>(R.id.tabCourse).setIndicatorWidthAdjustContent(false)
        findViewById<QMUITabSegment>(R.id.tabCourse).mode = QMUITabSegment.MODE_FIXED
        ViewUtil.setCommonTab(this, findViewById<QMUITabSegment>(R.id.tabCourse))
        findViewById<QMUITabSegment>(R.id.tabCourse).addTab(QMUITabSegment.Tab("申论", true))
        findViewById<QMUITabSegment>(R.id.tabCourse).addTab(QMUITabSegment.Tab("行测", true))
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // pages.
        findViewById<ViewPager>(R.id.vpCourse).offscreenPageLimit = 2
        // Binding happens after both tabs exist, so page index n matches the tab added at position
        // n.
        findViewById<QMUITabSegment>(R.id.tabCourse).setupWithViewPager(
            findViewById(R.id.vpCourse),
            false
        )
    }


    override fun getData() {

    }

    /**
     * Returning null leaves this screen without a presenter, which is consistent with the empty
     * getData.
     */
    override fun obtainPresenter(): IPresenter? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_course
    }

    companion object {
        /**
         * 启动当前Activity
         */
        fun launch(activity: Activity, type: Int) {
            // Writes the mode under the same key that the type getter reads.
            val intent = Intent(activity, AllPlansActivity::class.java)
            intent.putExtra("xc_type", type)
            activity.startActivity(intent)
        }
    }
}
