/*
 * Wraps the CommonApi calls used by these screens. Each method asks the injected
 * IRepositoryManager for the Retrofit service, issues one request, and maps the response wrapper
 * down to its result field, so callers see only the payload. No state is kept besides the manager.
 * Threading is left to callers, such as the presenter's RxUtils.applySchedulers.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiEntity

class CurrentPoliticsRepository(manager: IRepositoryManager) : IModel {

    //用于管理网络请求层,以及数据缓存层

    private var mManager: IRepositoryManager = manager

    /**
     * 获取时政列表
     */
    fun getShiZheng(data: CurrentPoliticsPostBean): Observable<List<XCZhenTiEntity>> {
        // If the server sends a null result, RxJava's map emits an error instead of a value, and
        // the same holds for every method here.
        return mManager.createRetrofitService(CommonApi::class.java)
                .getShiZheng(data)
                .map { it.result }
    }

    /**
     * 时政获取选中地区列表
     */
    fun getArea(): Observable<List<CPAreaEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getArea()
                .map { it.result }
    }

    /**
     * 时政获取选中地区列表
     */
    fun getAreas(type: String): Observable<List<String>> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getAreas(type)
                .map { it.result }
    }

    /**
     * 获取时政具体题目列表
     */
    fun getShiZhengDetail(paperId: Long): Observable<QuestionsEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getShiZhengDetail(paperId)
                .map { it.result }
    }

    /**
     * 保存时政题目
     */
    fun setSaveShiZheng(questionsSyncEntity: QuestionsSyncEntity): Observable<String> {
        // Save and submit send the same QuestionsSyncEntity shape to different endpoints, and both
        // yield only a string.
        return mManager.createRetrofitService(CommonApi::class.java)
                .setSaveShiZheng(questionsSyncEntity)
                .map { it.result }
    }


    /**
     * 提交时政题目
     */
    fun submitSaveShiZheng(questionsSyncEntity: QuestionsSyncEntity): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .submitSaveShiZheng(questionsSyncEntity)
                .map { it.result }
    }

    /**
     * 获取交卷报告
     */
    fun getSZReport(recordId: Long): Observable<CurrentPoliticsReportEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getSZReport(recordId)
                .map { it.result }
    }

    /**
     * 收藏题目
     */
    fun collectionSZ(questionId: Long): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .collectionSZ(questionId)
                .map { it.result }
    }

    /**
     * 取消收藏题目
     */
    fun deleteSZ(questionId: Long): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .deleteSZ(questionId)
                .map { it.result }
    }

    /**
     * Empty, because the repository holds no subscriptions or caches to release.
     */
    override fun onDestroy() {

    }
}
