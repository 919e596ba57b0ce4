package dratatro.zaltavan.com.xclibrary.collection.mvp.model

import io.reactivex.Observable

import java.util.ArrayList

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

/**
 * Each call fetches the CommonApi service from the manager and unwraps the response's result field
 * with a cast.
 */
class XCCollectionRepository(private var mManager: IRepositoryManager) : IModel {

    /**
     * The element type of a List cast is unchecked, so a payload of the wrong element type fails
     * only where items are read.
     */
    fun getArticleCollect(params: Map<String, String>): Observable<List<SLArticleListEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getArticleCollect(params)
            .map { it.result as List<SLArticleListEntity> }

    /**
     * A result that is not a String, or is null, ends the stream with an error instead of
     * emitting.
     */
    fun deleteArticle(params: Map<String, String>): Observable<String> =
        mManager.createRetrofitService(CommonApi::class.java)
            .deleteArticle(params)
            .map { it.result as String }

    fun getXCCollect(): Observable<List<XCCollectListEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getXCCollect()
            .map { it.result as List<XCCollectListEntity> }

    fun getSSCollect(): Observable<SSCollectListEntity> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getSSCollect()
            .map { it.result as SSCollectListEntity }

    /**
     * This overload returns the question list for one typeId; the no-argument overload returns a
     * QuestionsEntity.
     */
    fun goToExam(typeId: Long): Observable<ArrayList<EAIBrushBean.QuestionListBean>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .goToExam(typeId)
            .map { it.result as ArrayList<EAIBrushBean.QuestionListBean> }

    fun goToExam(): Observable<QuestionsEntity> =
        mManager.createRetrofitService(CommonApi::class.java)
            .goToExam()
            .map { it.result as QuestionsEntity }

    fun getAreas(type: String): Observable<List<String>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getAreas(type)
            .map { it.result as List<String> }

    fun getSLCollection(data: SLSubjectPostBean): Observable<List<SLSubjectEntity>> =
        mManager.createRetrofitService(CommonApi::class.java)
            .getSLCollection(data)
            .map { it.result as List<SLSubjectEntity> }

    fun deleteSubject(questionId: Long): Observable<String> =
        mManager.createRetrofitService(CommonApi::class.java)
            .deleteSubject(questionId)
            .map { it.result as String }

    /**
     * Nothing to release, since no service or state is kept between calls.
     */
    override fun onDestroy() {
    }
}
