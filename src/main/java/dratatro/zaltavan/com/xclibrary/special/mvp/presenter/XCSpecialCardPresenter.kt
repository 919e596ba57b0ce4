/*
 * Saves an exam record through the special repository and reports the outcome by filling in and
 * dispatching the Message it was given, instead of calling a view. The request is composed with
 * this presenter and the message's target. The message is sent once, from either the completion
 * path or the error path, since a stream ends in only one of them.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.Message
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialRepository

class XCSpecialCardPresenter(appComponent: AppComponent) : BasePresenter<XCSpecialRepository>(appComponent.repositoryManager().createRepository(XCSpecialRepository::class.java)) {
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    // Result goes back through msg: what = 0 with the returned id on success, what = 1 on failure
    fun putExam(data: SaveEaiBean, msg: Message) {
        mModel.putExam(data)
                .compose(RxUtils.applySchedulers(this, msg.target))
                .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                    // This only records the result. The message is sent later in onComplete, so a
                    // stream that completes without a value still sends the message with its what
                    // and obj unchanged.
                    override fun onNext(t: Long) {
                        msg.what = 0
                        msg.obj = t
                    }

                    // super runs the shared error handler before the failure code is dispatched.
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
