/*
 * Puts the special-practice and EAI brush Retrofit services behind one model. Each method gets its
 * service from the shared IRepositoryManager and maps the BaseResponse wrapper to its result
 * field. Callers get Observables of plain payloads, and the manager is the only state held.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushService
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity

class XCSpecialRepository(manager: IRepositoryManager) : IModel {
    private val mManager: IRepositoryManager

    init {
        mManager = manager
    }

    fun getSpecialDetail(typeId: Long): Observable<EAIBrushBean> {
        return mManager.createRetrofitService(XCSpecialService::class.java).getSpecialDetail(typeId).map { it.result }
    }

    fun saveSpecial(data: SaveEaiBean): Observable<String> {
        return mManager.createRetrofitService(XCSpecialService::class.java).saveSpecial(data).map { it.result }
    }

    /**
     * Sends the same SaveEaiBean as saveSpecial, but the service routes it as PUT instead of POST
     * and this returns a Long.
     */
    fun putExam(data: SaveEaiBean): Observable<Long> {
        return mManager.createRetrofitService(XCSpecialService::class.java).putExam(data).map { it.result }
    }

    /**
     * The collection calls go through XCEaiBrushService rather than XCSpecialService.
     */
    fun addCollection(questionId: Long): Observable<String> {
        return mManager.createRetrofitService(XCEaiBrushService::class.java).addCollection(questionId).map { it.result }
    }

    fun deleteCollection(questionId: Long): Observable<String> {
        return mManager.createRetrofitService(XCEaiBrushService::class.java).deleteCollection(questionId).map { it.result }
    }

    fun getReport(reportId: Long): Observable<XCEaiReportEntity> {
        return mManager.createRetrofitService(XCSpecialService::class.java).getReport(reportId).map { it.result }
    }

    //获取专项阶段测试报告
    fun getStageReport(stageReportId: Long): Observable<XCSpecialStageEntity> {
        return mManager.createRetrofitService(XCSpecialService::class.java).getStageReport(stageReportId).map { it.result }
    }

    /**
     * Nothing to release, since only the manager reference is held.
     */
    override fun onDestroy() {}
}
