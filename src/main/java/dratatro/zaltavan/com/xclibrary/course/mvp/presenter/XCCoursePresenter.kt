/*
 * Builds course requests by serializing an XCBasePostBean to JSON, Base64-encoding it and sending
 * it under the "encryptJson" key through XCCourseRepository. Results come back through
 * ErrorHandleSubscriber callbacks. Title lists go to the XCCourse.Title view's success or onError.
 * Course list pages are written into an SLCourseAdapter, and the given SmartRefreshLayout is
 * finished.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.presenter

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

import dratatro.zaltavan.com.xclibrary.aacp.base.model.XCBasePostBean
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.course.adapter.SLCourseAdapter
import dratatro.zaltavan.com.xclibrary.course.mvp.XCCourse
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseRepository
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseTitleEntity

class XCCoursePresenter constructor(appComponent: AppComponent) : BasePresenter<XCCourseRepository>(appComponent.repositoryManager().createRepository(XCCourseRepository::class.java)) {
    /**
     * Resolved lazily, on the first access when a subscriber is built, and then reused by both
     * requests.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    fun getCourseTitleList(
            type: String,
            mRootView: XCCourse.Title
    ) {
        var map = HashMap<String, String>()
        val jsonBean = JsonMananger.beanToJson(XCBasePostBean(type))
        // The !! throws NullPointerException before any request is sent if serialization returns
        // null.
        val base64 = Base64.encode(jsonBean!!.toByteArray())
        map.put("encryptJson", base64)
        mModel.getCourseTitleList(map)
                .compose<List<XCCourseTitleEntity>>(RxUtils.applySchedulers<List<XCCourseTitleEntity>>(this))
                .subscribe(object : ErrorHandleSubscriber<List<XCCourseTitleEntity>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        // super runs first so the shared RxErrorHandler handles the error before
                        // the view is told.
                        super.onError(t)
                        mRootView.onError()
                    }

                    override fun onNext(t: List<XCCourseTitleEntity>) {
                        mRootView.success(t)
                    }
                })

    }

    fun getCourseList(
            type: String,
            sysId: String?,
            lastId: String,
            sort: Int,
            mSLCourseAdapter: SLCourseAdapter,
            smRL: SmartRefreshLayout,
            mRootView: MyView
    ) {
        var map = HashMap<String, String>()
        // sysId is nullable and is passed into the bean as given; lastId and sort go in alongside
        // it.
        val jsonBean = JsonMananger.beanToJson(XCBasePostBean(type, sysId, lastId, sort))
        val base64 = Base64.encode(jsonBean!!.toByteArray())
        map.put("encryptJson", base64)
        mModel.getCourseList(map)
                .compose<List<SLCourseListEntity>>(RxUtils.applySchedulers<List<SLCourseListEntity>>(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<SLCourseListEntity?>>(mErrorHandler) {
                    override fun onComplete() {
                        super.onComplete()
                        // The layout is finished here and again in onError, so it is closed
                        // whichever way the stream ends.
                        ViewUtil.setSmartFinish(smRL)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                        ViewUtil.setSmartFinish(smRL)
                    }

                    override fun onNext(t: List<SLCourseListEntity?>) {
                        // fewer than 20 items means the last page was reached
                        if (t.size < 20)
                            // With a page of 15 items this runs; a page of exactly 20 leaves
                            // load-more enabled even if no more data exists.
                            smRL.finishLoadMoreWithNoMoreData()
                        // If TUtils.isValue accepts lastId, the page is appended to the adapter's
                        // current data; otherwise it replaces that data.
                        if (TUtils.isValue(lastId))
                            mSLCourseAdapter.addData(t)
                        else
                            mSLCourseAdapter.setNewData(t)
                        // This checks the adapter's total after the add or replace, so an empty
                        // page appended to existing data shows no empty view.
                        if (mSLCourseAdapter.getData().size == 0)
                            mSLCourseAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.CourseList()))
                    }
                })
    }

    override fun onDestroy() {
        // Only delegates to BasePresenter; nothing extra is released here.
        super.onDestroy()
    }
}
