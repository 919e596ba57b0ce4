/*
 * Loads article categories and pages of articles and hands the results to views and a list adapter
 * supplied by the caller. Each request runs through RxUtils.applySchedulers. Failures go first to
 * the app's rxErrorHandler through ErrorHandleSubscriber and then to the view's onError. The list
 * request also manages the SmartRefreshLayout: it marks when there is no more data, fills or
 * extends the adapter, shows an empty view, and finishes the refresh or load-more.
 */
package com.zaltavan.dratatro.dratezo.skill.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.zaltavan.dratatro.dratezo.skill.adapter.ExamSkillsAdapter
import com.zaltavan.dratatro.dratezo.skill.mvp.model.ExamSkillsRepository
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.skill.mvp.XCArticleTitleView
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsEntity
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsTitleEntity

class ExamSkillsPresenter(appComponent: AppComponent) : BasePresenter<ExamSkillsRepository>(appComponent.repositoryManager().createRepository(ExamSkillsRepository::class.java)) {
    /**
     * Taken from the app component on first use and shared by the subscribers of both requests.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }


    fun getXCArticleTitle(mRootView: XCArticleTitleView) {
        mModel.getXCArticleTitle().compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<List<ExamSkillsTitleEntity>>(mErrorHandler) {
            override fun onNext(t: List<ExamSkillsTitleEntity>) {
                mRootView.success(t)
            }

            override fun onError(t: Throwable) {
                // The super call passes the throwable to the shared error handler before the view
                // is told.
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    fun getXCArticleList(typeId: String?, lastId: String?, smRL: SmartRefreshLayout, mExamSkillsAdapter: ExamSkillsAdapter, mRootView: MyView) {
        mModel.getXCArticleList(typeId, lastId).compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<List<ExamSkillsEntity>>(mErrorHandler) {
            override fun onNext(t: List<ExamSkillsEntity>) {
                // fewer than a full page of 20 means there is nothing more to load
                if (t.size < 20) {
                    smRL.finishLoadMoreWithNoMoreData()
                }
                // a last id means this is a further page, otherwise the list is replaced
                if (TUtils.isValue(lastId))
                    mExamSkillsAdapter.addData(t)
                else
                    mExamSkillsAdapter.setNewData(t)

                // The size is checked after the update, so an empty appended page on a list of 20
                // leaves 20 rows and no empty view.
                if (mExamSkillsAdapter.data.size == 0) {
                    mExamSkillsAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.ArticleList()))
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
                ViewUtil.setSmartFinish(smRL)
            }

            // In Rx, onComplete and onError never both run, so each of them has to end the spinner
            // itself.
            override fun onComplete() {
                super.onComplete()
                ViewUtil.setSmartFinish(smRL)
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
