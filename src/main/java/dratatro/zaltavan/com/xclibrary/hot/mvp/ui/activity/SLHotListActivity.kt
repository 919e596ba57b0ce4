/*
 * Shows the hotspot ranking screen: a collapsing header whose behavior reports its open state, and
 * a load-more list backed by one adapter. getData asks the presenter for the first page, and each
 * load-more passes the last row's sysId as the next-page cursor. Tapping a row opens a topic
 * content activity named by class string.
 */
package dratatro.zaltavan.com.xclibrary.hot.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qualatec.commonlibrary.utils.ViewUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.activity_slhot_list.*
import me.jessyan.art.utils.ArtUtils
import me.jessyan.autosize.utils.ScreenUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.hot.mvp.adapter.SLHotListAdapter
import dratatro.zaltavan.com.xclibrary.hot.mvp.behavior.HLPagerBehavior
import dratatro.zaltavan.com.xclibrary.hot.mvp.presenter.SLHotListPresenter

class SLHotListActivity : JActivity<SLHotListPresenter>(), HLPagerBehavior.OnPagerStateListener {
    var mSLHotListAdapter: SLHotListAdapter

    init {
        // One adapter instance is handed to the presenter in obtainPresenter and also set on the
        // list, so data the presenter adds shows up directly.
        mSLHotListAdapter = SLHotListAdapter()
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, SLHotListActivity::class.java))
        }
    }

    override fun useImmersionBar() = false

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setCommonTitle(null, "指数排行", "", -1, -1, 1)

        ivBack.setOnClickListener { finish() }

        (ll_hot_list_title.layoutParams as CoordinatorLayout.LayoutParams).also {
            (it.behavior as HLPagerBehavior).apply {
                // The header behavior calls pagerState back whenever it opens or closes.
                setPagerStateListener(this@SLHotListActivity)
            }
        }

        // Both status-bar spacers share one LayoutParams object whose height is the status bar
        // height.
        viewTitle1.layoutParams.apply {
            height = ScreenUtils.getStatusBarHeight()
        }.also {
            viewTitle1.layoutParams = it
            viewTitle2.layoutParams = it
        }

        // Pull-to-refresh is off; only load-more is used for paging.
        srLayout.setEnableRefresh(false)
        srLayout.setEnableLoadMore(true)
        srLayout.setOnLoadMoreListener {
            // The cursor is the last loaded row's sysId; with no rows it is null, the same as the
            // first load.
            val nextPage = mSLHotListAdapter.data.lastOrNull()?.sysId?.toString()
            mPresenter.getHotList(nextPage, true, srLayout)
        }

        ViewUtil.setRecycler(this, rvHotList)
        rvHotList.adapter = mSLHotListAdapter

        mSLHotListAdapter.setOnItemClickListener { _, _, position ->
            if (mSLHotListAdapter.data.size > position) {
                val intentHot = Intent()
                // The target is resolved by class name at run time, and the row's sysId is passed
                // as articleSysId.
                intentHot.setClassName(this@SLHotListActivity, "com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity")
                intentHot.putExtra("articleSysId", mSLHotListAdapter.data[position].sysId)
                startActivity(intentHot)
            }
        }
    }

    override fun pagerState(open: Boolean) {
        // INVISIBLE keeps the detail's space in the layout, unlike GONE.
        llDetail.visibility = if (open) View.VISIBLE else View.INVISIBLE
    }

    override fun getData() {
        // A null cursor with loadMore false replaces any rows already shown.
        mPresenter.getHotList(null, false, srLayout)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_slhot_list

    override fun obtainPresenter() = SLHotListPresenter(ArtUtils.obtainAppComponentFromContext(this), mSLHotListAdapter)

}
