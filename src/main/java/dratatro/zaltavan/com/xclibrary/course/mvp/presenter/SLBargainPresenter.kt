/*
 * Drives the bargain screen: each public method asks XCCourseRepository for one kind of data, runs
 * it through RxUtils.applySchedulers and hands the result to the SLBargainView given at
 * construction. Errors go to the shared RxErrorHandler through ErrorHandleSubscriber. Only
 * discountDesc also tells the view when its request ends, on success or failure. The methods are
 * independent and may be called in any order.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.presenter

import com.qualatec.commonlibrary.utils.TUtils

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.course.mvp.SLBargainView
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainMyEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCreatorDetailEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLFriendHelpEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseRepository

/**
 * @describe 砍价的Presenter
 */
class SLBargainPresenter(appComponent: AppComponent, private var mRootView: SLBargainView) : BasePresenter<XCCourseRepository>(appComponent.repositoryManager().createRepository(XCCourseRepository::class.java)) {

    /**
     * Built from the component on first use and shared by every subscriber this presenter creates.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * 创建者的砍价
     */
    fun creatorDiscount(coursePackageId: String) {
        // Unlike the other two requests, this one passes mRootView to applySchedulers as well as
        // the presenter.
        mModel.creatorDiscount(coursePackageId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<SLBargainMyEntity>(mErrorHandler) {
                    override fun onNext(t: SLBargainMyEntity) {
                        mRootView.bargainMySuccess(t)
                    }
                })
    }

    /**
     * 砍价详情
     */
    fun discountDesc(parentId: String) {
        mModel.discountDesc(parentId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<SLCreatorDetailEntity>(mErrorHandler) {
                    override fun onNext(t: SLCreatorDetailEntity) {
                        mRootView?.creatorDetailSuccess(t)
                    }

                    // super keeps the shared error handling, and onComplete is still sent, so the
                    // view gets the same end signal whether the request fails or completes.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?.onComplete()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mRootView?.onComplete()
                    }
                })
    }

    /**
     * 助力者列表数据
     */
    fun discountListByParentId(pageNumber: Int, parentId: String) {
        // Asks for the given pageNumber with a fixed page size of 5. When TUtils.isValue rejects
        // parentId, nothing is fetched and friendHelpSuccess is not called.
        if (TUtils.isValue(parentId))
            mModel.discountListByParentId(pageNumber, 5, parentId)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(object : ErrorHandleSubscriber<SLFriendHelpEntity>(mErrorHandler) {
                        override fun onNext(t: SLFriendHelpEntity) {
                            mRootView?.friendHelpSuccess(t)
                        }
                    })
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
