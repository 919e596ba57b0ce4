/*
 * Loads pages of XCZhenTiEntity items, area lists and year lists from CurrentPoliticsRepository,
 * then delivers them either to the adapter or to a JCallBack. getShiZheng fills the adapter and
 * controls the SmartRefreshLayout's finish, no-more-data and empty states. getArea and getYears
 * pass their lists on to the callback unchanged. All three subscriptions share one lazily created
 * error handler.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CPAreaEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsPostBean
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsRepository
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiEntity
import dratezo.com.jlibrary.call.JCallBack

class CurrentPoliticsPresenter(appComponent: AppComponent, mXCZhenTiAdapter: XCZhenTiAdapter) : BasePresenter<CurrentPoliticsRepository>(appComponent.repositoryManager().createRepository(CurrentPoliticsRepository::class.java)) {

    /**
     * Created from the component on first use and reused by every request, so all failures go
     * through the same handler.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }
    internal var mAdapter: XCZhenTiAdapter? = mXCZhenTiAdapter


    /**
     * When isLoad is true the page is appended, for load-more. When it is false the page replaces
     * the list, for refresh. The layout is finished on error or on completion, whichever comes
     * first.
     */
    fun getShiZheng(data: CurrentPoliticsPostBean, isLoad: Boolean, srlZhenTi: SmartRefreshLayout, mRootView: MyView) {
        mModel.getShiZheng(data)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<XCZhenTiEntity>>(mErrorHandler) {
                    public override fun onNext(t: List<XCZhenTiEntity>) {
                        if (isLoad) {
                            mAdapter?.addData(t)
                        } else {
                            mAdapter?.setNewData(t)
                        }
                        // A short page is the last one: show the empty view if nothing was loaded, otherwise stop loading more
                        if (t.size < 20) {
                            // Checks the adapter's whole list, not just this page. For example, a
                            // refresh returning 0 items leaves 0 and shows the empty view, while a
                            // load-more returning 5 after 20 leaves 25 and stops paging.
                            if (mAdapter?.data?.size!! <= 0) {
                                mAdapter?.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyScreen()))
                            } else
                                srlZhenTi.finishLoadMoreWithNoMoreData()
                        }
                    }

                    // Tells the view about the failure and stops the spinner so it does not keep
                    // running.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }

                    // Covers the success path, since onError covers the failure path.
                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }
                })
    }

    /**
     * No view is given to the scheduler transformer, and failures reach only the shared handler,
     * not the callback.
     */
    fun getArea(call: JCallBack) {
        mModel.getArea()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<CPAreaEntity>>(mErrorHandler) {
                    public override fun onNext(t: List<CPAreaEntity>) {
                        call.baseCall(t)
                    }
                })
    }

    /**
     * Calls getAreas with the key "years" and hands the resulting strings to the callback.
     */
    fun getYears(call: JCallBack) {
        mModel.getAreas("years")
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    public override fun onNext(t: List<String>) {
                        call.baseCall(t)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
