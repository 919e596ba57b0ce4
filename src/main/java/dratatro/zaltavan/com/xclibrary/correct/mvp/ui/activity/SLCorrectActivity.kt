/*
 * Hosts the coupon purchase screen: three tabs, each backed by an SLCorrectFragment built from the
 * id list that launch passes in. Fragments report price and count through SLCorrectF2AEvent. The
 * activity keeps these in per-tab arrays, and tvPice shows the visible tab's price, refreshed on
 * page change. Submitting opens order details for the visible tab once that tab has a price.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.activity_slcorrect.*
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLCorrectF2AEvent
import dratatro.zaltavan.com.xclibrary.correct.mvp.presenter.SLCorrectPresenter
import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.fragment.SLCorrectFragment
import dratezo.com.jlibrary.adapter.VPAdapter

class SLCorrectActivity : JActivity<SLCorrectPresenter>() {
    // Price and count reported by each tab's fragment
    var mPice = arrayOfNulls<String>(3)
    /**
     * Indexed by tab position, like mPice.
     */
    var mCount = intArrayOf(0, 0, 0)
    /**
     * Filled in tab order, so index n holds tab n's id, paired with mRelationType.
     */
    var mRelationId: MutableList<String> = ArrayList()
    var mRelationType: MutableList<String> = ArrayList()
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("批改券购买", "")
        tabCorrect.setHasIndicator(true)
        tabCorrect.setIndicatorPosition(false)
        tabCorrect.setIndicatorWidthAdjustContent(false)
        tabCorrect.setMode(QMUITabSegment.MODE_FIXED)
        ViewUtil.setCommonTab(this, tabCorrect)
        tabCorrect.addTab(QMUITabSegment.Tab("小题券", true))
        tabCorrect.addTab(QMUITabSegment.Tab("整卷券", true))
        tabCorrect.addTab(QMUITabSegment.Tab("大作文券", true))
        val fragments = ArrayList<SLCorrectFragment>()
        // The key must match the one launch writes; if the extra is absent, no fragments are
        // created.
        val arrayId = intent.getStringArrayListExtra("cx_list")
        // Indexes 0, 1 and 2 map to relation types 02, 03 and 07; any later index keeps an empty
        // type.
        arrayId?.forEachIndexed { index, sysId ->
            var relationType = ""
            if (index == 0) {
                relationType = "02"
            } else if (index == 1) {
                relationType = "03"
            } else if (index == 2) {
                relationType = "07"
            }
            mRelationId.add(sysId)
            mRelationType.add(relationType)
            fragments.add(SLCorrectFragment.newInstance(index, sysId, relationType))
        }

        vpCorrect.adapter = VPAdapter(supportFragmentManager, fragments)
        // Set to the page count, so every fragment stays alive and can report its price before it
        // is shown.
        vpCorrect.offscreenPageLimit = fragments.size
        tabCorrect.setupWithViewPager(vpCorrect, false)

        vpCorrect.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Shows the new tab's stored price, or blank if none has arrived yet.
                tvPice.text = mPice[position] ?: ""
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tvSubmit.setOnClickListener(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View?) {
                val position = vpCorrect.currentItem
                if (TUtils.isValue(mPice[position])) {
                    StartUtil.goOrderDetail(this@SLCorrectActivity, mRelationId[position], mRelationType[position],
                            "01", mCount[position] - 1, mPice[position], true)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun getSLCorrectF2AEvent(event: SLCorrectF2AEvent) {
        mPice[event.position] = event.pice
        mCount[event.position] = event.count
        if (event.needChange || (!TUtils.isValue(tvPice.text.toString()) && event.position == vpCorrect.currentItem)) {
            tvPice.text = mPice[vpCorrect.currentItem] ?: ""
        }
    }

    /**
     * Tells the base activity to use EventBus, which getSLCorrectF2AEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slcorrect
    }

    override fun getData() {
    }

    override fun obtainPresenter(): SLCorrectPresenter {
        return SLCorrectPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    companion object {
        /**
         * Expects the ids in tab order; the list's size decides how many fragments init builds.
         */
        fun launch(activity: Activity, sysIdS: ArrayList<String>) {
            val intent = Intent(activity, SLCorrectActivity::class.java)
            intent.putStringArrayListExtra("cx_list", sysIdS)
            activity.startActivity(intent)
        }
    }
}
