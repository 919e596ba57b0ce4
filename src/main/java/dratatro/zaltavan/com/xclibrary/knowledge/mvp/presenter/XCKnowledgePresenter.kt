/*
 * Presenter for the knowledge screen. The base presenter receives its model from the app
 * component's repository manager, which is given the repository class and builds the instance.
 */
package dratatro.zaltavan.com.xclibrary.knowledge.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

import dratatro.zaltavan.com.xclibrary.knowledge.mvp.model.XCKnowledgeRepository

class XCKnowledgePresenter(appComponent: AppComponent) :
    BasePresenter<XCKnowledgeRepository>(appComponent.repositoryManager()
        .createRepository(XCKnowledgeRepository::class.java)) {

    /**
     * Lazily fetched, so the app component is asked for the error handler only on first use.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
