/*
 * Declares the Retrofit GET endpoints behind XCHomeRepository, each returning the server's
 * BaseResponse envelope for the repository to unwrap. Paths resolve against the base URL of the
 * Retrofit instance the manager uses.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.model

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

interface XCHomeService {
    @GET("/practice/api/xc/exam/special/types")
    fun getSpecial(): Observable<BaseResponse<List<XCKnowAllBean>>>


    @GET("/practice/api/sl/learning/userPlans")
    fun getUserPlans(
        @Query("type") type: Int,
        @Query("lastId") lastId: Long?
    ): Observable<BaseResponse<List<SLPlanItemEntity>>>

    @GET("/practice/api/sl/learning/plans/?recommendStatus=1")
    fun getChoicePlans(
        @Query("type") type: Int,
        @Query("lastId") lastId: Long?
    ): Observable<BaseResponse<List<SLPlanItemEntity>>>

    @GET("/practice/api/sl/learning/plans")
    fun getAllPlans(
        @Query("type") type: Int,
        @Query("lastId") lastId: Long?
    ): Observable<BaseResponse<List<SLPlanItemEntity>>>


    @GET("/api/v3/common/banner/List/v3/01/02")
    fun getBanner(): Observable<BaseResponse<List<XCBannerEntity>>>

    @GET("/api/v3/common/banner/List/v3/01")
    fun getSlBanner(): Observable<BaseResponse<List<XCBannerEntity>>>

    @GET("/practice/api/sl/knowledge/choices")
    fun getArticle(
        @Query("lastId") lastId: Long?, @Query("sort") sort: Int?
    ): Observable<BaseResponse<List<NewArticleEntity>>>
}
