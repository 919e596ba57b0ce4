/*
 * Loads one page of the hotspot ranking and pushes it into the list adapter it shares with the
 * screen. The page request is turned into JSON and Base64-encoded into a single query parameter,
 * then sent through the repository on the schedulers from RxUtils. Each result either replaces or
 * extends the adapter data, and the refresh layout is finished on error or completion. The adapter
 * reference is dropped on destroy, after which late results change nothing.
 */
package dratatro.zaltavan.com.xclibrary.hot.mvp.presenter

import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.utils.security.Base64
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.hot.mvp.adapter.SLHotListAdapter
import dratatro.zaltavan.com.xclibrary.hot.mvp.model.RequestEntity
import dratatro.zaltavan.com.xclibrary.hot.mvp.model.SLHotListEntity
import dratatro.zaltavan.com.xclibrary.hot.mvp.model.SLHotListRepository

class SLHotListPresenter(appComponent: AppComponent, mSLHotListAdapter: SLHotListAdapter) : BasePresenter<SLHotListRepository>(appComponent.repositoryManager().createRepository(SLHotListRepository::class.java)) {

    /**
     * Nullable so onDestroy can clear it; every callback reaches it through ?., so a response
     * arriving after destroy is ignored.
     */
    var mSLHotListAdapter: SLHotListAdapter? = mSLHotListAdapter

    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    fun getHotList(nextPage: String?, loadMore: Boolean, srLayout: SmartRefreshLayout) {
        val params = HashMap<String, String>()
        // The page size of 20 here must match the 20 checked in onNext; nextPage is null for the
        // first load.
        val json = JsonMananger.beanToJson(RequestEntity(nextPage, 20))!!
        val keyByte = json.toByteArray()
        // The JSON bytes, Base64-encoded, are the only parameter sent.
        params["encryptJson"] = Base64.encode(keyByte)

        mModel.getHotList(params)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<SLHotListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<SLHotListEntity>) {
                        // Load-more appends after the existing rows, and any other load replaces
                        // the whole list.
                        if (loadMore) {
                            mSLHotListAdapter?.addData(t)
                        } else {
                            mSLHotListAdapter?.setNewData(t)
                        }
                        // A short page, e.g. 7 rows out of 20, means there is nothing further, so
                        // load-more is switched off for this list.
                        if (t.isEmpty() || t.size < 20) {
                            srLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Both error and completion stop the loading indicator, so it does not
                        // keep spinning after a failed request.
                        ViewUtil.setSmartFinish(srLayout)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(srLayout)
                    }
                })
    }

    override fun onDestroy() {
        mSLHotListAdapter = null
        super.onDestroy()
    }
}
