/*
 * Loads one page of orders, twenty per request, into the adapter it shares with the order screen.
 * The request is turned into JSON and Base64-encoded under a single key. Rows replace the list or
 * are appended to it, depending on whether TUtils.isValue accepts nextPage. The refresh layout is
 * finished on completion or on error.
 */
package dratatro.zaltavan.com.xclibrary.order.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.utils.security.Base64
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.hot.mvp.model.RequestEntity
import dratatro.zaltavan.com.xclibrary.order.adapter.SLOrderAdapter
import dratatro.zaltavan.com.xclibrary.order.mvp.model.SLOrderListEntity
import dratatro.zaltavan.com.xclibrary.order.mvp.model.SLOrderRepository

class SLOrderPresenter(appComponent: AppComponent, internal var mAdapter: SLOrderAdapter) : BasePresenter<SLOrderRepository>(appComponent.repositoryManager().createRepository(SLOrderRepository::class.java)) {
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    fun getOrderList(nextPage: String?, smRL: SmartRefreshLayout, mRootView: MyView) {
        val map = HashMap<String, String>()
        // RequestEntity gets "02", the cursor and a page size of 20; onNext uses the same 20 as
        // its end-of-data threshold, so the two must change together.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(RequestEntity("02", nextPage, 20))!!.toByteArray()))
        mModel.getOrderList(map)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<SLOrderListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<SLOrderListEntity>) {
                        // A page shorter than the requested 20 ends paging, e.g. 7 rows disables
                        // load-more; exactly 20 rows leaves it on, so one more request follows,
                        // which may come back empty.
                        if (t.size < 20) {
                            smRL.finishLoadMoreWithNoMoreData()
                        }
                        if (TUtils.isValue( nextPage )) {
                            mAdapter.addData(t)
                        }else{
                            mAdapter.setNewData(t)
                        }

                        // Checked after the rows are merged, so the empty view appears only when
                        // the whole list is empty, not when just the latest page is.
                        if (mAdapter.data.size == 0) {
                            mAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyOrder()))
                        }

                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // RxJava delivers either onError or onComplete, never both, so each path
                        // finishes the refresh layout itself.
                        mRootView.onError()
                        ViewUtil.setSmartFinish(smRL)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(smRL)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
