/*
 * Wraps the speed-training network calls for presenters. Each method asks the repository manager
 * for a Retrofit service, calls one endpoint, and maps the wrapped response down to its result
 * field. Collection add and delete go through XCEaiBrushService, and the rest go through
 * XCSpeedTrainService. No state is kept beyond the manager.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushService
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity

class XCSpeedTrainRepository(manager: IRepositoryManager) : IModel {
    /**
     * Nothing to release, since the repository holds only the manager reference.
     */
    override fun onDestroy() {
    }
    var mManager = manager
    /**
     * 保存题目
     */
    fun setSave(data: SaveEaiBean): Observable<String> {
         // Unwraps the response so subscribers receive only the server's result string.
         return mManager.createRetrofitService(XCSpeedTrainService::class.java).setSave(data)
             .map { t->t.result }
    }

    /**
     * 获取题目 极速刷题
     */
    fun getSpeed(): Observable<EAIBrushBean> {
        return mManager.createRetrofitService(XCSpeedTrainService::class.java).getSpeed()
             .map { t->t.result }
    }

    fun getReport(recordId:Long): Observable<XCEaiReportEntity> {
        return mManager.createRetrofitService(XCSpeedTrainService::class.java).getReport(recordId)
            .map { t->t.result }
    }


    fun addCollection(questionId:Long) : Observable<String>{
        return mManager.createRetrofitService(XCEaiBrushService::class.java).addCollection(questionId)
            .map { t->t.result }
    }
    fun deleteCollection(questionId:Long) : Observable<String>{
        return mManager.createRetrofitService(XCEaiBrushService::class.java).deleteCollection(questionId)
            .map { t->t.result }
    }

    /**
     * Emits the Long result of submitting the paper, which XCSpeedCardPresenter converts and
     * forwards in a Message.
     */
    fun putExam(data:SaveEaiBean):Observable<Long>{
        return mManager.createRetrofitService(XCSpeedTrainService::class.java).putExam(data)
            .map { t->t.result }
    }
}
