/*
 * Sends a SaveEaiBean exam record through XCEaiBrushRepository and reports back through a Message
 * instead of a view. On success, what is 0 and obj holds the returned Long; on failure, what is 1.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.Message
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushRepository

class XCEaiBrushCardPresenter
constructor(appComponent: AppComponent) : BasePresenter<XCEaiBrushRepository>(
    appComponent.repositoryManager().createRepository(
        XCEaiBrushRepository::class.java
    )
) {

    // Fetched from appComponent on first use, then reused for every later call.
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    // The message is dispatched once for each stream end. onComplete sends it after onNext has
    // filled it, and onError sends it with what set to 1. If the stream completes without
    // emitting, the message is sent with what and obj as the caller left them.
    fun putExam(data: SaveEaiBean, msg: Message) {
        mModel.putExam(data)
                .compose(RxUtils.applySchedulers(this, msg.target))
                .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                    // Only fills the message; sending waits for onComplete, so the target never
                    // receives a half-filled result.
                    override fun onNext(t: Long) {
                        msg.what = 0
                        msg.obj = t
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        msg.what = 1
                        msg.handleMessageToTarget()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        msg.handleMessageToTarget()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
