/*
 * Shows the explanation screen: it sets a title and the activity_slcorrect_explain layout, has no
 * presenter and loads no data.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R

class SLCorrectExplainActivity : JActivity<IPresenter>() {
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("批改说明", "")
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slcorrect_explain
    }

    override fun getData() {
    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    companion object {
        fun launch(activity: Activity) {
            // Needs no extras, since the screen reads nothing from its intent.
            activity.startActivity(Intent(activity, SLCorrectExplainActivity::class.java))
        }
    }
}
