/*
 * Loads centre messages for a user and hands them to a CentreMessageView. The model is a
 * FriendSayRepository made by the app's repository manager. The request goes through
 * RxUtils.applySchedulers with this presenter and the view, and an ErrorHandleSubscriber bound to
 * the app's RxErrorHandler consumes it.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CentreMessageEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreMessageView

class CentrePresenter(appComponent: AppComponent) :
        BasePresenter<FriendSayRepository>(appComponent
                .repositoryManager().createRepository(FriendSayRepository::class.java)) {
    /**
     * Resolved on first access, which happens when centreMes builds its subscriber.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    fun centreMes(userId: String, lastId: Long?, mRootView: CentreMessageView) {
        mModel.centreMes(userId, lastId)
                .compose(RxUtils.applySchedulers(this,mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<CentreMessageEntity>>(mErrorHandler) {
                    override fun onNext(t: List<CentreMessageEntity>) {
                        mRootView.messageSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        // super.onError hands the failure to the shared RxErrorHandler before the
                        // view is told to show its error state.
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }
}
