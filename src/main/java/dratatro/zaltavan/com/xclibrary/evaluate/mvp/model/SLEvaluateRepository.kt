/*
 * Wraps each SLEvaluateService endpoint as an Observable that emits only the result field of the
 * BaseResponse envelope. Each method fetches the service from the IRepositoryManager on every
 * call. No request runs until the returned Observable is subscribed. The detail and report getters
 * come in pairs: one for Chinese, math and English data, and one for EAI data.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

class SLEvaluateRepository(private var manager: IRepositoryManager) : IModel {

    /**
     * 功能：报告是否存在
     */

    fun  getReporState(): Observable<Int> {
        // map drops the envelope. If result is null, RxJava 2 map ends the stream with a
        // NullPointerException instead of emitting anything.
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .reporState
            .map { response -> response.result }
    }
    /**
     * 功能：语文试卷题目字段
     */

    fun getUserLearningReportTopic(): Observable<List<SLEvaluateEntity>>{
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .userLearningReportTopic
            .map { response -> response.result }
    }
    /**
     * 功能：语文试卷题目字段
     */

    fun getUserLearningReporEssayQuestiontTopic(type:Int): Observable<List<SLEvaluateBean.list>>{
        // type goes out as a query parameter on the POST and is passed through unchanged.
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .getUserLearningReporEssayQuestiontTopic(type)
            .map { response -> response.result }
    }
    /**
     * 功能：试卷评测
     */

    fun userMessage(data: SLEvaluateBean):Observable<String>{
        // The whole bean is sent as the request body; the emitted String is whatever the server
        // puts in result.
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .userMessage(data)
            .map { response -> response.result }
    }
    /**
     * 功能：试卷评测-修改
     */

    fun updateMessage(data: SLEvaluateBean):Observable<String>{
        // Takes the same bean as userMessage but posts it to the update endpoint.
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .updateMessage(data)
            .map { response -> response.result }
    }
    /**
     * 功能：语数英详情反馈
     */

    fun getSlDetail():Observable<List<SLEvaluateRadarEntity>>{
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .slDetail
            .map { response -> response.result }
    }

    /**
     * 功能：EAI详情反馈
     */

    fun getXcDetail():Observable<List<SLEvaluateRadarEntity>>{
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .xcDetail
            .map { response -> response.result }
    }
    /**
     * 功能： 语数英学情反馈
     */

    fun getSlReport():Observable<SLEvaluateReportEntity>{
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .slReport
            .map { response -> response.result }
    }
    /**
     * 功能：EAI学情
     */

    fun getXcReport():Observable<SLEvaluateReportEntity>{
        return manager.createRetrofitService(SLEvaluateService::class.java)
            .xcReport
            .map { response -> response.result }
    }

    /**
     * Nothing is released here, because the only state is the manager reference.
     */
    override fun onDestroy() {

    }
}
