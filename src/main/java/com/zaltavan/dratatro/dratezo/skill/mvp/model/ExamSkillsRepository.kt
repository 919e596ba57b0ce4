/*
 * Fetches article categories and pages of articles from the CommonApi Retrofit service and unwraps
 * each response to its result list. Each call builds the service from the injected repository
 * manager, and nothing is cached between calls.
 */
package com.zaltavan.dratatro.dratezo.skill.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsEntity
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsTitleEntity

class ExamSkillsRepository(manager: IRepositoryManager) : IModel {

    private var mManager: IRepositoryManager = manager

    fun getXCArticleTitle(): Observable<List<ExamSkillsTitleEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java).getXCArticleTitle().map {
            it.result
        }
    }


    /**
     * lastId is passed through unchanged. The presenter uses it to choose between appending a page
     * and replacing the list.
     */
    fun getXCArticleList(typeId: String?, lastId: String?): Observable<List<ExamSkillsEntity>>{
        return mManager.createRetrofitService(CommonApi::class.java).getXCArticleList(typeId, lastId).map {
            it.result
        }
    }




    override fun onDestroy() {

    }



}
