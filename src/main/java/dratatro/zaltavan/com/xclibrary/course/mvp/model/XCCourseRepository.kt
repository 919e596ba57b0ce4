/*
 * Wraps the course and discount endpoints so callers get only the payload. Each method builds a
 * Retrofit service through IRepositoryManager, calls one endpoint and maps the BaseResponse to its
 * result field. Title and list queries go through CommonApi, and the rest go through
 * SLCourseService.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class XCCourseRepository(private val mManager: IRepositoryManager) : IModel {
    /**
     * 课程详情
     */
    fun getCourseInfo(sysid: String): Observable<SLCourseInfoEntity> {
        // Network and parsing errors pass through map untouched to the subscriber, and the
        // response's other fields are dropped. If result is null, RxJava 2's map rejects it, and
        // the Observable ends with a NullPointerException instead of emitting.
        return mManager.createRetrofitService(SLCourseService::class.java)
                .getCourseInfo(sysid)
                .map { it.result }
    }

    /**
     * 课程目录详情
     */
    fun getCatalogDetail(packageId: String): Observable<List<SLChapterDirectorEntity>> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .getCatalogDetail(packageId)
                .map { it.result }
    }

    /**
     * 课程标题列表
     */
    fun getCourseTitleList(params: Map<String, String>): Observable<List<XCCourseTitleEntity>> {
        // params is forwarded unchanged, so the keys and values it must hold are defined by
        // CommonApi and the server.
        return mManager.createRetrofitService(CommonApi::class.java)
                .getCourseTitleList(params)
                .map { it.result }
    }

    /**
     * 课程列表
     */
    fun getCourseList(params: Map<String, String>): Observable<List<SLCourseListEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getCourseList(params)
                .map { it.result }
    }

    /**
     * 砍价success
     */
    fun isExistDiscountByUser(coursePackageId: String): Observable<SLBargainEntity> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .isExistDiscountByUser(coursePackageId)
                .map { it.result }
    }

    /**
     * 猜你喜欢
     */
    fun guessLikeCourse(packageId: String): Observable<List<SLCourseListEntity>> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .guessLikeCourse(packageId)
                .map { it.result }
    }

    /**
     * 我的砍价
     */
    fun creatorDiscount(coursePackageId: String): Observable<SLBargainMyEntity> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .creatorDiscount(coursePackageId)
                .map { it.result }
    }

    /**
     * 我的详情
     */
    fun discountDesc(parentId: String): Observable<SLCreatorDetailEntity> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .discountDesc(parentId)
                .map { it.result }
    }

    /**
     * 好友砍价详情列表
     */
    fun discountListByParentId(pageNumber: Int,
                               pageSize: Int,
                               parentId: String): Observable<SLFriendHelpEntity> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .discountListByParentId(pageNumber, pageSize, parentId)
                .map { it.result }
    }

    /**
     * 课程优惠券
     */
    fun getCoupon(packageId: String): Observable<SLCouponEntity> {
        return mManager.createRetrofitService(SLCourseService::class.java)
                .getCoupon(packageId)
                .map { it.result }
    }

    /**
     * Nothing needs releasing here: no subscriptions or service references are kept, because each
     * method obtains its service from mManager on every call.
     */
    override fun onDestroy() {
    }
}
