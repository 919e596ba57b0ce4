/*
 * Declares the Retrofit endpoints for the practice API as Observable-returning methods, each
 * wrapping its payload in BaseResponse. XCEaiBrushRepository creates a proxy from this interface
 * and unwraps the responses for presenters.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse

interface XCEaiBrushService {

    /**
     * The same questions path serves three verbs. GET fetches the question set, POST saves
     * answers, and PUT saves and submits them.
     */
    @GET("/practice/api/xc/exam/eai/questions")
    fun getEaiBrush(): Observable<BaseResponse<EAIBrushBean>>

    /**
     * Sends the answers as the JSON body. The repository passes the whole BaseResponse on, so
     * callers can inspect its fields.
     */
    @POST("/practice/api/xc/exam/eai/questions")
    fun setSave(
        @Body data: SaveEaiBean
    ): Observable<BaseResponse<String>>

    /**
     * Submission returns a Long in result, which the repository unwraps for the caller.
     */
    @PUT("/practice/api/xc/exam/eai/questions")
    fun putExam(
        @Body data: SaveEaiBean
    ): Observable<BaseResponse<Long>>

    /**
     * recordId fills the final path segment. For example, 42 requests
     * /practice/api/xc/exam/eai/report/42.
     */
    @GET("/practice/api/xc/exam/eai/report/{recordId}")
    fun getReport(
        @Path("recordId") recordId: Long
    ): Observable<BaseResponse<XCEaiReportEntity>>

    /**
     * type is inserted as the segment after exam, so one method serves stage reports for several
     * exam kinds.
     */
    @GET("/practice/api/xc/exam/{type}/stageReport/{stageReportId}")
    fun getStageReport(
        @Path("stageReportId") stageReportId: Long,
        @Path("type") type: String
    ): Observable<BaseResponse<XCEaiStageReportEntity>>

    /**
     * examType picks the exam kind segment. For example, reportId 7, lookType 1 and examType "eai"
     * give /practice/api/xc/exam/eai/question/record/7/1.
     */
    @GET("/practice/api/xc/exam/{examType}/question/record/{reportId}/{lookType}")
    fun getEaiBackLook(
        @Path("reportId") reportId: Long,
        @Path("lookType") lookType: Int,
        @Path("examType")examType:String
    ): Observable<BaseResponse<List<EAIBackBean>>>

    /**
     * 返回真题回看
     */
    @GET("/practice/api/xc/exam/pastPaper/paper/{reportId}/{lookType}")
    fun getZTBackLook(
        @Path("reportId") reportId: Long,
        @Path("lookType") lookType: Int
    ): Observable<BaseResponse<List<EAIBackBean>>>


    /**
     * 返回模考回看
     */
    @GET("/practice/api/xc/exam/simulation/paper/{simulationRecordId}/{lookType}")
    fun getMKBackLook(
        @Path("simulationRecordId") reportId: Long,
        @Path("lookType") lookType: Int
    ): Observable<BaseResponse<List<EAIBackBean>>>


    /**
     * 返回专项练习回看
     */
    @GET("/practice/api/xc/exam/special/question/record/{reportId}/{lookType}")
    fun getSpecialBackLook(
        @Path("reportId") reportId: Long,
        @Path("lookType") lookType: Int
    ): Observable<BaseResponse<List<EAIBackBean>>>

    /**
     * 添加收藏
     */
    @PUT("/practice/api/xc/exam/eai/eai/collection/{questionId}")
    fun addCollection(@Path("questionId") questionId: Long): Observable<BaseResponse<String>>

    /**
     * 删除收藏
     */
    @DELETE("/practice/api/xc/exam/eai/eai/collection/{questionId}")
    fun deleteCollection(@Path("questionId") questionId: Long): Observable<BaseResponse<String>>

}
