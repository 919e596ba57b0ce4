/*
 * Sends a "say" post to PublishRepository to publish it, save it temporarily or save it as a
 * draft, then reports the result to a JCallBack as a fixed status string. Each method takes the
 * repository's String stream, applies RxUtils.applySchedulers with this presenter and subscribes
 * with an ErrorHandleSubscriber built on the shared RxErrorHandler. The String payload itself is
 * ignored; only success or failure reaches the callback.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PublishRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratezo.com.jlibrary.call.JCallBack

class PublishPresenter(appComponent: AppComponent) : BasePresenter<PublishRepository>(appComponent.repositoryManager().createRepository(PublishRepository::class.java)) {
    /**
     * Created lazily on first use and shared by all three subscribers, so each request sends its
     * failures through the same handler.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * 发布说
     */
    fun putMySay(data: PutMySayBean, callBack: JCallBack) {
        mModel.putMySay(data)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    public override fun onNext(t: String) {
                        callBack.baseCall("pushSuccess")
                    }

                    public override fun onError(t: Throwable) {
                        // The base onError runs first so the RxErrorHandler handles the failure
                        // before the caller receives "pushError".
                        super.onError(t)
                        callBack.baseCall("pushError")
                    }
                })
    }

    /**
     * 暂存说
     */
    fun saveMySay(data: PutMySayBean, callBack: JCallBack) {
        mModel.saveMySay(data)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    public override fun onNext(t: String) {
                        callBack.baseCall("saveSuccess")
                    }

                    public override fun onError(t: Throwable) {
                        super.onError(t)
                        callBack.baseCall("saveError")
                    }
                })
    }

    /**
     *  保存草稿说
     *  draftIssueOrUpdate 为 "02" 时按发表回调，否则按保存回调
     */
    fun saveDraftSay(data: PutMySayBean, callBack: JCallBack) {
        mModel.saveDraftSay(data)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    public override fun onNext(t: String) {
                        // The success label depends on the draft flag: a draftIssueOrUpdate of
                        // "02" reports "pushSuccess", and any other value reports "saveSuccess".
                        if (data.draftIssueOrUpdate == "02") {
                            callBack.baseCall("pushSuccess")
                        } else {
                            callBack.baseCall("saveSuccess")
                        }
                    }

                    public override fun onError(t: Throwable) {
                        super.onError(t)
                        // The same "02" check picks the error label, so a failed draft publish
                        // reports "pushError" and not "saveError".
                        if (data.draftIssueOrUpdate == "02") {
                            callBack.baseCall("pushError")
                        } else {
                            callBack.baseCall("saveError")
                        }
                    }
                })
    }

    /**
     * Adds nothing beyond the BasePresenter teardown.
     */
    public override fun onDestroy() {
        super.onDestroy()
    }
}
