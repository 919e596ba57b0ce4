/*
 * Acts as a hub for earning commission by sharing. It shows the current commission and invitee
 * count, and routes taps to sharing, an invitation card, entering a superior's invitation code,
 * the money strategy page, the commission page and the apprentice list. getData asks
 * CommissionPresenter for the details, and ShareMoneyDetailSuccess stores the user's own code in
 * mCode and gives it to the ShareInvitationView. Most actions do nothing until that code has
 * arrived.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.widget.ShareDialog
import com.flyco.animation.Attention.Swing
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.kongzue.dialog.v3.TipDialog

import kotlinx.android.synthetic.main.activity_share_commission.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity2
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.CommissionPresenter
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.ShareMoneyDetailView
import dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.dialog.InvitationCodeDialog
import dratatro.zaltavan.com.xclibrary.widget.ShareInvitationView

class ShareCommissionActivity : JActivity<CommissionPresenter>(), ShareMoneyDetailView {
    private lateinit var mInvitationCodeDialog: InvitationCodeDialog
    private var shareView: ShareInvitationView? = null
    /**
     * Holds the user's own invitation code, which stays empty until ShareMoneyDetailSuccess fills
     * it.
     */
    private var mCode = ""
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("分享赚佣金", "")
        // The entered code goes to myApprentice with this activity as the view. On success the
        // presenter calls ApprenticeSuccess, which closes this dialog.
        mInvitationCodeDialog = InvitationCodeDialog(this) { invitationCode ->

            mPresenter.myApprentice(invitationCode.toString(), this)

        }
        shareView = ShareInvitationView(this)

        // ll1, ll2, ll3 and llGl do nothing until TUtils.isValue accepts mCode, so taps made
        // before the details arrive are ignored.
        ll1.setOnClickListener {
            if (TUtils.isValue(mCode)) {
                shareView?.share()
            }
        }
        ll2.setOnClickListener {
            if (TUtils.isValue(mCode)) {
                InvitationCardActivity.launch(this, mCode)
            }

        }
        ll3.setOnClickListener {
            if (TUtils.isValue(mCode)) {
                // When canPut is false, the code-entry dialog opens with the keyboard. The
                // isShowing check stops repeated taps from showing it a second time.
                if (!canPut) {
                    if (!mInvitationCodeDialog.isShowing) {
                        mInvitationCodeDialog.show()
                        mInvitationCodeDialog.openKeybord()
                    }
                } else {
                    // The tip text reads "already has a superior".
                    TipDialog.show(this, "已有上级", TipDialog.TYPE.ERROR)
                }

            }

        }
        llGl.setOnClickListener {
            if (TUtils.isValue(mCode)) {
                MoneyStrategyActivity.launch(this, mCode)
            }

        }
        tvGoCash.setOnClickListener {}
        // ll5 and ll6 are not gated on mCode.
        ll5.setOnClickListener {
            MyCommissionActivity.launch(this)
        }
        ll6.setOnClickListener {
            ApprenticeActivity.launch(this)
        }
    }

    override fun getData() {
        mPresenter.getShareMoneyDetail(this)
    }

    override fun ShareMoneyDetailSuccess(data: ShareMoneyEntity) {
        tvMoney.text = data.nowCommission
        tvRen.text = data.apprenticeNum.toString()
        mCode = data.code
        shareView?.setData(mCode)
        // When canPut is true, ll3 shows the error tip instead of opening the code-entry dialog.
        canPut = data.isWhereMaster

    }

    override fun shareSuccesss(shareEntity: ShareMoneyEntity2) {
        ShareDialog(
            this, tvMoney,
            shareEntity.title,
            shareEntity.content,
            shareEntity.shareUrl,
            shareEntity.iconImg
        ).showAnim(Swing()).show();
    }

    override fun ApprenticeSuccess() {
        showMessage("恭喜您成为受邀用户，获得1元现金")
        // Marks the superior as bound, so later ll3 taps show the error tip instead of reopening
        // the dialog.
        canPut = true
        mInvitationCodeDialog.dismiss()
    }

    override fun obtainPresenter(): CommissionPresenter =
        CommissionPresenter(ArtUtils.obtainAppComponentFromContext(this))

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_share_commission

    /**
     * Becomes true from isWhereMaster or after ApprenticeSuccess, and only the ll3 handler reads
     * it.
     */
    private var canPut: Boolean = false
    companion object {
        fun launch(activity: Activity) {
            // The screen opens only when StartUtil.needlogin returns true.
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(
                    Intent(
                        activity,
                        ShareCommissionActivity::class.java
                    )
                )
            }
        }
    }
}
