/*
 * Shows the order list with pull-to-refresh and automatic load-more, using the order number of the
 * last loaded row as the paging cursor. The activity owns the adapter and passes that same
 * instance to the presenter, which fills it. nextPage must be set before each getData call,
 * because the presenter reads it to choose between replacing and appending rows.
 */
package dratatro.zaltavan.com.xclibrary.order.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.commonlibrary.utils.ViewUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.aacp.base.ui.BigTitle2Activity
import dratatro.zaltavan.com.xclibrary.order.adapter.SLOrderAdapter
import dratatro.zaltavan.com.xclibrary.order.mvp.presenter.SLOrderPresenter

class SLOrderActivity : BigTitle2Activity<SLOrderPresenter>() {
    var nextPage: String? = null
    /**
     * Shared with the presenter, which writes fetched rows into it; the activity reads it only to
     * find the load-more cursor.
     */
    var mSLOrderAdapter = SLOrderAdapter()
    companion object {
        fun launch(activity: Activity) {
            activity.startActivity( Intent( activity, SLOrderActivity::class.java ) )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.detail_toolbar).title = "我的订单"
        ViewUtil.setRecycler( this, findViewById<RecyclerView>(R.id.rvBig) )
        findViewById<RecyclerView>(R.id.rvBig).adapter = mSLOrderAdapter
        findViewById<SmartRefreshLayout>(R.id.srlBig)?.let {
            // The callback given to initStatusLayout also resets the cursor and reloads the first
            // page.
            initStatusLayout( it ) {
                nextPage = null
                getData()
            }
            // Load-more reads the last row's order number; with no loaded row it asks for the
            // first page.
            it.setOnRefreshListener {
                nextPage = null
                getData()
            }.setOnLoadMoreListener() {
                // continue from the order number of the last loaded item
                nextPage = mSLOrderAdapter.data.lastOrNull()?.orderNo
                getData()
            }.setEnableLoadMore( true ).setEnableAutoLoadMore( true )
        }

    }

    override fun getData() {
        // The refresh layout is looked up on every call and handed over so the presenter can stop
        // the refresh or load-more spinner.
        mPresenter.getOrderList(nextPage, findViewById<SmartRefreshLayout>(R.id.srlBig), this)
    }

    override fun obtainPresenter(): SLOrderPresenter {
        return SLOrderPresenter( ArtUtils.obtainAppComponentFromContext(this), mSLOrderAdapter );
    }
}
