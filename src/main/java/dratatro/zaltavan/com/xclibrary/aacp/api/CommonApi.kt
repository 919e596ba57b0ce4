/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation at runtime and builds each request from the method's annotations. {name} segments
 * in the path come from @Path arguments. @Query values are appended to the URL, a @QueryMap adds
 * one parameter per entry, and a @Body object is serialized by the configured converter. Each
 * method returns a cold RxJava Observable, so nothing is sent until it is subscribed, and a call
 * adapter for RxJava must be registered. Most responses are wrapped in BaseResponse, but both
 * getFirendSay overloads return FriendSayRvEntity unwrapped.
 */
package dratatro.zaltavan.com.xclibrary.aacp.api

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerPostBean
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerRecordEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLArticleListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectPostBean
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SSCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectListEntity
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLOrderInfoEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseTitleEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CPAreaEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsPostBean
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsSyncEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CentreMessageEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicCommentEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendCentreHeadEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendCommonPushBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendFollowEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PushCommentBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardListEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.SeekExamEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicCheckEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VCriterionEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ApprenticeEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CashPutBean
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MyCommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity2
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockListEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockTimeEntity
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.model.MyCourseEntity
import dratatro.zaltavan.com.xclibrary.order.mvp.model.SLOrderListEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.SharePinTuanEntity
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsEntity
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsTitleEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCPostZTListBean
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZTReportEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiEntity

interface CommonApi {
    /**
     * 模考试题
     */
    @GET("/practice/api/xc/exam/simulation/paper/{simulationId}/questions")
    fun getMockExam(@Path("simulationId") simulationId: Long): Observable<BaseResponse<XCZhenTiDetailEntity>>

    /**
     * 我推荐的人列表
     */
    @GET("/practice/api/share/apprentice/page")
    fun getApprentice(): Observable<BaseResponse<ApprenticeEntity>>

    /**
     * 我的邀请码
     */
    @POST("/practice/api/share/input/code/{code}")
    fun myApprentice(@Path("code") code: String): Observable<BaseResponse<String>>

    /**
     * 考情回忆

     */
    @GET("/practice/api/sl/exam/papers/?type=1")
    fun slZhenTiList(@Query("area") area: String, @Query("year") year: String,
                     @Query("lastId") lastId: Long?): Observable<BaseResponse<List<XCZhenTiEntity>>>


    // 圈子 --------------------------------------------------------------

    /**
     * 举报类型
     */
    @GET("/circle/api/dynamic/report/type")
    fun getreportType(): Observable<BaseResponse<String>>

    /**
     * 个人主页动态列表-精选
     */
    @GET("/circle/api/dynamic/dynamic")
    fun getFirendSay(@Query("quType") quType: String, @Query("paging") lastId: Int, @Query("userId") userId: String?)
            : Observable<FriendSayRvEntity>

    /**
     * 个人主页动态列表
     */
    @GET("/circle/api/dynamic/dynamic")
    fun getFirendSay(@Query("quType") quType: String, @Query("lastId") lastId: Long?, @Query("userId") userId: String?)
            : Observable<FriendSayRvEntity>

    /**
     * 个人动态 vip 信息
     */
    @GET("/circle/api/dynamic/user/celebrity")
    fun getCriterion(): Observable<BaseResponse<VCriterionEntity>>

    /**
     * 个人动态vip排名
     */
    @GET("/circle/api/dynamic/celebrity/rank/{type}")
    fun getVrank(@Path("type") type: String): Observable<BaseResponse<VrankEntity>>

    /**
     * 个人动态话题列表
     */
    @GET("/circle/api/dynamic/topic")
    fun getTopic(): Observable<BaseResponse<MutableList<TopicChoiceEntity>>>

    /**
     * 热门话题
     */
    @GET("/circle/api/dynamic/topic/dynamic")
    fun getChoiceTopic(): Observable<BaseResponse<MutableList<FriendSayRvEntity>>>

    /**
     * 用户主页-资源-话题详情动态列表
     */
    @GET("/circle/api/dynamic/topic/dynamic/details/{type}/{topicId}")
    fun getTopicDetail(@Path("type") type: String, @Path("topicId") topicId: String)
            : Observable<BaseResponse<TopicDetailEntity>>

    /**
     * 用户主页-资源-所有话题列表
     */
    @GET("/circle/api/dynamic/all/topic")
    fun getTopicList(): Observable<BaseResponse<TopicCheckEntity>>

    /**
     * VIP 套餐列表
     */
    @GET("/api/v2/money/vipBag/list/01")
    fun getVipList(@Query("vipType") vipType: Int): Observable<BaseResponse<List<SLVipEntity>>>

    /**
     * 我的 VIP 状态
     */
    @PUT("/circle/api/dynamic/user/status")
    fun getMyVip(): Observable<BaseResponse<SLMyVipEntity>>

    /**
     * 申请认证
     */
    @PUT("/circle/api/dynamic/user/celebrity")
    fun tjrz(): Observable<BaseResponse<Int>>

    /**
     * 话题查询
     */
    @GET("/circle/api/dynamic/dim/topic")
    fun queryTopic(@Query("topicName") topicName: String): Observable<BaseResponse<MutableList<TopicChoiceEntity>>>

    /**
     * 发布我说
     */
    @PUT("/circle/api/dynamic/issue")
    fun putMySay(@Body data: PutMySayBean): Observable<BaseResponse<String>>

    /**
     * 编辑草稿箱保存
     */
    @POST("/circle/api/dynamic/update/dynamic")
    fun saveDraftSay(@Body data: PutMySayBean): Observable<BaseResponse<String>>

    /**
     * 保存我说
     */
    @POST("/circle/api/dynamic/issue")
    fun saveMySay(@Body data: PutMySayBean): Observable<BaseResponse<String>>

    /**
     * 删除草稿
     */
    @DELETE("/circle/api/dynamic/issue/{dynamicId}")
    fun deleteDraft(@Path("dynamicId") dynamicId: Long): Observable<BaseResponse<String>>

    /**
     * 动态详情
     */
    @GET("/circle/api/dynamic/dynamic/details/{dynamicId}")
    fun dynamicDetail(@Path("dynamicId") dynamicId: Long): Observable<BaseResponse<DynamicDetailEntity>>

    /**
     * 动态评论详情
     */
    @GET("/circle/api/dynamic/comment/{commentId}")
    fun commentDetail(@Path("commentId") commentId: Long): Observable<BaseResponse<DynamicDetailEntity.CommentAllOutVOListBeanX>>

    /**
     * 点赞
     */
    @PUT("/circle/api/dynamic/praise/{dynamicId}")
    fun addLikes(@Path("dynamicId") dynamicId: Long): Observable<BaseResponse<String>>

    /**
     * 取消点赞
     */
    @DELETE("/circle/api/dynamic/praise/{dynamicId}")
    fun deleteLikes(@Path("dynamicId") dynamicId: Long): Observable<BaseResponse<String>>

    /**
     * 评论点赞
     */
    @POST("/circle/api/dynamic/comments/{commentId}/praise")
    fun addPraise(@Path("commentId") commentId: Long): Observable<BaseResponse<String>>

    /**
     * 取消评论点赞
     */
    @DELETE("/circle/api/dynamic/comments/{commentId}/praise")
    fun deletePraise(@Path("commentId") commentId: Long): Observable<BaseResponse<String>>

    /**
     * 推送评论
     */
    @PUT("/circle/api/dynamic/comment/reply")
    fun pubshComment(@Body t: PushCommentBean): Observable<BaseResponse<String>>

    /**
     * 删除评论--新
     */
    @DELETE("/practice/api/comment/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: String): Observable<BaseResponse<String>>

    /**
     * 删除动态评论
     */
    @DELETE("/circle/api/dynamic/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: Long): Observable<BaseResponse<String>>

    /**
     * 删除评论--老
     */
    @POST("/app/interact/comment/delete/{commentId}")
    fun deleteCommentOld(@Path("commentId") commentId: String): Observable<BaseResponse<String>>

    /**
     * 获取我的评论列表
     */
    @GET("/practice/api/comment/myComments")
    fun getCommentList(@Query("lastId") lastId: String): Observable<BaseResponse<List<CommentsDTOList>>>

    /**
     * 用户主页-信息
     */
    @GET("/circle/api/dynamic/personal/center")
    fun getUserDynamic(@Query("userId") userId: String): Observable<BaseResponse<FriendCentreHeadEntity>>

    /**
     * 用户主页-粉丝关注列表
     */
    @GET("/circle/api/dynamic/my/follow")
    fun getUserFansFollow(@Query("userId") userId: String, @Query("foType") foType: String, @Query("lastId") lastId: Long?)
            : Observable<BaseResponse<MutableList<FriendFollowEntity>>>

    /**
     * 消息中心
     */
    @GET("/circle/api/dynamic/messages")
    fun centreMes(@Query("userId") userId: String, @Query("lastId") lastId: Long?)
            : Observable<BaseResponse<MutableList<CentreMessageEntity>>>

    /**
     * 取消关注
     */
    @DELETE("/circle/api/dynamic/follow/{userId}")
    fun deleteFollow(@Path("userId") userId: String): Observable<BaseResponse<String>>

    /**
     * 加关注
     */
    @PUT("/circle/api/dynamic/follow")
    fun addFollow(@Body bean: FriendCommonPushBean): Observable<BaseResponse<String>>

    /**
     * 我的评论
     */
    @GET("/circle/api/dynamic/comments")
    fun myComments(@Query("relationType") relationType: String, @Query("lastId") lastId: Long?)
            : Observable<BaseResponse<MutableList<DynamicCommentEntity>>>


    /**
     * 获取政治考试地区
     */
    @GET("/practice/api/ss/exam/pastPaper/ExamArea")
    fun getArea(): Observable<BaseResponse<List<CPAreaEntity>>>

    /**
     * 按类型获取地区列表
     */
    @GET("/practice/api/common/{type}")
    fun getAreas(@Path("type") type: String): Observable<BaseResponse<List<String>>>

    /**
     * 是否参与新客礼包
     */
    @GET("/practice/api/common/gift/isParticipationGift")
    fun getXinKeGift():Observable<BaseResponse<Boolean>>

    /**
     * 政治真题
     */
    @POST("/practice/api/ss/exam/pastPaper/papers")
    fun getShiZheng(@Body data: CurrentPoliticsPostBean): Observable<BaseResponse<List<XCZhenTiEntity>>>

    /**
     * 政治真题报告
     */
    @GET("/practice/api/ss/exam/pastPaper/paper/{recordId}/report")
    fun getSZReport(@Path("recordId") recordId: Long): Observable<BaseResponse<CurrentPoliticsReportEntity>>

    /**
     * 政治真题详情
     */
    @GET("/practice/api/ss/exam/pastPaper/paper/{paperId}/questions")
    fun getShiZhengDetail(@Path("paperId") paperId: Long): Observable<BaseResponse<QuestionsEntity>>

    /**
     * 政治真题保存
     */
    @POST("/practice/api/ss/exam/pastPaper/paper/saveAnswer")
    fun setSaveShiZheng(@Body questionsSyncEntity: QuestionsSyncEntity): Observable<BaseResponse<String>>

    /**
     * 政治真题交卷
     */
    @PUT("/practice/api/ss/exam/pastPaper/paper/submitAnswer")
    fun submitSaveShiZheng(@Body questionsSyncEntity: QuestionsSyncEntity): Observable<BaseResponse<String>>

    /**
     * 政治真题收藏
     */
    @POST("/practice/api/ss/exam/pastPaper/collection/questions/{questionId}")
    fun collectionSZ(@Path("questionId") questionId: Long): Observable<BaseResponse<String>>

    /**
     * 删除--政治真题收藏
     */
    @DELETE("/practice/api/ss/exam/pastPaper/collection/questions/{questionId}")
    fun deleteSZ(@Path("questionId") questionId: Long): Observable<BaseResponse<String>>

    /**
     * 政治真题 收藏夹数量
     */
    @GET("/practice/api/ss/exam/pastPaper/collection/questions")
    fun getSSCollect(): Observable<BaseResponse<SSCollectListEntity>>

    /**
     * 行测收藏列表
     */
    @GET("/practice/api/xc/exam/collection/list")
    fun getXCCollect(): Observable<BaseResponse<List<XCCollectListEntity>>>

    /**
     * 政治真题收藏跳转考试
     */
    @GET("/practice/api/ss/exam/pastPaper/collection/questions/answer")
    fun goToExam(): Observable<BaseResponse<QuestionsEntity>>

    /**
     * 跳转刷题
     */
    @GET("/practice/api/xc/exam/collection/question/{typeId}")
    fun goToExam(@Path("typeId") typeId: Long): Observable<BaseResponse<ArrayList<EAIBrushBean.QuestionListBean>>>

    //------------------------------主观题收藏------------------
    /**
     * 获取文章收藏
     */
    @POST("/app/collection/article/my/list")
    fun getArticleCollect(@QueryMap params: Map<String, String>): Observable<BaseResponse<List<SLArticleListEntity>>>

    /**
     * 主观题收藏列表
     */
    @POST("/practice/api/sl/exam/collection/essayQuestions")
    fun getSLCollection(@Body data: SLSubjectPostBean): Observable<BaseResponse<List<SLSubjectEntity>>>

    /**
     * 删除文章
     */
    @POST("/app/collection/article/delete")
    fun deleteArticle(@QueryMap map: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * 删除主观题收藏
     */
    @DELETE("/practice/api/sl/exam/collection/{questionId}")
    fun deleteSubject(@Path("questionId") questionId: Long): Observable<BaseResponse<String>>

    /**
     * 行测-行测黑板文章分类
     */
    @GET("/practice/api/sl/knowledge/xc/searchType")
    fun getXCArticleTitle(): Observable<BaseResponse<List<ExamSkillsTitleEntity>>>

    /**
     * 行测-行测黑板的集合列表
     */
    @GET("/practice/api/sl/knowledge/xc/searchArticle")
    fun getXCArticleList(@Query("typeId") typeId: String?, @Query("lastId") lastId: String?): Observable<BaseResponse<List<ExamSkillsEntity>>>


    /**
     * 添加订单
     */
    @POST("/app/v2/money/order/toSubmit")
    fun getOrder(@QueryMap options: Map<String, String>): Observable<BaseResponse<SLOrderInfoEntity>>

    /**
     * 主观题我的订单
     */
    @POST("/app/v2/money/order/myOrder")
    fun getOrderList(@QueryMap options: Map<String, String>): Observable<BaseResponse<List<SLOrderListEntity>>>

    //------------------------------ 课程 --------------------
    /**
     * 获取课程标题
     */
    @POST("/app/course/getCoursePackageClassifylist")
    fun getCourseTitleList(@QueryMap options: Map<String, String>): Observable<BaseResponse<List<XCCourseTitleEntity>>>

    /**
     * 获取我的课程表
     */
    @POST("/app/course/getMyCourseList/")
    fun getMyCourse(@QueryMap options: Map<String, String>): Observable<BaseResponse<List<MyCourseEntity>>>

    /**
     * 获取课程列表
     */
    @POST("/app/course/getCourseListV2")
    fun getCourseList(@QueryMap options: Map<String, String>): Observable<BaseResponse<List<SLCourseListEntity>>>

    //------------------------------红包 --------------------
    /**
     * 我的推广信息
     */
    @GET("/practice/share/commission/{code}")
    fun shareMoney(@Path("code") code:String): Observable<BaseResponse<ShareMoneyEntity2>>

    /**
     * 我的提现记录
     */
    @GET("/practice/api/share/commission/withdraw/page")
    fun myWithdrawalsRecord(@Query("page") page: Int): Observable<BaseResponse<List<MyCommissionEntity>>>

    /**
     * 我的提成记录
     */
    @GET("/practice/api/share/commission/record/page")
    fun myCommissionRecord(@Query("page") page:Int): Observable<BaseResponse<List<MyCommissionEntity>>>

    /**
     * 我的提成信息
     */
    @GET("/practice/api/share/commission/page")
    fun getMyCommission(): Observable<BaseResponse<CommissionEntity>>

    /**
     * 提现
     */
    @PUT("/practice/api/share/apply/withdraw")
    fun getCash(@Body data: CashPutBean): Observable<BaseResponse<String>>

    //------------------------------红包优化 --------------------
    /**
     * 分享信息
     */
    @GET("/practice/api/share/sharePage")
    fun getShareMoneyDetail(): Observable<BaseResponse<ShareMoneyEntity>>

    //==================================c.数据接口================================
    /**
     * 政治答题卡
     */
    @GET("/practice/api/ss/exam/pastPaper/paperjilu")
    fun getAnswerRecord(@Query("lastId") lastId: Long?): Observable<BaseResponse<List<XCAnswerRecordEntity>>>

    /**
     * 行测答题卡
     */
    @POST("/practice/api/xc/exam/respondence")
    fun getAnswerRecord(@Body bean: XCAnswerPostBean): Observable<BaseResponse<List<XCAnswerRecordEntity>>>


    //------------------------------ 模考 --------------------
    /**
     * 查询模考
     */
    @GET("/practice/api/xc/exam/simulation/listSimulation")
    fun getMockList():Observable<BaseResponse<List<XCMockListEntity>>>

    /**
     * 获取模考考试时间
     */
    @GET("/practice/api/xc/exam/simulation/respondence/{simulationId}")
    fun getMockTime(@Path("simulationId") simulationId: Long):Observable<BaseResponse<XCMockTimeEntity>>

    /**
     * 参加模考
     */
    @GET("/practice/api/xc/exam/simulation/simulation/{simulationId}")
    fun joinMock(@Path("simulationId") simulationId: Long):Observable<BaseResponse<Int>>

    /**
     * 模考保存
     */
    @POST("/practice/api/xc/exam/simulation/paper/{simulationId}/saveAnswer")
    fun saveMock(@Path("simulationId") simulationId: Long,
                 @Body data: SaveEaiBean): Observable<BaseResponse<String>>

    /**
     * 模考交卷
     */
    @PUT("/practice/api/xc/exam/simulation/paper/{simulationId}/submitAnswer")
    fun submitMock(@Path("simulationId") simulationId: Long,
                 @Body data: SaveEaiBean): Observable<BaseResponse<Long>>

    /**
     * 模考信息
     */
    @GET("/practice/api/xc/exam/simulation/message/{year}")
    fun getMockInfo(@Path("year") year: String):Observable<BaseResponse<XCMockInfoEntity>>

    /**
     * 模考解析
     */
    @GET("/practice/api/xc/exam/simulation/paper/{simulationRecordId}/{isShare}/report")
    fun getMockReport(@Path("simulationRecordId") simulationRecordId: Long,
                      @Path("isShare") isShare: Int):Observable<BaseResponse<XCMockReportEntity>>

    /**
     * 笔试真题列表
     */
    @POST("/practice/api/xc/exam/pastPaper/papers")
    fun zhenTiList(@Body bean: XCPostZTListBean): Observable<BaseResponse<List<XCZhenTiEntity>>>

    /**
     * 真题详情
     */
    @GET("/practice/api/xc/exam/pastPaper/paper/{paperId}/questions")
    fun zhentiDetail(@Path("paperId") paperId: Long): Observable<BaseResponse<XCZhenTiDetailEntity>>

    /**
     * 真题报告
     */
    @GET("/practice/api/xc/exam/pastPaper/paper/{paperId}/report")
    fun getReport(@Path("paperId") paperId: Long): Observable<BaseResponse<XCZTReportEntity>>

    /**
     * 保存
     */
    @POST("/practice/api/xc/exam/pastPaper/paper/{paperId}/saveAnswer")
    fun setSave(@Path("paperId") paperId: Long,
                @Body data: SaveEaiBean): Observable<BaseResponse<String>>

    /**
     * 交卷
     */
    @PUT("/practice/api/xc/exam/pastPaper/paper/{paperId}/submitAnswer")
    fun putExam(@Path("paperId") paperId: Long,
                @Body data: SaveEaiBean): Observable<BaseResponse<Long>>

    /**
     * 单独 题
     */
    @GET("/practice/api/xc/exam/question/{questionId}")
    fun getExamQuestion(@Path("questionId") questionId: Long): Observable<BaseResponse<SeekExamEntity>>

    /**
     * 拼团价格
     */
    @GET("/app/course/group/booking/page/{groupBookingId}")
    fun getPinTuan(@Path("groupBookingId") groupBookingId: String): Observable<BaseResponse<PinTuanEntity>>
    /**
     * 拼团标题
     */
    @GET("/app/common/share/groupbooking/{groupBookingId}")
    fun sharePinTuan(@Path("groupBookingId") groupBookingId: String): Observable<BaseResponse<SharePinTuanEntity>>

    //------------------------------ 悬赏 --------------------
    /**
     * 悬赏榜单
     */
    @GET("/circle/api/dynamic/reward/list")
    fun getRewardList(): Observable<BaseResponse<MutableList<RewardListEntity>>>

    /**
     * 悬赏
     */
    @PUT("/circle/api/dynamic/user/reward")
    fun putReward(@Body data: RewardBean): Observable<BaseResponse<String>>
}
