/*
 * Loads list pages from XCZhenTiRepository into an XCZhenTiAdapter and drives a
 * SmartRefreshLayout's refresh and load-more state. zhenTiList and slZhenTi share one flow:
 * request a page after lastId, then either replace or append the adapter data. A page shorter than
 * 20 items ends paging, or shows the empty view if the adapter holds nothing. getAreas and
 * getYears fetch string lists through the same repository call with different keys and pass them
 * to a JCallBack. onDestroy drops the adapter reference.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCPostZTListBean
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiRepository
import dratezo.com.jlibrary.call.JCallBack

/**
 * The repository is built from the AppComponent's repository manager and handed to BasePresenter,
 * where it is reachable as mModel.
 */
class XCZhenTiPresenter(appComponent: AppComponent, mAdapter: XCZhenTiAdapter?, var mRootView: MyView) : BasePresenter<XCZhenTiRepository>(appComponent.repositoryManager().createRepository<XCZhenTiRepository>(XCZhenTiRepository::class.java)) {
    /**
     * Resolved on first use, so the handler is fetched only when a request is first subscribed.
     */
    private val mErrorHandler: RxErrorHandler by lazy {appComponent.rxErrorHandler()}

    var mAdapter : XCZhenTiAdapter? = mAdapter

    /**
     * The request always uses type 1 and a null name, so only area, year and lastId vary between
     * calls.
     */
    fun zhenTiList(area: String, year: String, lastId: Long?, isLoad: Boolean, srlZhenTi: SmartRefreshLayout, mRootView: MyView) {
        val bean = XCPostZTListBean()
        bean.type = 1
        bean.area = area
        bean.year = year
        bean.name = null
        bean.lastId = lastId
        mModel.zhenTiList(bean)
                .compose(RxUtils.applySchedulers(this,mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<XCZhenTiEntity>>(mErrorHandler) {

                    override fun onNext(t: List<XCZhenTiEntity>) {

                        // isLoad true appends a further page; false replaces all rows, as on
                        // pull-to-refresh. For example, 20 rows held plus a 12-row page gives 32
                        // rows, and 12 < 20 ends load-more.
                        if (isLoad) {
                            mAdapter?.addData(t)
                        } else {
                            mAdapter?.setNewData(t)
                        }
                        // A short page means the end of the list; with no data at all, show the empty view
                        if (t.size<20) if (mAdapter?.data?.size!!>0) srlZhenTi.finishLoadMoreWithNoMoreData() else mAdapter?.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyScreen()))

                    }

                    // Besides the shared handler, the view is told of the failure, and the refresh
                    // layout is finished so its indicator stops.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }

                    // The refresh layout is finished on success too, after onNext has updated the
                    // adapter.
                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }
                })
    }


    /**
     * Same flow as zhenTiList, but area, year and lastId go straight to slZhenTiList instead of
     * into a request bean.
     */
    fun slZhenTi(
        area: String,
        year: String,
        lastId: Long?,
        isLoad: Boolean,
        srlZhenTi: SmartRefreshLayout,
        mRootView: MyView
    ) {

        mModel.slZhenTiList(area, year, lastId)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<XCZhenTiEntity>>(mErrorHandler) {

                override fun onNext(t: List<XCZhenTiEntity>) {

                    if (isLoad) {
                        mAdapter?.addData(t)
                    } else {
                        mAdapter?.setNewData(t)
                    }
                    // A first page of 0 rows leaves the adapter empty, so the empty view is shown
                    // instead of the no-more-data footer.
                    if (t.size < 20) if (mAdapter?.data?.size!! > 0) srlZhenTi.finishLoadMoreWithNoMoreData() else mAdapter?.setEmptyView(
                        ViewUtil.getEmptyView(
                            BaseApplication.getContext(),
                            DefaultGraphUtil.MyScreen()
                        )
                    )

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                    ViewUtil.setSmartFinish(srlZhenTi)
                }

                override fun onComplete() {
                    super.onComplete()
                    ViewUtil.setSmartFinish(srlZhenTi)
                }
            })
    }

    /**
     * Only onNext is overridden, so failures reach only the shared error handler and the callback
     * is not invoked.
     */
    fun getAreas(call: JCallBack) {
        mModel.getAreas("areas")!!
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<List<String>>(mErrorHandler) {

                override fun onNext(t: List<String>) {
                    call.baseCall(t)
                }
            })
    }

    fun getYears(call: JCallBack) {
        // Years come from the same repository method as areas, selected by the "years" key.
        mModel.getAreas("years")!!
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<List<String>>(mErrorHandler) {

                override fun onNext(t: List<String>) {
                    call.baseCall(t)
                }
            })
    }

    override fun onDestroy() {
        // The adapter reference is cleared before the base presenter's own teardown runs.
        mAdapter = null
        super.onDestroy()
    }
}
