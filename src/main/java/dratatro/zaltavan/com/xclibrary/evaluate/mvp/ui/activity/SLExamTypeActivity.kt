/*
 * Screen that chooses what fills flContent from an optional "xc_mode" extra. When launched with a
 * mode, the common back button is hidden and SLEvaluateTitleFragment receives that mode directly.
 * Without a mode, the presenter's report state decides: -1 shows a toast and closes the screen,
 * and any other value loads SLExamTypeFragment. Both launch overloads start this activity from a
 * caller activity.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_slexam_type.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateTitleFragment
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLExamTypeFragment

/**
 * 测评入口
 */
class SLExamTypeActivity : JActivity<SLEvaluatePresenter>() {
    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, SLExamTypeActivity::class.java))
        }

        /**
         * 指定模考
         */
        fun launch(activity: Activity, switchMode: Int) {
            val intent = Intent(activity, SLExamTypeActivity::class.java)
            // getData reads this key back and treats -11 as "no mode", so passing -11 here behaves
            // like the plain launch overload.
            intent.putExtra("xc_mode", switchMode)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slexam_type
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("", "")
        initStatusLayout(flContent)
    }

    override fun getData() {
        // The plain launch overload sets no extra, so mode becomes -11 and the report-state branch
        // below runs.
        val mode = intent.getIntExtra("xc_mode", -11)
        if (mode != -11) {
            // The back button is hidden only on the fixed-mode path; the report-state path keeps
            // it.
            fl_common_back.visibility = View.GONE
            if (findFragment(SLEvaluateTitleFragment::class.java) == null) {
                loadRootFragment(R.id.flContent, SLEvaluateTitleFragment.newInstance(mode))
            }
        } else {
            mPresenter.getReporState(this) {
                if (it as Int == -1) {
                    // A -1 state means there is no report to show, so the screen finishes right
                    // after the toast.
                    ToastUtils.showShortToast(this, "暂无相关报告")
                    finish()
                } else {
                    if (findFragment(SLExamTypeFragment::class.java) == null) {
                        loadRootFragment(R.id.flContent, SLExamTypeFragment())
                    }
                }
            }
        }
    }


    override fun obtainPresenter(): SLEvaluatePresenter {
        return SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(this))
    }
}
