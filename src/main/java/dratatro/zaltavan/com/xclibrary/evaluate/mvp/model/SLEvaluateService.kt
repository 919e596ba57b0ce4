/*
 * Declares the Retrofit endpoints for learning-report evaluation, each a POST that returns an
 * Observable of BaseResponse. Calls without input are Kotlin properties with @get:POST, so
 * Retrofit sees them as getter methods such as getReporState. Calls with input take either a type
 * query parameter or a bean as the request body.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse

/**
 * Each property access or method call on the proxy builds a new Observable, and the request is
 * sent only on subscription.
 */
interface SLEvaluateService {

    /**
     * 功能：报告是否存在
     */

    @get:POST("/practice/api/report/isExistLearningRepor")
    val reporState: Observable<BaseResponse<Int>>


    /**
     * 功能：语文试卷题目字段
     */

    @get:POST("/practice/api/report/getUserLearningReportTopic")
    val userLearningReportTopic: Observable<BaseResponse<List<SLEvaluateEntity>>>

    /**
     * 功能：语文试卷题目字段
     */

    @POST("/practice/api/report/getUserLearningReporEssayQuestiontTopic")
    fun getUserLearningReporEssayQuestiontTopic(@Query("type") type: Int): Observable<BaseResponse<List<SLEvaluateBean.list>>>
    /**
     * 功能：试卷评测
     */
    @POST("/practice/api/report/userMessage")
    fun userMessage(@Body data: SLEvaluateBean): Observable<BaseResponse<String>>
    /**
     * 功能：试卷修改评测
     */
    @POST("/practice/api/report/updateLearningRepor")
    fun updateMessage(@Body data: SLEvaluateBean):Observable<BaseResponse<String>>
    /**
     * 功能：语数英详情反馈
     */

    @get:POST("/practice/api/report/getSLEssayQuestionScoreByUser")
    val slDetail:Observable<BaseResponse<List<SLEvaluateRadarEntity>>>

    /**
     * 功能：EAI详情反馈
     */

    @get:POST("/practice/api/report/getXCEssayQuestionScoreByUser")
    val xcDetail:Observable<BaseResponse<List<SLEvaluateRadarEntity>>>

    /**
     * 功能：语数英学情反馈
     */

    @get:POST("/practice/api/report/getSLReportByUser")
    val slReport:Observable<BaseResponse<SLEvaluateReportEntity>>
    /**
     * 功能：EAI学情
     */

    @get:POST("/practice/api/report/getXCReportByUser")
    val xcReport:Observable<BaseResponse<SLEvaluateReportEntity>>



}
