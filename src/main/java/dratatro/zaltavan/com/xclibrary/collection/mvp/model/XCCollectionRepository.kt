/*
 * Exposes the remote collection endpoints as RxJava streams: article and subject collections,
 * their deletion, two exam question sources and area lists. Each method is a single pass-through
 * call, and nothing is cached between calls. The only state is the shared repository manager,
 * which builds the service on every request.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.model

import io.reactivex.Observable

import java.util.ArrayList

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

/**
 * Each call fetches the CommonApi service from the manager and unwraps the response's result field.
 */
class XCCollectionRepository(private var mManager: IRepositoryManager) : IModel {

    /**
     * The params map goes to the service unchanged, and no keys are added or checked here.
     */
    fun getArticleCollect(params: Map<String, String>): Observable<List<SLArticleListEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getArticleCollect(params)
            .map { it.result }

    /**
     * A null result ends the stream with an error instead of emitting.
     */
    fun deleteArticle(params: Map<String, String>): Observable<String> =
        mManager.createRetrofitService(CommonApi::class.java)
            .deleteArticle(params)
            .map { it.result }

    /**
     * Unlike the article query, this call and getSSCollect take no arguments, and getSSCollect
     * emits one entity rather than a list.
     */
    fun getXCCollect(): Observable<List<XCCollectListEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getXCCollect()
            .map { it.result }

    fun getSSCollect(): Observable<SSCollectListEntity> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getSSCollect()
            .map { it.result }

    /**
     * With a typeId this overload emits a flat question list, while the no-argument overload below
     * emits a QuestionsEntity instead.
     */
    fun goToExam(typeId: Long): Observable<ArrayList<EAIBrushBean.QuestionListBean>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .goToExam(typeId)
            .map { it.result }

    fun goToExam(): Observable<QuestionsEntity> =
        mManager.createRetrofitService(CommonApi::class.java)
            .goToExam()
            .map { it.result }

    fun getAreas(type: String): Observable<List<String>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getAreas(type)
            .map { it.result }

    /**
     * The SLSubjectPostBean is passed through as the request payload, not split into parameters.
     */
    fun getSLCollection(data: SLSubjectPostBean): Observable<List<SLSubjectEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getSLCollection(data)
            .map { it.result }

    fun deleteSubject(questionId: Long): Observable<String> =
        mManager.createRetrofitService(CommonApi::class.java)
            .deleteSubject(questionId)
            .map { it.result }

    /**
     * Nothing needs releasing, because the repository holds no subscriptions or caches of its own.
     */
    override fun onDestroy() {
    }
}
