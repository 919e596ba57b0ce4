/*
 * Loads one page of answer records into the shared XCAnswerRecordAdapter and drives the
 * SmartRefreshLayout's load-more state. Mode 6 calls the repository overload that takes only
 * lastId and ties scheduling to the view; other modes wrap mode and lastId in an XCAnswerPostBean.
 * When TUtils.isNotEmpty(lastId) holds, the page is appended, otherwise it replaces the list, and
 * an empty adapter gets a placeholder view. Refresh and load-more indicators are stopped on both
 * error and completion.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.presenter

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.answerRecord.adapter.XCAnswerRecordAdapter
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerPostBean
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerRecordRepository
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerRecordEntity

class XCAnswerRecordPresenter constructor(appComponent: AppComponent, var mXCAnswerRecordAdapter: XCAnswerRecordAdapter) :
        BasePresenter<XCAnswerRecordRepository>(appComponent.repositoryManager().createRepository(XCAnswerRecordRepository::class.java)) {

    /**
     * Resolved from the AppComponent on first use; every subscriber created below reports its
     * errors through it.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    /**
     * mode selects the endpoint; lastId is passed through unchanged as the paging cursor.
     */
    fun getAnswerRecord(mode: Int, lastId: Long?, smRL: SmartRefreshLayout, mRootView: MyView) {

        if (mode == 6) {
            mModel.getAnswerRecord(lastId).compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<List<XCAnswerRecordEntity>>(mErrorHandler) {
                override fun onNext(t: List<XCAnswerRecordEntity>) {
                    // A page shorter than 20 records, for example 7, is treated as the last one,
                    // and load-more is switched off.
                    if(t.size < 20){
                        smRL.finishLoadMoreWithNoMoreData()
                    }
                    if (TUtils.isNotEmpty(lastId)) {
                        mXCAnswerRecordAdapter.addData(t)
                    } else {
                        mXCAnswerRecordAdapter.setNewData(t)
                    }

                    // Checks the adapter's whole list rather than t, so an empty later page does
                    // not replace rows that are already loaded with the placeholder.
                    if(mXCAnswerRecordAdapter.data.size == 0){
                        mXCAnswerRecordAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MySubject()))
                    }

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Stops the refresh or load-more animation so the layout is not left spinning
                    // after a failure.
                    ViewUtil.setSmartFinish(smRL)

                }

                override fun onComplete() {
                    super.onComplete()
                    ViewUtil.setSmartFinish(smRL)
                }
            })
        }else {
            var bean = XCAnswerPostBean(mode,lastId)
            // Unlike mode 6, applySchedulers is given no view here.
            mModel.getAnswerRecord(bean).compose(RxUtils.applySchedulers(this)).subscribe(object : ErrorHandleSubscriber<List<XCAnswerRecordEntity>>(mErrorHandler) {
                override fun onNext(t: List<XCAnswerRecordEntity>) {
                    if(t.size < 20){
                        smRL.finishLoadMoreWithNoMoreData()
                    }
                    if (TUtils.isNotEmpty(lastId)) {
                        mXCAnswerRecordAdapter.addData(t)
                    } else {
                        mXCAnswerRecordAdapter.setNewData(t)
                    }

                    if(mXCAnswerRecordAdapter.data.size == 0){
                        mXCAnswerRecordAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MySubject()))
                    }

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    ViewUtil.setSmartFinish(smRL)
                }

                override fun onComplete() {
                    super.onComplete()
                    ViewUtil.setSmartFinish(smRL)
                }
            })
        }
    }

    /**
     * Only defers to the BasePresenter cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
