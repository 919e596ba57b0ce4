/*
 * Entry screen that asks the presenter for a report state and, from the value it returns, loads
 * either SLEvaluateFragment or SLEvaluateTitleFragment into flContent. For -1 it loads
 * SLEvaluateFragment; for any other value it loads SLEvaluateTitleFragment with that value. Before
 * getData runs, init loads the city list data, disables the swipe-back gesture and sets up the
 * status layout on flContent.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.utils.CityListLoader

import kotlinx.android.synthetic.main.activity_slevaluate.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateFragment
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateTitleFragment

/**
 * 测评入口
 */
class SLEvaluateActivity : JActivity<SLEvaluatePresenter>() {
    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, SLEvaluateActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slevaluate
    }

    override fun init(savedInstanceState: Bundle?) {
        CityListLoader.getInstance().loadCityData(this)
        swipeBackLayout.setEnableGesture(false)
        initStatusLayout(flContent)
    }

    override fun getData() {
        // The callback value is cast to Int, so the presenter must hand back an Int here.
        mPresenter.getReporState(this) {
            if (it as Int == -1) {
                // The findFragment check stops a repeated getData call or a restored activity from
                // loading a second root fragment over the first.
                if (findFragment(SLEvaluateFragment::class.java) == null) {
                    loadRootFragment(R.id.flContent, SLEvaluateFragment.newInstance())
                }
            } else {
                if (findFragment(SLEvaluateTitleFragment::class.java) == null) {
                    // Any value other than -1, such as 0 or 1, is passed unchanged to
                    // SLEvaluateTitleFragment as its argument.
                    loadRootFragment(R.id.flContent, SLEvaluateTitleFragment.newInstance(it))
                }
            }
        }
    }


    override fun obtainPresenter(): SLEvaluatePresenter {
        return SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(this))
    }
}
