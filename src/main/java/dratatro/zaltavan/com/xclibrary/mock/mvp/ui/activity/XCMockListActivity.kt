/*
 * Lists mock exams and reloads them from the presenter on every resume, pull-to-refresh or
 * status-layout retry. A child click is routed by the row's buttonType. Type 1 joins the exam
 * through the presenter and remembers the row. Type 4 opens the report by record id, and any other
 * type opens the detail screen. When the join completes, joinSuccess rewrites the remembered row's
 * buttonType with the returned stage and offers a notification-settings dialog. An
 * XCPushEaiSuccessEvent on the EventBus closes this screen.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.qualatec.commonlibrary.utils.PermissionUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xczhen_ti.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.mock.adapter.XCMockListAdapter
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockListEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.presenter.XCMockInfoPresenter
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView

class XCMockListActivity : JActivity<XCMockInfoPresenter>(), XCMockView.List {


    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("模拟考试", "")
        initStatusLayout(srlZhenTi) {
            onResume()
        }
        srlZhenTi.setOnRefreshListener { onResume() }
        ViewUtil.setRecycler(this, rvZhenTi)
        rvZhenTi.adapter = mXCMockListAdapter
        mXCMockListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mXCMockListAdapter.data.size > position) {
                val simulationBean = mXCMockListAdapter.data[position]
                if (simulationBean.buttonType == 1) {
                    // joinSuccess receives only the stage, so the clicked row's index is kept here
                    // to know which row to update.
                    lastPosition = position
                    mPresenter.joinMock(simulationBean.simulationId, this)
                } else if (simulationBean.buttonType == 4) {
                    XCMockReportActivity.launch(this, simulationBean.simulationRecordId)
                } else XCMockDetailActivity.launch(this, simulationBean.simulationId)
            }
        }
    }

    override fun getData() {
    }

    override fun useEventBus() = true


    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_xczhen_ti

    override fun obtainPresenter(): XCMockInfoPresenter {
        return XCMockInfoPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    var mXCMockListAdapter = XCMockListAdapter()
    /**
     * Stays -1 until a type-1 row is clicked.
     */
    var lastPosition = -1;

    override fun onResume() {
        super.onResume()
        mPresenter.getMockList(srlZhenTi, this)
    }

    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        finish()
    }

    override fun joinSuccess(stage: Int) {
        // Rechecked because a reload between the join request and its reply may have shrunk the
        // list.
        if (mXCMockListAdapter.data.size > lastPosition) {
            mXCMockListAdapter.data[lastPosition].buttonType = stage
            mXCMockListAdapter.notifyDataSetChanged()
        }
        XCTowBtnDialog.Builder(this)
                .setJCallBack {
                    // Only the right button opens the app's settings through PermissionUtils; the
                    // left button just dismisses.
                    if (XCTowBtnDialog.CHECK_RIGHT == it) {
                        PermissionUtils.goToSet(this)
                    }
                }
                .setLeftText_2("不用了,谢谢")
                .setRightText_2("查看是否开启通知")
                .setTitleText_2("恭喜您,报名成功,请确认您是否开启通知!")
                .create().show()

    }

    companion object {
        fun launch(activity: Activity) = activity.startActivity(Intent(activity, XCMockListActivity::class.java))
    }

    override fun success(data: List<XCMockListEntity>) {
        mXCMockListAdapter.setNewData(data)
        // Any existing footer is removed first so repeated success calls, one per resume or
        // refresh, do not stack tip images.
        mXCMockListAdapter.removeAllFooterView()
        val imageView = ImageView(this)
        imageView.layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        imageView.setImageResource(R.mipmap.xc_icon_mock_tips)
        mXCMockListAdapter.addFooterView(imageView)
    }

}
