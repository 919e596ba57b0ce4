/*
 * Shows one bargain on a course package: its price, the amount cut so far, a countdown, the list
 * of helpers and the buttons to buy or to ask for help. getData picks a presenter request based on
 * the launch extras. The presenter answers through the SLBargainView callbacks, which fill the
 * views and rebind the button listeners. parentId is the shared key: once it is known, every
 * detail, list and share request uses it, and bargainMySuccess replaces it. A single Runnable on
 * mHandler counts countTimer down and asks for the detail again at zero; onDestroy removes it.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.bumptech.glide.Glide
import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.HttpUtil
import com.qualatec.commonlibrary.utils.ShareEntity
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.PayEvent
import com.qualatec.commonlibrary.widget.ShareDialog
import com.flyco.animation.Attention.Swing
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_slbargain.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.adapter.SLHelpAdapter
import dratatro.zaltavan.com.xclibrary.course.dialog.SLBargainMyDialog
import dratatro.zaltavan.com.xclibrary.course.mvp.SLBargainView
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainMyEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCreatorDetailEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLFriendHelpEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.presenter.SLBargainPresenter

@SuppressLint("SetTextI18n")
class SLBargainActivity : JActivity<SLBargainPresenter>(), SLBargainView {
    /**
     * Current page of the helper list, starting at 1; the previous and next buttons move it and
     * bargainMySuccess resets it to 1.
     */
    private var pageNumber = 1
    private var mSLHelpAdapter: SLHelpAdapter = SLHelpAdapter()
    /**
     * Ends the pull-to-refresh state of srlSargain once a request finishes.
     */
    override fun onComplete() {
        ViewUtil.setSmartFinish(srlSargain)
    }

    /**
     * Set from discountTime on each detail result and lowered by one on each tick of mRunnable,
     * which runs once per 1000 ms.
     */
    var countTimer: Long = 0L
    var mRunnable: Runnable? = null
    var mHandler: Handler = Handler()
    /**
     * Empty until it is read from the xc_id extra or taken from bargainMySuccess; the
     * TUtils.isValue checks treat it as unset while it is empty.
     */
    var parentId: String = ""
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("砍价详情", "")

        ViewUtil.setRecycler(this, rvHelp)
        rvHelp.adapter = mSLHelpAdapter
        // Built here but not started; creatorDetailSuccess posts it for statuses 1 and 2. Each
        // tick re-posts itself, so only one chain runs as long as callers remove it before
        // posting.
        mRunnable = Runnable {
            if (countTimer > 0) {
                countTimer--
                var timeNumber = FormatUtil.examTime2Number2(countTimer)
                // The row's visibility is only changed while it is GONE, for example after a
                // status 0 result has passed false to setVGone.
                if (llCountDown != null) {
                    if (llCountDown.visibility == View.GONE) {
                        ViewUtil.setVGone(llCountDown, true)
                    }
                }
                if (tvCountHour != null) {
                    tvCountHour.text = timeNumber[0]
                }
                if (tvCountMinute != null) {
                    tvCountMinute.text = timeNumber[1]
                }
                if (tvCountSecond != null) {
                    tvCountSecond.text = timeNumber[2]
                }
                mRunnable?.let { mHandler.postDelayed(it, 1000) }
            } else {
                // At zero the chain stops re-posting and the detail is requested again, so the
                // next status comes from the server rather than from this screen.
                countTimer = 0
                if (!TUtils.isValue(parentId)) parentId = intent.getStringExtra("xc_id")!!
                mPresenter.discountDesc(parentId)

            }
        }
        // A pull-to-refresh reloads with the current pageNumber and parentId.
        srlSargain.setOnRefreshListener { p0 ->
            getData()
        }
    }

    override fun getData() {
        // With no parentId and xc_mode true, creatorDiscount is called with xc_value. Otherwise
        // the xc_id extra must be present, and both the detail and the current page of helpers are
        // loaded.
        if (!TUtils.isValue(parentId) && intent.getBooleanExtra("xc_mode", false)) {
            mPresenter.creatorDiscount(intent.getStringExtra("xc_value")!!)
        } else {
            if (!TUtils.isValue(parentId)) parentId = intent.getStringExtra("xc_id")!!
            mPresenter.discountDesc(parentId)
            mPresenter.discountListByParentId(pageNumber, parentId)
        }
    }

    override fun creatorDetailSuccess(data: SLCreatorDetailEntity) {
        Glide.with(this)
            .load(data.coursePackage.thumbnail)
            .into(ivCourse)
        tvCourse?.let { it.text = data.coursePackage.bagName }
        // The price is in fen; whole yuan show no decimals: 10000 shows as "￥100", 1999 as "￥19.99".
        tvPrice?.let { it.text = "￥${java.math.BigDecimal(data.discount.price).movePointLeft(2).stripTrailingZeros().toPlainString()}" }
        // The bar spans the full price and fills with the amount already cut: a price of 10000 and
        // a discountPrice of 7000 give a progress of 3000.
        pbBargain?.let { it.max = data.discount.price }
        var progress = data.discount.price - data.discount.discountPrice
        pbBargain.progress = progress
        tvCutDown?.let { it.text = data.alreadyDiscount }
        tvLeftOver?.let { it.text = data.surplusDiscount }
        countTimer = data.discountTime
        // Any running countdown is stopped before the code decides whether to restart it, so
        // repeated results never stack two chains.
        mRunnable?.let { mHandler.removeCallbacks(it) }
        // Status 0 hides the countdown and does not restart it. The help button is enabled only
        // when the package's isDiscount is 1.
        when (data.discountStatus) {
            //0原价购买1立即购买2找小伙伴帮忙
            0 -> {
                tvGoBuy?.let { it.text = "原价购买" }
                tvGoHelp?.let { it.text = "重新砍价" }
                tvCountTag?.let { it.text = "本次砍价已失效" }
                ViewUtil.setVGone(llCountDown, false)
                pbBargain?.let {
                    it.progressDrawable =
                        resources.getDrawable(R.drawable.sl_bargain_progress2)
                }
                if (data.coursePackage.isDiscount == 1) {
                    tvGoHelp?.let { it.isEnabled = true }
                    tvGoHelp?.let { it.setSolid(Color.parseColor("#FF06C2C3")) }
                } else {//是否支持砍价0 否 1是
                    tvGoHelp?.let { it.isEnabled = false }
                    tvGoHelp?.let { it.setSolid(Color.parseColor("#FFCCCCCC")) }
                }
            }
            1 -> {
                tvGoBuy?.let { it.text = "立即购买" }
                tvGoHelp?.let { it.isEnabled = false }
                pbBargain?.let {
                    it.progressDrawable =
                        resources.getDrawable(R.drawable.sl_bargain_progress)
                }
                tvGoHelp?.let { it.setSolid(Color.parseColor("#FFCCCCCC")) }
                tvGoHelp?.let { it.text = "找小伙伴帮忙" }
                tvCountTag?.let { it.text = "购买倒计时：" }
                mRunnable?.let { mHandler.post(it) }
            }
            2 -> {
                tvGoBuy?.let { it.text = "立即购买" }
                pbBargain?.let {
                    it.progressDrawable =
                        resources.getDrawable(R.drawable.sl_bargain_progress)
                }
                tvGoHelp?.let { it.isEnabled = true }
                tvGoHelp?.let { it.setSolid(Color.parseColor("#FF06C2C3")) }
                tvGoHelp?.let { it.text = "找小伙伴帮忙" }
                tvCountTag?.let { it.text = "砍价倒计时：" }
                mRunnable?.let { mHandler.post(it) }
            }
        }
        // The listeners are rebound on each result and branch on the label text set above, so
        // changing a label string also changes what the button does.
        tvGoHelp?.setOnClickListener {
            if ("找小伙伴帮忙" == tvGoHelp?.text.toString()) {
                getShareInfo(tvGoHelp, "11", parentId)
            } else if ("重新砍价" == tvGoHelp?.text.toString()) {
                mPresenter?.creatorDiscount(intent.getStringExtra("xc_value")!!)
            }
        }

        // The first branch orders the package at full price by packageId; the second branch orders
        // through this bargain by parentId.
        tvGoBuy?.setOnClickListener {
            if ("原价购买" == tvGoBuy?.text.toString()) {
                StartUtil.goOrderDetail(
                    this,
                    data.discount.packageId,
                    "08",
                    data.coursePackage.goodsType
                )
            } else if ("立即购买" == tvGoBuy?.text.toString()) {
                StartUtil.goOrderDetail(
                    this,
                    parentId,
                    "11",
                    data.coursePackage.goodsType
                )
            }
        }
    }

    override fun bargainMySuccess(data: SLBargainMyEntity) {
        if (data.isDiscount) {
            // This runs only when isDiscount is true. It shows the dialog whose button opens
            // sharing, then switches parentId to the new id and reloads the detail and page 1.
            SLBargainMyDialog(this, View.OnClickListener {
                getShareInfo(tvGoHelp, "11", parentId)
            }, data.message).run {
                show()
            }
            parentId = data.data.id
            pageNumber = 1
            mPresenter.discountDesc(data.data.id)
            mPresenter.discountListByParentId(pageNumber, data.data.id)
        }
    }

    override fun friendHelpSuccess(data: SLFriendHelpEntity) {
        tvHelpNum?.let { it.text = data.total.toString() }
        var allPages = 1
        // Pages hold five helpers each, rounded up: a total of 12 gives 3 pages, a total of 10
        // gives 2, and any total up to 5 gives 1.
        if (data.total > 5) {
            allPages =
                if (data.total % 5 != 0) data.total / 5 + 1 else data.total / 5
        } else {
            allPages = 1
        }
        tvPages?.let { it.text = "$pageNumber/$allPages" }
        // Both listeners capture this call's allPages and are replaced on every list result, so
        // the page bounds follow the latest total.
        tvPrevious?.let {
            it.setOnClickListener {
                if (pageNumber != 1 && allPages - pageNumber >= 0) {
                    pageNumber--
                    mPresenter.discountListByParentId(pageNumber, parentId)
                    tvPages?.let { it.text = "$pageNumber/$allPages" }
                }
            }
        }
        tvNext?.let {
            it.setOnClickListener {
                if (allPages != 1 && pageNumber < allPages) {
                    pageNumber++
                    mPresenter.discountListByParentId(pageNumber, parentId)
                    tvPages?.let { it.text = "$pageNumber/$allPages" }
                }
            }
        }

        // Replaces the adapter's rows with the current page rather than appending to them.
        mSLHelpAdapter?.setNewData(data.data)
    }

    companion object {
        /**
         * With wantBargain true, getData calls creatorDiscount with sysId instead of loading by
         * id. The other overload opens a bargain by its id.
         */
        fun launch(activity: Activity, sysId: String, wantBargain: Boolean) {
            activity.startActivity(
                Intent(activity, SLBargainActivity::class.java).run {
                    putExtra("xc_value", sysId)
                    putExtra("xc_mode", wantBargain)
                }
            )
        }

        fun launch(activity: Activity, sysId: String, id: String) {
            activity.startActivity(
                Intent(activity, SLBargainActivity::class.java).run {
                    putExtra("xc_value", sysId)
                    putExtra("xc_id", id)
                }
            )
        }

    }


    /**
     * Does nothing when sysid is empty. It fetches share data for the given type and sysid, and
     * shows a ShareDialog anchored at v with a swing animation only when the JSON parses into a
     * ShareEntity.
     */
    private fun getShareInfo(v: View, type: String, sysid: String) {
        if (TUtils.isValue(sysid)) {
            HttpUtil().doGet("https://www.app-share.example/app/common/share/" + type + "/" + sysid, object : JsonCallBack {
                override fun onSuccess(result: String) {
                    var shareEntity = JsonMananger.jsonToBean(result, ShareEntity::class.java)
                    if (null != shareEntity) {
                        ShareDialog(
                            this@SLBargainActivity,
                            v,
                            shareEntity.result.title,
                            shareEntity.result.content,
                            shareEntity.result.url,
                            shareEntity.result.iconImg
                        ).showAnim(Swing()).show()
                    }
                }

                // A failed request is ignored, so no dialog appears and no message is shown.
                override fun onFailed(e: Exception?) {
                }
            })
        }
    }

    override fun obtainPresenter(): SLBargainPresenter =
        SLBargainPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_slbargain
    /**
     * Any PayEvent closes this screen; it is received because useEventBus returns true.
     */
    @Subscribe
    fun onEventMainThread(payEvent: PayEvent) {
        finish()
    }

    override fun onDestroy() {
        // Removes any pending tick so the runnable does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacks(mRunnable!!)
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
