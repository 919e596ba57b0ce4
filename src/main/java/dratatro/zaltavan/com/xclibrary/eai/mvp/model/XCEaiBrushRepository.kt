/*
 * Gives presenters Observable access to the exam practice endpoints. Each method asks
 * IRepositoryManager.createRetrofitService for a Retrofit proxy and calls the matching endpoint.
 * Most of them use XCEaiBrushService; getExamQuestion uses CommonApi instead. Most methods map the
 * BaseResponse wrapper down to its result field, so subscribers receive only the payload. setSave
 * returns the whole BaseResponse instead. The returned Observables are cold: no request is sent
 * until a caller subscribes, and the repository keeps no state between calls, so the methods can
 * be called in any order.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.SeekExamEntity

/**
 * In the methods that unwrap response.result, a null result surfaces as an error in onError rather
 * than as an item, because RxJava 2 refuses null values from map. The manager is injected and
 * shared, and the repository only borrows it to build service proxies on each call.
 */
class XCEaiBrushRepository(private val mManager: IRepositoryManager) : IModel {


    /**
     * 获取诊断题
     */
    fun getEaiBrush(): Observable<EAIBrushBean> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getEaiBrush().map { response -> response.result }

    /**
     * 保存答案接口
     */
    fun setSave(
        data: SaveEaiBean
    ): Observable<BaseResponse<String>> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).setSave(data)

    /**
     * 保存答案并提交
     */

    fun putExam(
        data: SaveEaiBean
    ): Observable<Long> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).putExam(data).map { response -> response.result }

    /**
     * 获取报告
     */

    fun getReport(
        recordId: Long
    ): Observable<XCEaiReportEntity> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getReport(recordId).map { response -> response.result }

    /**
     * 获取阶段报告
     */

    fun getStageReport(
        stageReportId: Long, type: String
    ): Observable<XCEaiStageReportEntity> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getStageReport(stageReportId, type).map { response -> response.result }

    /**
     * 返回回看
     */

    fun getEaiBackLook(
        reportId: Long,
        lookType: Int, examType:String
    ): Observable<List<EAIBackBean>> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getEaiBackLook(reportId, lookType, examType).map { response -> response.result }


    /**
     * 返回真题回看
     */

    fun getZTBackLook(
        reportId: Long,
        lookType: Int
    ): Observable<List<EAIBackBean>> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getZTBackLook(reportId, lookType).map { response -> response.result }

    /**
     * 返回模考回看
     */

    fun getMKBackLook(
        reportId: Long,
        lookType: Int
    ): Observable<List<EAIBackBean>> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).getMKBackLook(reportId, lookType).map { response -> response.result }

    /**
     * 返回专项练习回看
     */
    fun getSpecialBackLook(reportId: Long, lookType: Int): Observable<List<EAIBackBean>> =
        mManager.createRetrofitService(
            XCEaiBrushService::class.java
        ).getSpecialBackLook(reportId, lookType).map { response -> response.result }


    /**
     * 返回专项速度回看
     */
    fun getSpeedBackLook(reportId: Long, lookType: Int): Observable<List<EAIBackBean>> =
        mManager.createRetrofitService(
            XCEaiBrushService::class.java
        ).getSpecialBackLook(reportId, lookType).map { response -> response.result }

    /**
     * 收藏题
     */

    fun addCollection(
        questionId: Long
    ): Observable<String> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).addCollection(questionId).map { response -> response.result }

    /**
     * 取消收藏
     */
    fun deleteCollection(questionId: Long): Observable<String> = mManager.createRetrofitService(
        XCEaiBrushService::class.java
    ).deleteCollection(questionId).map { response -> response.result }


    /**
     * 获取题信息
     */
    fun getExamQuestion(
        questionId: Long
    ): Observable<SeekExamEntity> = mManager.createRetrofitService(
        CommonApi::class.java
    ).getExamQuestion(questionId).map { response -> response.result }

    /**
     * Empty because the repository owns nothing that needs releasing: it holds no subscriptions
     * and keeps no cached services, only the injected manager.
     */
    override fun onDestroy() {

    }
}
