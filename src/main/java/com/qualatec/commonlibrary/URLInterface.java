/*
 * Collects the app's server endpoint addresses as string constants on one interface, grouped by
 * feature under the existing Chinese section headings. Every constant except the two base
 * addresses and the gift page address is built by joining one of the two bases with a path.
 * Constants ending in a slash are prefixes: callers must append an id or more path segments before
 * use. The rest are complete endpoints. Several names resolve to identical strings, so for those
 * the names, not the values, carry any difference. No state or call order is involved, since every
 * value is fixed at compile time.
 */
package com.qualatec.commonlibrary;

/**
 * Every field here is implicitly public, static and final, so the explicit static on the first
 * three adds nothing. Each value is a constant expression, so Java inlines it into compiled
 * callers, and a changed value only takes effect in code that is recompiled.
 */
public interface URLInterface {

    /**
     * Root for most endpoints below. Joining happens at compile time, so editing this host changes
     * every BASE_URL-derived constant in this interface at once.
     */
    static  String BASE_URL="https://www.api-host.example";
    /**
     * Same host as BASE_URL plus a practice path segment, but written out as its own literal
     * rather than derived from BASE_URL. The two host strings must therefore be kept in step by
     * hand.
     */
    static  String BASE_URL_NEW="https://www.api-host.example/practice";
    //xinke gift
    static  String XinKeGift="https://h5.api-host.example/mkt/newguest";
    /**
     * No trailing slash, so the value is a complete endpoint and is requested as it stands.
     */
    String EXAMPAPERLIST=BASE_URL+"/api/paper/examPaper/list";//热门试卷列表
     /**
      * The trailing slash marks a prefix: the caller appends an id after the detail path.
      * Requesting the bare prefix would address a different path.
      */
     String EXAMPAPERDETAIL=BASE_URL+"/app/v2/paper/examPaper/detail/";//试卷详情
     String EVALUATIONLIST=BASE_URL+"/app/v2/paper/evaluation/list/";//点赞评价列表
     String SPECIALIZED_TRAINING=BASE_URL+"/api/paper/subjectType/specializedTraining/list";//专项练习列表
     String ESSAYQUESTION=BASE_URL+"/app/paper/essayQuestion/list";//题目列表
     String ESSAYQUESTIONDETAIL=BASE_URL+"/app/v2/paper/essayQuestion/detail/";//题目详情
     String RECORDCORRECTIONDEMO=BASE_URL+"/api/paper/essayQuestion/detail/demo/";//错题纠正
     String RECORDCORRECTION=BASE_URL+"/app/v2/paper/essayQuestion/record/correction";//提交纠错
     String RECORDSAVE=BASE_URL+"/app/paper/essayQuestion/record/save";//提交做题
     String UPDATESCORE=BASE_URL+"/app/v2/paper/evaluation/updateScore/";//修改评论单维度评分
     String SPECIALIZED_TRAINING_ESSAY_QUESTION_LIST=BASE_URL+"/app/v2/paper/essayQuestion/list";//专项练习一级分类下试题列表
     String SPECIALIZED_TRAINING_GET_CORRECT_STATE=BASE_URL+"/app/v2/paper/getCorrectState/";//专项练习批改状态
     String SPECIALIZED_TRAINING_RECORD_SAVE=BASE_URL+"/app/v2/paper/essayQuestion/record/save";//专项练习提交做题
    //我的订单
     String GET_MINE_ORDER_LIST=BASE_URL+"/app/v2/money/order/myOrder";//新我的订单列表
     String GET_ORDER_INFO=BASE_URL+"/app/v2/money/order/toSubmit";//新经济版确认购买信息
     String GET_MY_COUPON_LIST=BASE_URL+"/app/v2/money/coupon/getMyCoupon";//获取我的优惠券列表
     /**
      * Same string as PLACEORDER further down, so either name addresses the same endpoint.
      */
     String PLACE_ORDER_V2=BASE_URL+"/app/v2/money/order/placeOrder";//下单支付 v2
     String PAY_ALI_V2=BASE_URL+"/app/v2/money/order/payForAlipay";//支付宝支付 V2
     /**
      * Same string as DOCARD further down.
      */
     String DOCARD_INFO=BASE_URL_NEW+"/api/user/clock/record";//打卡信息
     String DOCARD_RULES=BASE_URL_NEW+"/api/user/clock/rules";//打卡规则
    /**
     **********
     *公共信息*
     **********
     */
     String CAPTCHA_TOKEN=BASE_URL+"/api/user/getCaptchaToken";//获取点击验证码的token
     String SEND_CAPTCHA=BASE_URL+"/api/user/sendCaptcha";//发送验证码
     String REGISTER_LOGIN_BY_MOBILE_VALID_CODE=BASE_URL+"/api/user/loginByMobileValidCode";//验证码登录/注册
     String REGISTER_SET=BASE_URL+"/app/user/setPassword";//设置密码
    /**
     **********
     *学测答题*
     **********
     */
     String SHENLUN_PRACTICE_PAPER_LIST=BASE_URL_NEW+"/api/sl/exam/";//申论练习题目列表
     String SHENLUN_PRACTICE_TITLE_LIST=BASE_URL_NEW+"/api/sl/exam/essayQuestion/types";//申论练习题目分类列表
     String SHENLUN_PRACTICE_SAVE=BASE_URL_NEW+"/api/sl/exam/essayQuestion/answer";//申论练习题目保存
    /**
     * Built from BASE_URL with the practice segment spelled inline. BASE_URL plus this path gives
     * the same text as BASE_URL_NEW plus the sl exam path, so it equals
     * SHENLUN_PRACTICE_PAPER_LIST and SHENLUN_ZHENTI_GETQUESTION, yet it would not follow an edit
     * to BASE_URL_NEW.
     */
    String  SHENLUN_ZHENTI_COMMIT=BASE_URL+"/practice/api/sl/exam/";//申论真题-提交试卷
    /**
     * Complete endpoint with nothing appended. Like its neighbours, it reaches the practice
     * service through BASE_URL rather than BASE_URL_NEW.
     */
    String  SHENLUN_ZHENTI_COMMIT_CORRECT=BASE_URL+"/practice/api/sl/exam/artificial/correct";//人工批改
    String  SHENLUN_ZHENTI_GETQUESTION=BASE_URL+"/practice/api/sl/exam/";//申论真题-获取试题
    String  EXAM_ESSAY_QUESTION_ANSWER=BASE_URL+"/practice/api/sl/exam/essayQuestion/answer";//申论考试 - 问题作答
    /**
     * Also reaches the practice service through BASE_URL and an inline segment, which makes it
     * equal to BASE_URL_NEW followed by the xc exam evaluation records path.
     */
    String  EXAM_RECORD_LIST=BASE_URL+"/practice/api/xc/exam/evaluation/records";//行测 - 获取做题记录列表
    String PRACTICE_RECORD_LIST=BASE_URL+"/practice/api/xc/exam/practice/record/questions";//行测 - 获取专项练习做题记录
    /**
     * The four duration constants share one base path and differ only in the final segment, and
     * all four are complete endpoints.
     */
    String STATISTICE_DURATION_MY=BASE_URL_NEW+"/api/statistics/duration/my";//学习时长 - 我的排名
    String STATISTICE_DURATION_MY_DETAIL=BASE_URL_NEW+"/api/statistics/duration/myDetail";//学习时长 - 我的学习明细
    String STATISTICE_DURATION_RANKING=BASE_URL_NEW+"/api/statistics/duration/ranking";//学习时长 - 排行榜
    String STATISTICE_DURATION_UPLOAD=BASE_URL_NEW+"/api/statistics/duration/upload";//学习时长 - 上传
    /**
     **********
     *学测答题 2.0版 新增*
     **********
     */
    String  SHENLUN_PAPERS_LIST=BASE_URL_NEW+"/api/sl/exam/papers";//申论试卷列表
    String  SHENLUN_PAPER_QUESTION_LIST=BASE_URL_NEW+"/api/sl/exam/";//申论试卷题目列表
    String  SHENLUN_PAPER_SAVE=BASE_URL_NEW+"/api/sl/exam/paper/essayQuestion/answerV2";//申论试卷答案提交
    String  MOCK_LIST_V2=BASE_URL_NEW+"/api/sl/exam/mocks";//模考大赛列表
    String  MOCK_INFO_V2=BASE_URL_NEW+"/api/sl/exam/";//模考大赛详情
    String  MOCK_RANKING_LIST_V2=BASE_URL_NEW+"/api/sl/exam/";//模考大赛排行榜列表
    String  CHARACTERS_RECOGNITION=BASE_URL_NEW+"/api/sl/exam/charactersRecognition";//申论题干文字识别
    String  RECOGNITION_REPORT=BASE_URL_NEW+"/api/sl/exam/recognitionReport";//申论文字识别能力评测报告
    String  SHENLUN_MATERIAL=BASE_URL_NEW+"/api/sl/exam/materials";//申论真题-获取资料题目
    String  SHENLUN_RECORD_DETAIL=BASE_URL_NEW+"/api/sl/exam/";//申论真题-练习记录详情（分析、）
    String  SHENLUN_RECORD_PAPER=BASE_URL_NEW+"/api/sl/exam/";//我的竞赛-申论试卷记录
    String  SHENLUN_RECORD_PAPER_TITLE=BASE_URL_NEW+"/api/sl/exam/";//我的竞赛-申论试卷记录-答题记录详情
    String  SHENLUN_RECORDS_LIST=BASE_URL_NEW+"/api/sl/exam/records";//申论真题-练习记录列表

    /**
     **********
     *上周热点*
     **********
     */
     String GETHOTTOPICLIST=BASE_URL+"/api/v3/arti/type/list/";//热点类型列表
     String GETHOTTOPICLISTDETAIL=BASE_URL+"/api/v3/arti/type/detail/";//查看详情
     String GETHOTARTOCALIST=BASE_URL+"/api/v3/arti/hotArticle/list/";//热门文章列表
     String TOTALNUM=BASE_URL+"/api/arti/article/shenlunCount/totalCount/";//总次数
     String COMMON_HOT_SEARCH=BASE_URL_NEW+"/api/common/hotSearch";//搜索高频词
     String BASLIST=BASE_URL+"/api/common/bas/List/";//分类
     /**
      * Same path as SIMPLEUPTOKEN under the version-update heading except for the trailing slash.
      * This one expects an appended segment, while that one is used as is.
      */
     String GETQINIUTOKEN=BASE_URL+"/api/common/qiniu/simpleUpToken/";//获取上传图片token
     String UPLOADIMAGE=BASE_URL+"/api/sys/picture/upload";//上传图片
     String DOWNLOADSMALLIMAGE=BASE_URL+"/api/sys/picture/downloadSmallPic/";//下载缩略图
     String DOWNLOADBIGIMAGE=BASE_URL+"/api/sys/picture/downloadBigPic/";//下载大图
     String BANNERLIST=BASE_URL+"/api/v3/common/banner/List/";//轮播图和广告
     String GUANGGAO=BASE_URL+"/api/v3/common/banner/ad";//广告图
     String PROBLEMLIST=BASE_URL+"/api/common/problem/List/";//常见问题详情
     String DISCOVERLIST=BASE_URL+"/api/common/discoverPush/List";//发现推荐列表
     String DISCOVERPUSH=BASE_URL+"/app/common/discoverPush/detail/";//发现推荐详情
    String DISCOVERINFO=BASE_URL+"/app/common/discoverPush/interact/info/";//推荐的点赞收藏数量
     String ARTICLEDETAIL_V3=BASE_URL+"/app/v3/arti/article/detail/";//上周热点详情
    String COMMON_ARTICLE_DETAIL=BASE_URL+"/app/v3/arti/AppArticle/detail";//文章详情（上周热点、申论真题、考点预测、时政等）
     String INTERACTINFO=BASE_URL+"/app/v3/arti/article/interact/info/";//点赞数量 收藏数量 文章id
     String CORRECTIONQUESTIONDETAIL=BASE_URL+"/app/v2/paper/examPaper/paper/correction/question/";//纠错
     String MATERIALDETAIL=BASE_URL+"/app/v2/paper/material/detail";//材料详情
     String GETSHARE=BASE_URL+"/app/common/share/";//分享贡献时上传文章id
     String QUESTIONSAVE=BASE_URL+"/app/v2/paper/examPaper/paper/correction/question/save";//保存纠错题目
     String CORRECTIONSAVE=BASE_URL+"/app/v2/paper/examPaper/paper/correction/save";//提交纠错
     String CORRECTIONUPDATE=BASE_URL+"/app/v2/paper/examPaper/paper/correction/update";//提交纠错失败
     String PAPERCORRECTIONDETAIL=BASE_URL+"/app/v2/paper/examPaper/paper/correction/";//纠错详情
     String PAPERCORRECTIONLIST=BASE_URL+"/app/v2/paper/examPaper/paper/correction/list";//我的纠错列表
     String GETADVERTISE=BASE_URL+"/api/sl/common/getAdvertise";//获取广告
    /**
     **********
     *登录模块*
     **********
     */
     String LOGIN=BASE_URL+"/api/user/login";//登陆
     String WXLOGIN=BASE_URL+"/api/user/weChatLogin";//微信登陆
     String QQLOGIN=BASE_URL+"/api/user/QQLogin";//QQ登陆
    /**
     * Deprecated only produces compiler warnings where the field is referenced; the value still
     * resolves and can still be requested.
     */
    @Deprecated
     String REGISTER=BASE_URL+"/api/user/register";//注册
     String REVISEPASSWORD=BASE_URL+"/api/user/revisePassword";//修改密码
     String UPDATEUSER=BASE_URL+"/app/user/updateUser";//更新用户信息
     String USERINFO=BASE_URL+"/app/user/userInfo";//用户信息
     String  BINDMOBILE=BASE_URL+"/app/user/bindMobile";//绑定手机号
     String  BIND_THIRD_ACCOUNT=BASE_URL+"/app/user/bindThirdAccount";//绑定第三方账号
     String  UN_BIND_THIRD_ACCOUNT=BASE_URL+"/app/user/unBindThirdAccount";//解绑第三方账号
     String  BINDQQ=BASE_URL+"/api/user/bindQQ";//绑定QQ
     String  BINDWX=BASE_URL+"/api/user/bindWeChat";//绑定微信

    /**
     **********
     *模考大赛*
     **********
     */
     String MOCK_INFO=BASE_URL+"/app/v2/paper/getMockDetail";//获取模考详情
     String MOCK_LIST=BASE_URL+"/app/v2/paper/getMockList";//获取模考大赛列表list
     String MOCK_RANKING_LIST=BASE_URL+"/app/v2/paper/getMockRankingList";//模考大赛排行榜列表

     /**
      **********
      *广告获取*
      **********
      */
      String SEARCH_COURSE=BASE_URL_NEW+"/api/sl/knowledge/searchCourse";//搜索课程
      String SEARCH_ARTICLE=BASE_URL_NEW+"/api/sl/knowledge/searchArticle";//搜索文章
     
      String SEARCH_PLAN=BASE_URL_NEW+"/api/sl/knowledge/searchPlan";//听课计划
      String SEARCH_QUESTION=BASE_URL_NEW+"/api/sl/knowledge/searchQuestion";//练习题目搜索
     
      String TEST_QUESTION=BASE_URL_NEW+"/api/sl/test/questions";//智能推题
      String TEST_QUESTION_ANSWER=BASE_URL_NEW+"/api/sl/test/questionAnswer";//智能推题提交试题
      String TEST_REPORT=BASE_URL_NEW+"/api/sl/test/report";//智能推题报告
     
      /**
       * The course constants reuse BASE_URL with the app course path. The ones ending in a slash,
       * such as this one, need an id appended, while THEORY_GET_CHAPTER_DETAIL is complete.
       */
      String THEORY_LEARNING_GET_COURSE_LIST=BASE_URL+"/app/course/getCourseList/";//课程列表
      String THEORY_LEARNING_GETCATALOGLIST=BASE_URL+"/app/course/getCatalogList/";//章节列表
      String THEORY_LEARNING_GET_CATALOG_DETAIL=BASE_URL+"/app/course/getCourseResource/";//视频详情(2.0版本)
      String THEORY_GET_CHAPTER_DETAIL=BASE_URL+"/app/course/getAppCourseResource";//视频详情
      String THEORY_LEARNING_GET_COURSE_INFO=BASE_URL+"/app/course/getCourseInfo/";//视频详情（新）
      String THEORY_LEARNING_GET_CHAPTER_INTERACTION=BASE_URL+"/app/course/getInteractionInfo/";//课程互动
      
      String THEORY_LEARNING_GET_CHAPTER_HOME_WORK=BASE_URL+"/app/course/getCourseTest/";//课程作业库
      
      String KNOWLEDGE_CHOICES=BASE_URL_NEW+"/api/sl/knowledge/choices";//跟踪推送
      /**
       * Prefix of the learning path: appending plans to it yields exactly LEARNING_PLANS. Callers
       * must append some other segment to reach a distinct endpoint through this name.
       */
      String LEARNING_PLANID_PLAN=BASE_URL_NEW+"/api/sl/learning/";//学习计划详情
      String LEARNING_PLANS=BASE_URL_NEW+"/api/sl/learning/plans";//学习规划
      String LEARNING_PLAN_TASK=BASE_URL_NEW+"/api/sl/learning/plan/task";//计划任务
      String LEARNING_TASK_TEST_ANSWER=BASE_URL_NEW+"/api/sl/learning/taskTestAnswer";//任务考试答案提交
      String LEARNING_USER_PLANS=BASE_URL_NEW+"/api/sl/learning/userPlans";//学习计划
      /**
       * Trailing slash, so the caller appends a segment. This is separate from BANNERLIST, which
       * sits under BASE_URL on a versioned common path.
       */
      String GET_ADVISE=BASE_URL_NEW+"/api/common/banner/";//广告图片
      String  THEORY_LEARNING_GET_CHAPTER_AlREADY_MASTER=BASE_URL+"/app/course/updateCourseResource/";//云课堂--学习记录
      String  THEORY_LEARNING_GET_MY_COURSE_LIST=BASE_URL+"/app/course/getMyCourseList/";//云课堂--我的列表
      String  PIN_BANNER=BASE_URL+"/app/course/group/booking/scrollbar";//apppin单 banner列表
    /**
     **********
     *考点预测*
     **********
     */
     String ARTICLEZTLIST=BASE_URL+"/api/paper/examPaper/topic/list";//考点预测专题列表
     String HOTTOPICZTLIST=BASE_URL+"/api/paper/examPaper/topic/hotIndex/list";//考点预测专题详情列表及其下的视频列表
     String RANKLIST=BASE_URL+"/api/paper/rank/List";//排行榜
     String MYRANK=BASE_URL+"/app/paper/rank/myRank";//我的排行榜分数及排名
    /**
     **********
     *申论热文*
     **********
     */
     String HOTLIST=BASE_URL+"/api/v3/arti/article/topic/hotIndex/list";//申论热文
     @Deprecated
     String PARENTIDLIST=BASE_URL+"/api/v3/arti/type/parentId/list";//上周热点
     @Deprecated
     String TITLESEARCH=BASE_URL+"/api/v3/arti/article/titleSearch/list";//标题搜索热点新闻
     
     String TYPEIDLIST=BASE_URL+"/api/v3/arti/article/typeId/list";//类别下热点列表
     /**
      * Prefix under BASE_URL_NEW. Appending questions gives exactly the same string as
      * PRACTICE_RECORD_LIST, which is spelled through BASE_URL with the inline practice segment.
      */
     String PRACTICE_RECORD=BASE_URL_NEW+"/api/xc/exam/practice/record/";//练习记录
     String QUESTION_SHARE=BASE_URL_NEW+"/api/h5/share/";//申论分享下载短链接
     String DOCARD=BASE_URL_NEW+"/api/user/clock/record";//打卡
     String MYXINKE=BASE_URL_NEW+"/api/common/gift/isSign";//新客礼包领取状态
     /**
      * QUESTION_SHARE with one fixed extra segment already included, so callers append only what
      * follows it.
      */
     String H5_SHARE=BASE_URL_NEW+"/api/h5/share/7/";//H5 七分类分享

    /**
     **********
     *跟踪训练*
     **********
     */
     String TOPICINFO=BASE_URL+"/app/v2/interact/hotTopic/interact/info/";//专题点赞收藏数量
     String TOPICDETAIL=BASE_URL+"/app/v2/interact/hotTopic/detail/";//专题详情
     String HOTTOPICLIST=BASE_URL+"/api/interact/hotTopic/list";//专题列表
     String MSGIDUPLOAD=BASE_URL+"/app/msg/upload";//上传token
     String MYCOLLECTLIST=BASE_URL+"/app/collection/article/my/list";//我的收藏列表
     String TOPICLIST=BASE_URL+"/app/arti/article/topic/list";//申论流程
     String HISTORYLIST=BASE_URL+"/api/arti/article/shenlun38/history/list";//申论历史
     String HISTORYDETAIL=BASE_URL+"/app/arti/article/shenlun38/history/detail/";//申论历史详情

    /**
     **********
     *我的信息*
     **********
     */
     String COMMENTLIST=BASE_URL+"/app/v2/interact/comment/list";//评论列表
     String ADDCOMMENT=BASE_URL+"/app/interact/comment/save";//评论我
     String PRAISESAVE=BASE_URL+"/app/v2/interact/praise/save";//点赞文章
     String PRAISEDEL=BASE_URL+"/app/v2/interact/praise/delete";//取消点赞文章
     String FAVOSAVE=BASE_URL+"/app/collection/article/save";//收藏文章
     String FAVODEL=BASE_URL+"/app/collection/article/delete";//取消收藏文章
     String MYCOMMENTLIST=BASE_URL+"/app/v2/interact/comment/my/list";//我的评论列表
     String COMMENTDELETE=BASE_URL+"/app/v2/interact/comment/delete/";//删除评论
     String MINEMESSAGE_DIYONGQUAN=BASE_URL+"/app/v2/money/coupon/list";//抵用券列表
     String MINEMESSAGE_NOTIFICATION=BASE_URL+"/app/v2/msg/massMessage/list";//通知消息列表
     String MINEMESSAGE_REPLAY_DETAIL=BASE_URL+"/app/v2/msg/userMessage/commentDetail";//回复消息详情
     String MINEMESSAGE_TO_READ=BASE_URL+"/app/v2/msg/userMessage/toRead/";//消息标记已读
     String MINEMESSAGE_WARNING=BASE_URL+"/app/v2/msg/userMessage/list";//提醒消息列表
     String MINEME_RECHARGE_DUI_HUAN=BASE_URL+"/app/v2/money/redeemCode/redeem/";//兑换码兑换
     String MINEME_RECHARGE_MONEY=BASE_URL+"/api/v2/money/rechargePackage/list";//充值套餐列表
     /**
      * Under BASE_URL but on a separate circle path, outside both the app tree and the practice
      * tree.
      */
     String MYVIP=BASE_URL+"/circle/api/dynamic/user/status";//我的VIP状态
     /**
      * Same string as COMMENT_LIST, and COMMENT_PRAISE equals COMMENT_REPLY. Within each pair,
      * only the callers distinguish the two names.
      */
     String COMMENT_POST=BASE_URL_NEW+"/api/comment/comments";//发表评论
     String COMMENT_PRAISE=BASE_URL_NEW+"/api/comment/comments/";//评论点赞
     String COMMENT_MY_LIST=BASE_URL_NEW+"/api/comment/myComments";//我的评论
     String COMMENT_LIST=BASE_URL_NEW+"/api/comment/comments";//评论列表
     String COMMENT_FEEDBACK=BASE_URL_NEW+"/api/common/feedback";//意见反馈
     String COMMENT_REPLY=BASE_URL_NEW+"/api/comment/comments/";//评论回复
    /**
     **********
     *版本更新*
     **********
     */
     String SIMPLEUPTOKEN=BASE_URL+"/api/common/qiniu/simpleUpToken";//七牛上传token
     String BAS=BASE_URL+"/api/common/bas/entity/";//分类维度中级标签

    /**
     **********
     *书购买*
     **********
     */

     String CONFIRMORDER=BASE_URL+"/app/goods/confirmOrder";////确认订单
     /**
      * Requires an appended segment, unlike PAYALI and PLACEORDER below, which are complete
      * endpoints.
      */
     String PAYWX=BASE_URL+"/app/v2/money/order/payForWx/";//购买查题全额支付
     String TOCONFIRMORDER=BASE_URL+"/app/goods/toConfirmOrder/";////确认订单
     String GOODSPAYWX=BASE_URL+"/app/goods/order/payForWx/";////支付商品订单并获取微信支付参数
     String PAYALI=BASE_URL+"/pay/modules/alipay/notify";////支付宝支付
     String PAYZUAN=BASE_URL+"/app/v2/money/order/payForAccount/";//查题币支付
     String PLACEORDER=BASE_URL+"/app/v2/money/order/placeOrder";//提交订单
     String MYORDER=BASE_URL+"/app/goods/myOrder";//我的商品订单
     String BUYARTICLE=BASE_URL+"/app/money/article/buyArticle/";//购买文章

    /**
     **********
     *申论批阅*
     **********
     */
     @Deprecated
     String GETAUTHEN=BASE_URL+"/api/user/captcha/";////根据班级编号获取验证码
     String ACCOUNTDETAIL=BASE_URL+"/app/v2/money/accountDetail/list";//我的查题币
     String ACCOUNT=BASE_URL+"/app/v2/money/account/";//获取查题币
     @Deprecated
     String CORRECTION=BASE_URL+"/api/money/correction/";//我的纠错记录
     @Deprecated
     String VIPLIST=BASE_URL+"/api/money/2.0/vip/list";//VIP充值列表
     /**
      * The fixed final segment is part of the constant, so the value is complete and nothing is
      * appended. GETMYVIPFREE and VIPLISTNEW below likewise end in a fixed segment.
      */
     String GETFREECORRECTID=BASE_URL_NEW+"/api/common/dict/free_experience/00";//申论试题免费批改id
     String GETFREECORRECTSTATUS=BASE_URL_NEW+"/api/sl/exam/getFreeCorrectStatus";//申论试题免费批改状态
     String GETMYVIPFREE=BASE_URL+"/app/v2/money/getFreeVip/android";//每日领取VIP
     String VIPLISTNEW=BASE_URL+"/api/v2/money/vipBag/list/01";//查题柜列表
     String DRATEZO_AREA=BASE_URL_NEW+"/api/common/areas";//行测模块 区域列表
     String DRATEZO_YEAR=BASE_URL_NEW+"/api/common/years";//行测模块 年份列表
     String PAPERS_LIST=BASE_URL_NEW+"/api/xc/exam/papers";//历年真题 列表
     /**
      * Shared prefix: SUBMIT_PAPER_ANSWER, SYNC_PAPER_ANSWER, REPORT_ZHENTI and REVIEW_ZHENTI hold
      * this same value. The appended segments decide which endpoint a request reaches.
      */
     String PAPERS_ZHENTI=BASE_URL_NEW+"/api/xc/exam/paper/";//试卷
     String COLLECT_LIST=BASE_URL_NEW+"/api/xc/exam/specialItem/collection";//收藏列表
     /**
      * Same value as COLLECT_ACTION, and COLLECT_LIST is this string without the trailing slash.
      */
     String COLLECT_practice_LIST=BASE_URL_NEW+"/api/xc/exam/specialItem/collection/";//练习通过练习id/试卷id 收藏列表
    String COLLECT_ACTION=BASE_URL_NEW+"/api/xc/exam/specialItem/collection/";//收藏动作
    String QUICK_PRACTICE_LIST=BASE_URL_NEW+"/api/xc/exam/quickPractice/questions";//快速练习
    String QUICK_EXAM_LIST=BASE_URL_NEW+"/api/xc/exam/evaluation/questions";//快速自测
    String SUBMIT_PAPER_ANSWER=BASE_URL_NEW+"/api/xc/exam/paper/";//提交试卷答案
    String SUBMIT_QUICK_EXAM_ANSWER=BASE_URL_NEW+"/api/xc/exam/evaluation/submitAnswer";//提交快速自测答案
    String SYNC_PAPER_ANSWER=BASE_URL_NEW+"/api/xc/exam/paper/";//同步试卷习题答案
    String SYNC_PRACTICE_ANSWER=BASE_URL_NEW+"/api/xc/exam/practice/submitAnswer";//同步专项习题答案
    String SYNC_QUICK_EXAM_ANSWER=BASE_URL_NEW+"/api/xc/exam/evaluation/saveAnswer";//同步快速自测答案
    String REPORT_ZHENTI=BASE_URL_NEW+"/api/xc/exam/paper/";//试卷解析
    /**
     * Equal to REVIEW_QUICK_EXAM, and both are prefixes that need appended segments.
     */
    String REPORT_QUICK_EXAM=BASE_URL_NEW+"/api/xc/exam/evaluation/";//快速自测解析
    String REVIEW_ZHENTI=BASE_URL_NEW+"/api/xc/exam/paper/";//试卷回顾
    String REVIEW_QUICK_EXAM=BASE_URL_NEW+"/api/xc/exam/evaluation/";//快速自测回顾
    String ERROR_LIST=BASE_URL_NEW+"/api/xc/exam/specialItem/wrong";//错题列表
    /**
     * Equal to ERROR_practice_REMOVE, and ERROR_LIST is this value without the trailing slash.
     */
    String ERROR_practice_LIST=BASE_URL_NEW+"/api/xc/exam/specialItem/wrong/";//错题列表
    String ERROR_practice_REMOVE=BASE_URL_NEW+"/api/xc/exam/specialItem/wrong/";//移除错题列表

     String SPECIAL_PRACTICE_TITLE_LIST=BASE_URL_NEW+"/api/xc/exam/question/types";//专项练习 分类列表
     /**
      * Prefix of the whole xc exam tree: appending question/types gives
      * SPECIAL_PRACTICE_TITLE_LIST, and appending papers gives PAPERS_LIST.
      */
     String SPECIAL_PRACTICE_LIST=BASE_URL_NEW+"/api/xc/exam/";//专项练习 练习列表； 参数：practice/ types/


}
