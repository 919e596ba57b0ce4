/*
 * Retrofit endpoints for special practice under /practice/api/xc/exam/special. Each wraps its
 * payload in BaseResponse and is returned as an RxJava Observable. Progress is saved by POST or
 * PUT on one path, and questions, reports and stage reports are fetched by GET with an id in the
 * path. getReport fills {recordId} from its reportId argument.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.model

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

interface XCSpecialService {

    //保存专项练习进度
    @POST("/practice/api/xc/exam/special/questions")
    fun saveSpecial(@Body data: SaveEaiBean): Observable<BaseResponse<String>>

    /**
     * Same path and body as saveSpecial, but sent as PUT and returning a Long.
     */
    @PUT("/practice/api/xc/exam/special/questions")
    fun putExam(@Body data: SaveEaiBean): Observable<BaseResponse<Long>>

    //获取专项练习阶段的题目
    @GET("/practice/api/xc/exam/special/{typeId}/questions")
    fun getSpecialDetail(@Path("typeId") typeId: Long): Observable<BaseResponse<EAIBrushBean>>


    //获取专项报告
    @GET("/practice/api/xc/exam/special/report/{recordId}")
    fun getReport(@Path("recordId") reportId: Long): Observable<BaseResponse<XCEaiReportEntity>>

    //获取阶段报告
    @GET("/practice/api/xc/exam/special/stageReport/{stageReportId}")
    fun getStageReport(@Path("stageReportId") stageReportId:Long): Observable<BaseResponse<XCSpecialStageEntity>>
}
