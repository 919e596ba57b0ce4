/*
 * Loads a user's comments page by page into the BaseQuickAdapter passed in at construction, and
 * deletes single comments from it, calling MineCommentRepository as mModel. Each call is composed
 * with RxUtils.applySchedulers and subscribed with an ErrorHandleSubscriber built on the shared
 * RxErrorHandler. The adapter holds all the list state. Loading appends to or replaces its data,
 * and a delete removes a row only once the server call succeeds. Whenever its data ends up empty,
 * an empty view is set on it.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MineCommentRepository

class MineCommentPresenter(appComponent: AppComponent, private var mCommentAdapter: BaseQuickAdapter<CommentsDTOList, BaseViewHolder>) : BasePresenter<MineCommentRepository>(appComponent.repositoryManager().createRepository(MineCommentRepository::class.java)) {


    /**
     * Taken from the AppComponent on first use and shared by every subscriber this presenter
     * creates.
     */
    private val mErrorHandler: RxErrorHandler by lazy {  appComponent.rxErrorHandler() }


    /**
     * Fetches the page after lastId and drives both the adapter and srl. onNext fills the list,
     * and onError and onComplete each end the refresh or load-more state of srl, so its spinner
     * stops either way.
     */
    fun getCommentList(lastId: String, srl: SmartRefreshLayout, mRootView: MyView) {

        mModel.getCommentList(lastId).compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<List<CommentsDTOList>>(mErrorHandler) {
            override fun onNext(t: List<CommentsDTOList>) {
                // A lastId accepted by TUtils.isValue appends this page after the rows already
                // shown; otherwise the page replaces the whole list.
                if (TUtils.isValue(lastId)) {
                    mCommentAdapter.addData(t)
                } else {
                    mCommentAdapter.setNewData(t)
                }
                // fewer than a full page means there is nothing more to load
                if (t.size < 20) {
                    // Example: a page of 12 items marks srl as having no more data, so load-more
                    // stops, while a page of exactly 20 leaves load-more on.
                    srl.finishLoadMoreWithNoMoreData()
                }
                // Checked after the page is applied, so an empty page appended to existing rows
                // sets no empty view.
                if (mCommentAdapter.data.size == 0) {
                    mCommentAdapter.emptyView = ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyComment())
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // The view is told of the failure on top of the shared handler's own handling in
                // super.onError.
                mRootView.onError()
                ViewUtil.setSmartFinish(srl)
            }

            override fun onComplete() {
                super.onComplete()
                ViewUtil.setSmartFinish(srl)
            }
        })
    }


    fun deleteCommentOld(commentId: String, position: Int) {

        // The row at position when the delete was requested is found again by its item, and only
        // removed after the server call succeeds; a failure leaves the list unchanged.
        val item = mCommentAdapter.data.getOrNull(position)
        mModel.deleteCommentOld(commentId).compose(RxUtils.applySchedulers(this)).subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
            override fun onNext(t: String) {
                // Matched by reference with ===, so an equal but separate object from a later
                // reload is not removed. If rows before it were removed meanwhile, the item is
                // still found at its new index.
                val index = mCommentAdapter.data.indexOfFirst { it === item }
                if (index >= 0) {
                    mCommentAdapter.data.removeAt(index)
                    mCommentAdapter.notifyDataSetChanged()
                }
                if (mCommentAdapter.data.size == 0) {
                    mCommentAdapter.emptyView = ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyComment())
                }
            }
        })
    }


    fun deleteComment(commentId: String, position: Int) {

        // Like deleteCommentOld, but calls mModel.deleteComment and finds the row requested at
        // position again by its item when the call succeeds.
        val item = mCommentAdapter.data.getOrNull(position)
        mModel.deleteComment(commentId).compose(RxUtils.applySchedulers(this)).subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
            override fun onNext(t: String) {
                val index = mCommentAdapter.data.indexOfFirst { it === item }
                if (index >= 0) {
                    mCommentAdapter.data.removeAt(index)
                    mCommentAdapter.notifyDataSetChanged()
                }
                if (mCommentAdapter.data.size == 0) {
                    mCommentAdapter.emptyView = ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.MyComment())
                }
            }
        })
    }
}
