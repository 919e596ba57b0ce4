/*
 * Shows a titled page whose submit button shares an invitation code through a ShareInvitationView.
 * The code arrives with the launch intent: launch stores it under the same extra key that init
 * reads back.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_money_strategy.*

import me.jessyan.art.mvp.IPresenter

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.widget.ShareInvitationView

class MoneyStrategyActivity : JActivity<IPresenter>() {
    private var shareView: ShareInvitationView? = null
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("赚钱攻略", "")
        val view = ShareInvitationView(this)
        shareView = view
        // The double-bang throws if the extra is missing, and launch always sets it, so start this
        // screen through launch.
        view.setData(intent.getStringExtra("xc_value")!!)
        tvSubmit.setOnClickListener { shareView?.share() }
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_money_strategy

    override fun getData() {

    }

    override fun obtainPresenter(): IPresenter? = null

    companion object {
        fun launch(activity: Activity, code: String) {
            val intent = Intent(activity, MoneyStrategyActivity::class.java)
            intent.putExtra("xc_value", code)
            activity.startActivity(intent)
        }
    }
}
