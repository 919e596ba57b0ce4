/*
 * Fetches and deletes collected articles, subjects and exam questions through the repository and
 * routes each result to a view callback, a JCallBack, or a newly launched exam activity. Every
 * method builds its request, applies RxUtils schedulers bound to this presenter, and subscribes
 * with an ErrorHandleSubscriber so failures reach the shared error handler. Only the three list
 * loaders also override onError to notify their view. The view or activity is passed into each
 * call rather than stored, so the lazily built error handler is the only state the requests share.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.presenter

import android.app.Activity

import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.security.Base64

import java.util.ArrayList
import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLArticleListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectPostBean
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SSCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectionPostBean
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectionRepository
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.XCCollectionView
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.SsCollectionExamActivity
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.XCCollectionExamActivity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

import dratezo.com.jlibrary.call.JCallBack

class XCCollectionPresenter(appComponent: AppComponent) : BasePresenter<XCCollectionRepository>(appComponent.repositoryManager().createRepository(XCCollectionRepository::class.java)){

    /**
     * Built on first use and shared by every subscriber created below.
     */
    private val mErrorHandler by lazy{appComponent.rxErrorHandler()}

    fun getArticleCollect(nextPage:String?,mRootView:XCCollectionView){
        var bean = XCCollectionPostBean()
        // Pages are fixed at 20 items; nextPage is passed through unchanged as the cursor for the
        // next page.
        bean.pageSize = 20
        bean.nextPage = nextPage
        var map = HashMap<String, String>()
        // the request body is the bean as JSON, Base64-encoded
        map["encryptJson"] = Base64.encode(JsonMananger.beanToJson(bean)!!.toByteArray())
        // The view is passed to applySchedulers here and in getSLCollection, while the other calls
        // pass only the presenter.
        mModel.getArticleCollect(map)
                .compose(RxUtils.applySchedulers(this,mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<SLArticleListEntity>>(mErrorHandler){
                    override fun onNext(t: List<SLArticleListEntity>) {
                        mRootView.ArticleSuccess(t)
                    }

                    // super.onError runs first so the shared handler still sees the failure before
                    // the view is told through its own onError().
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * The view is nullable, so with a null view the delete request still runs and the success
     * callbacks are skipped.
     */
    fun deleteArticle(relationalType:String?,relationId:String?,packageId:String?,mRootView:XCCollectionView?){
        var bean = XCCollectionPostBean()
        bean.relationalType = relationalType
        bean.relationId = relationId
        bean.packageId = packageId
        var map = HashMap<String, String>()
        // The request is encoded the same way as in getArticleCollect; if beanToJson returns null,
        // the !! throws before any request is made.
        map["encryptJson"] = Base64.encode(JsonMananger.beanToJson(bean)!!.toByteArray())
        mModel.deleteArticle(map)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        mRootView?.deleteSuccess()
                        // The fixed message is shown after deleteSuccess, and only when the
                        // request succeeds.
                        mRootView?.showMessage("取消收藏")
                    }
                })
    }

    fun getXCCollect(mRootView:XCCollectionView){
        mModel.getXCCollect()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<XCCollectListEntity>>(mErrorHandler){
                    override fun onNext(t: List<XCCollectListEntity>) {
                        mRootView.XcSuccess(t)

                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * There is no onError override, so a failure reaches only the error handler and the view gets
     * no callback.
     */
    fun getSSCollect(mRootView:XCCollectionView){
        mModel.getSSCollect()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<SSCollectListEntity>(mErrorHandler){
                    override fun onNext(t: SSCollectListEntity) {
                        mRootView.SsSuccess(t)
                    }
                })
    }

    /**
     * With a typeId, the repository returns a list of question beans that opens
     * XCCollectionExamActivity; the activity is launched only from onNext, so an error never
     * navigates.
     */
    fun goToExam(typeId:Long,activity: Activity){
        mModel.goToExam(typeId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<ArrayList<EAIBrushBean.QuestionListBean>>(mErrorHandler){
                    override fun onNext(t: ArrayList<EAIBrushBean.QuestionListBean>) {
                        XCCollectionExamActivity.launch(activity,t)
                    }
                })
    }

    /**
     * This overload takes no id, receives one QuestionsEntity, and opens SsCollectionExamActivity
     * instead.
     */
    fun goToExam(activity: Activity){
        mModel.goToExam()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<QuestionsEntity>(mErrorHandler){
                    override fun onNext(t: QuestionsEntity) {
                        SsCollectionExamActivity.launch(activity,t)
                    }
                })
    }

    fun getAreas(call:JCallBack){
        // Areas and years come from the same repository method and differ only in the key string,
        // "areas" here and "years" in getYears.
        mModel.getAreas("areas")
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    override fun onNext(t: List<String>) {
                        // The list is handed to the callback unchanged, with no check for an empty
                        // list.
                        call.baseCall(t)
                    }
                })
    }

    fun getYears(call:JCallBack){
        mModel.getAreas("years")
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    override fun onNext(t: List<String>) {
                        call.baseCall(t)
                    }
                })
    }

    /**
     * Paging uses lastId as the cursor with 20 items per page, and the post bean goes to the
     * repository as an object instead of an encoded map.
     */
    fun getSLCollection(area:String?,year:String?,lastId:Long?,mRootView:XCCollectionView.SL){
        var bean = SLSubjectPostBean()
        bean.area = area
        bean.year = year
        bean.lastId = lastId
        bean.pageSize = 20
        mModel.getSLCollection(bean)
                .compose(RxUtils.applySchedulers(this,mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<SLSubjectEntity>>(mErrorHandler){
                    override fun onNext(t: List<SLSubjectEntity>) {
                        mRootView.subjectSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * Unlike deleteArticle, a successful delete here only calls deleteSuccess and shows no
     * message.
     */
    fun deleteSubject(questionId:Long,mRootView:XCCollectionView.SL){
        mModel.deleteSubject(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        mRootView.deleteSuccess()
                    }
                })
    }

    /**
     * Only delegates to BasePresenter; no cleanup of its own is added here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
