/*
 * Declares the Retrofit endpoints for speed practice; every call returns an Observable of
 * BaseResponse, which XCSpeedTrainRepository unwraps to its result.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.model

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity

interface XCSpeedTrainService {
    @GET("/practice/api/xc/exam/speed/questions")
    fun getSpeed(): Observable<BaseResponse<EAIBrushBean>>

    /**
     * Same path as the GET above: fetching, saving and submitting questions differ only by HTTP
     * verb (GET, POST, PUT) and by whether a SaveEaiBean body is sent.
     */
    @POST("/practice/api/xc/exam/speed/questions")
    fun setSave(@Body data: SaveEaiBean): Observable<BaseResponse<String>>

    /**
     * 获取报告
     */
    @GET("/practice/api/xc/exam/speed/report/{recordId}")
    fun getReport(@Path("recordId")recordId:Long): Observable<BaseResponse<XCEaiReportEntity>>

    /**
     * 提交试卷
     */
    @PUT("/practice/api/xc/exam/speed/questions")
    fun putExam(@Body data: SaveEaiBean):Observable<BaseResponse<Long>>

}
