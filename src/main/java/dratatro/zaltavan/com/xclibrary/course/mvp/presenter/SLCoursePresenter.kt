/*
 * Loads course details, the chapter catalog, bargain status, recommended courses and coupons from
 * XCCourseRepository for several course screens. The presenter holds no view. Each method receives
 * the XCCourse view that should get the result, so one instance can serve the SL, Chapter and
 * Bargain screens. Every request runs through RxUtils.applySchedulers and an ErrorHandleSubscriber
 * on the lazily built RxErrorHandler. getCourseInfo, getCatalogDetail and guessLikeCourse also
 * call the view's onError after the shared handling.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.course.mvp.XCCourse
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLChapterDirectorEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCouponEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseInfoEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseRepository

class SLCoursePresenter(appComponent: AppComponent) : BasePresenter<XCCourseRepository>(appComponent.repositoryManager().createRepository(XCCourseRepository::class.java)) {

    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * isOnlyFreshBottom is passed back to detailSuccess unchanged, and its negation is the third
     * applySchedulers argument: a full refresh (false) passes true, and a bottom-only refresh
     * passes false.
     */
    fun getCourseInfo(sysid: String, isOnlyFreshBottom: Boolean, mRootView: XCCourse.SL) {
        mModel.getCourseInfo(sysid)
                .compose(RxUtils.applySchedulers(this, mRootView, !isOnlyFreshBottom))
                .subscribe(object : ErrorHandleSubscriber<SLCourseInfoEntity>(mErrorHandler) {
                    override fun onNext(t: SLCourseInfoEntity) {
                        mRootView.detailSuccess(t, isOnlyFreshBottom)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }


                })
    }

    /**
     * Unlike getCourseInfo, this method does not hand the view to applySchedulers.
     * isOnlyFreshBottom only travels through to detailSuccess with the chapter list.
     */
    fun getCatalogDetail(packageId: String, isOnlyFreshBottom: Boolean, mRootView: XCCourse.Chapter) {
        mModel.getCatalogDetail(packageId).compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<SLChapterDirectorEntity>>(mErrorHandler) {
                    override fun onNext(t: List<SLChapterDirectorEntity>) {
                        mRootView.detailSuccess(t, isOnlyFreshBottom)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }

                })
    }

    /**
     * 查询当前用户是否存在砍价
     */
    fun isExistDiscountByUser(coursePackageId: String, mRootView: XCCourse.Bargain) {
        // Errors reach only the shared handler, so the Bargain view gets no callback when this
        // lookup fails.
        mModel.isExistDiscountByUser(coursePackageId).compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<SLBargainEntity>(mErrorHandler) {
                    override fun onNext(t: SLBargainEntity) {
                        mRootView.bargainSuccess(t)
                    }
                })
    }

    /**
     * 猜你喜欢
     */
    fun guessLikeCourse(packageId: String, mRootView: XCCourse.Chapter) {
        // The view is passed to applySchedulers with a constant false, the same value
        // getCourseInfo passes for a bottom-only refresh.
        mModel.guessLikeCourse(packageId).compose(RxUtils.applySchedulers(this, mRootView, false))
                .subscribe(object : ErrorHandleSubscriber<List<SLCourseListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<SLCourseListEntity>) {
                        mRootView.guessCourse(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }

                })
    }

    fun getCoupon(packageId: String, mRootView: XCCourse.Chapter) {
        // retryWhen comes before compose, so a failed coupon request is resubscribed up to 3
        // times, 2 seconds apart, before the error reaches the handler. couponFree is called only
        // on success.
        mModel.getCoupon(packageId).retryWhen(RetryWithDelay(3, 2)).compose(RxUtils.applySchedulers(this))
                .subscribe(object :ErrorHandleSubscriber<SLCouponEntity>(mErrorHandler){
                    override fun onNext(t: SLCouponEntity) {
                        mRootView.couponFree(t)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
