/*
 * Shows the user's commission balance above two swipeable tabs of CommissionFragment pages, and
 * opens a cash-out screen from the submit button. init wires a MagicIndicator navigator to the
 * ViewPager. getData asks CommissionPresenter for the figures, and success fills the balance
 * labels, works out the withdrawable amount into myMoney, and enables or greys out the submit
 * button. A CashOutSuccessEvent re-runs getData, so the figures refresh after a withdrawal.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.qualatec.commonlibrary.utils.StartUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_my_commission.*

import me.jessyan.art.utils.ArtUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.FriendTitleView2
import dratatro.zaltavan.com.xclibrary.mine.mvp.dialog.CommissionExplainDialog
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.CommissionPresenter
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.MyCommissionView
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.fragment.CommissionFragment
import dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.model.CashOutSuccessEvent

import dratezo.com.jlibrary.adapter.VPAdapter

class MyCommissionActivity : JActivity<CommissionPresenter>(), MyCommissionView {

    override fun init(savedInstanceState: Bundle?) {
        // The icon passed at the end opens CommissionExplainDialog, and the spread operator passes
        // that single icon id as a vararg.
        setCommonTitle({
            CommissionExplainDialog(this).show()
        }, "我的佣金", "", *intArrayOf(R.mipmap.icon_cash_out_shuoming))
        var navigator = CommonNavigator(this)
        // Title order matches the fragment order given to VPAdapter below, so tab 0 shows
        // CommissionFragment.newInstance(1) and tab 1 shows newInstance(2).
        val titles: Array<String> = arrayOf("佣金记录", "提现记录")
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return FriendTitleView2(context, 14f, 14f).apply {
                    text = titles[index];
                    selectedColor = Color.parseColor("#262626")
                    normalColor = Color.parseColor("#999999")
                    setOnClickListener {
                        // Tapping a title moves the pager. ViewPagerHelper.bind below handles the
                        // other direction and moves the indicator when the pager scrolls.
                        vp.setCurrentItem(index)
                    }
                }
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    xOffset = UIUtil.dip2px(this@MyCommissionActivity, 15.0).toFloat()
                    // The line height is 20 px minus twice 1.5 dp in pixels. For example, if
                    // dip2px returns 5, the height is 10 and roundRadius is 5, which gives fully
                    // rounded ends.
                    lineHeight =
                        20f - UIUtil.dip2px(
                            context,
                            1.5
                        ) * 2;
                    roundRadius = lineHeight / 2;
                    setColors(Color.parseColor("#F15048"))
                }

            }

        }
        vp.adapter = VPAdapter(
            supportFragmentManager,
            arrayListOf(CommissionFragment.newInstance(1), CommissionFragment.newInstance(2))
        )
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        vp.offscreenPageLimit = 2
        // Adjust mode spreads the two titles across the full indicator width instead of letting
        // them scroll.
        navigator.isAdjustMode = true
        mi.navigator = navigator
        ViewPagerHelper.bind(mi, vp)

        // Passes the withdrawable amount that success last computed, which is "" until the first
        // response arrives.
        tvSubmit.setOnClickListener { CashOutActivity.launch(this, myMoney) }
    }

    /**
     * Holds the withdrawable amount as text: current commission minus frozen commission,
     * recomputed on each success.
     */
    var myMoney: String = ""
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun getCashOutSuccessEvent(enevt: CashOutSuccessEvent) {
        // Reloads the figures after a cash-out completes, which also recomputes myMoney and the
        // submit button state.
        getData()
    }

    override fun getData() {
        // This activity is passed in as the view, so the result comes back through success.
        mPresenter.getMyCommission(this)
    }

    override fun success(data: CommissionEntity) {
        tvMoney.text = data.nowCommission.toString()
        // The frozen-amount line is only written when the frozen amount is above zero. On zero,
        // tvMoney2 is cleared.
        if (BigDecimal(data.freezeCommission).toDouble() > 0)
            tvMoney2.text = "包含冻结金额 ${data.freezeCommission} 元"
        else
            tvMoney2.text = ""

        myMoney =
            BigDecimal(data.nowCommission).subtract(BigDecimal(data.freezeCommission)).toDouble()
                .toString()
        // isWhereWithdraw alone decides whether withdrawing is allowed, and the grey stroke and
        // text colours mark the disabled state.
        if (data.isWhereWithdraw) {
            tvSubmit.isEnabled = true
            tvSubmit.strokeColor = Color.parseColor("#262626")
            tvSubmit.textColor = Color.parseColor("#262626")
        } else {
            tvSubmit.isEnabled = false
            tvSubmit.strokeColor = Color.parseColor("#CCCCCC")
            tvSubmit.textColor = Color.parseColor("#CCCCCC")
        }

    }

    override fun obtainPresenter(): CommissionPresenter =
        CommissionPresenter(ArtUtils.obtainAppComponentFromContext(this))

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_my_commission

    companion object {
        fun launch(activity: Activity) {
            // The screen opens only when StartUtil.needlogin returns true.
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(
                    Intent(
                        activity,
                        MyCommissionActivity::class.java
                    )
                )
            }
        }
    }
}
