/*
 * Declares the Retrofit endpoints for course data and the discount flow. Each one returns an
 * RxJava Observable of a BaseResponse wrapper, and XCCourseRepository unwraps that wrapper.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse

interface SLCourseService {

    @GET("/app/course/getCourseInfo/{sysid}")
    fun getCourseInfo(@Path("sysid") sysid: String): Observable<BaseResponse<SLCourseInfoEntity>>

    @GET("/app/course/getCatalogList/{packageId}")
    fun getCatalogDetail(@Path("packageId") packageId: String): Observable<BaseResponse<List<SLChapterDirectorEntity>>>

    @POST("/app/course/random/getCourseList/{packageId}")
    fun guessLikeCourse(@Path("packageId") packageId: String): Observable<BaseResponse<List<SLCourseListEntity>>>

    @POST("/practice/api/course/discount/isExistDiscountByUser/{coursePackageId}")
    fun isExistDiscountByUser(@Path("coursePackageId") coursePackageId: String): Observable<BaseResponse<SLBargainEntity>>

    @POST("/practice/api/course/discount/creatorDiscount/{coursePackageId}")
    fun creatorDiscount(@Path("coursePackageId") coursePackageId: String): Observable<BaseResponse<SLBargainMyEntity>>

    @POST("/practice/api/course/discount/discountDesc/{parentId}")
    fun discountDesc(@Path("parentId") parentId: String): Observable<BaseResponse<SLCreatorDetailEntity>>

    /**
     * This is the only endpoint with query parameters. pageNumber and pageSize page through one
     * parentId's helper list, so the call appends pageNumber=1&pageSize=10&parentId=abc to the
     * path.
     */
    @GET("/practice/api/course/discount/discountListByParentId")
    fun discountListByParentId(@Query("pageNumber") pageNumber: Int,
                               @Query("pageSize") pageSize: Int,
                               @Query("parentId") parentId: String): Observable<BaseResponse<SLFriendHelpEntity>>

    @GET("/app/course/getCoupon/course/{packageId}")
    fun getCoupon(@Path("packageId") packageId: String): Observable<BaseResponse<SLCouponEntity>>

}
