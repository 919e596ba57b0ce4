/*
 * Loads pages of the user's courses into MyCourseAdapter. getMyCourse encodes the request bean as
 * Base64 JSON and calls the repository. onNext appends or replaces the adapter data depending on
 * the next-page token. Error and completion both stop the refresh layout, and an empty list
 * installs an empty view.
 */
package dratatro.zaltavan.com.xclibrary.mycourse.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.utils.security.Base64
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.mycourse.adapter.MyCourseAdapter
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.model.MyCourseEntity
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.model.MyCoursePostBean
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.model.MyCourseRepository

class MyCoursePresenter(appComponent: AppComponent, var mMyCourseAdapter: MyCourseAdapter) : BasePresenter<MyCourseRepository>(appComponent.repositoryManager().createRepository(MyCourseRepository::class.java)) {
    /**
     * Resolved from the component only on first use.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    fun getMyCourse(type: Int, nextPage: String?, sort: Int, smRL: SmartRefreshLayout, mRootView: MyView) {
        val map: MutableMap<String, String> = HashMap()
        val bean = MyCoursePostBean(type, nextPage, sort)
        // The bean is serialized to JSON and Base64-encoded into the single encryptJson field, and
        // a null result from beanToJson throws here.
        map["encryptJson"] = Base64.encode(JsonMananger.beanToJson(bean)!!.toByteArray())

        mModel.getMyCourse(map)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<MyCourseEntity>>(mErrorHandler) {
                    override fun onNext(t: List<MyCourseEntity>) {
                        // A nextPage that TUtils.isValue accepts marks a load-more request, so
                        // rows are appended; otherwise the list is reset as a first page or
                        // refresh.
                        if (TUtils.isValue(nextPage)) {
                            mMyCourseAdapter.addData(t)
                        } else {
                            mMyCourseAdapter.setNewData(t)
                        }
                        // A page of 12 rows stops further loading, while exactly 20 leaves
                        // load-more enabled.
                        if (t.size < 20) {// 请求返回个数小于20条 没有更多数据
                            smRL.finishLoadMoreWithNoMoreData()
                        }

                        // The check covers the whole adapter list, so an empty later page keeps
                        // earlier rows and shows no empty view.
                        if (mMyCourseAdapter.data.size == 0) {
                            mMyCourseAdapter.setEmptyView(
                                    ViewUtil.getEmptyView(BaseApplication.getContext(),
                                            DefaultGraphUtil.MyCourse()))
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                        // The refresh layout is finished only after the error has gone to the
                        // shared handler and the view.
                        ViewUtil.setSmartFinish(smRL)
                    }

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
