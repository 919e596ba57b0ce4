/*
 * Fetches the user's course list through the CommonApi Retrofit service and unwraps its result
 * field, so callers receive only the entity list.
 */
package dratatro.zaltavan.com.xclibrary.mycourse.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class MyCourseRepository(manager: IRepositoryManager) : IModel {
    private var mManager: IRepositoryManager = manager

    fun getMyCourse(params: Map<String, String>): Observable<List<MyCourseEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java)
                .getMyCourse(params)
                .map { it.result }
    }

    /**
     * Holds no resources, so teardown does nothing.
     */
    override fun onDestroy() {}
}
