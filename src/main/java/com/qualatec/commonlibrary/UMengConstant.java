/*
 * Event identifier strings, each beginning with a_, grouped by screen under the comment headers
 * below. Interface fields are implicitly public static final and initialised with literals, so
 * they are compile-time constants inlined at each use, and changing a value needs every class that
 * reads it recompiled. In the lower-case blocks each name equals its value; from
 * HOME_COURSE_DETAIL on, a name is its value with a_ dropped and upper-cased, so HOME_PLAN_RANK
 * holds a_home_plan_rank.
 */
package com.qualatec.commonlibrary;

public interface UMengConstant {
    /**
     * Because names here equal their values, searching for a constant name also finds any place
     * that uses the raw string.
     */
    String a_eai = "a_eai";
    String a_welcome_banner = "a_welcome_banner";
    /**
     * Spelled quetion in both name and value, while a_xc_question_down uses question, so a search
     * for one spelling misses the other.
     */
    String a_xc_quetion_like = "a_xc_quetion_like";
    String a_xc_ge_sheng = "a_xc_ge_sheng";
    String a_xc_answer_record = "a_xc_answer_record";
    String a_xc_mock = "a_xc_mock";
    String a_xc_zhuan_xiang = "a_xc_zhuan_xiang";
    String a_xc_zhen_ti = "a_xc_zhen_ti";
    String a_xc_ti_su = "a_xc_ti_su";
    String a_xc_eai_push = "a_xc_eai_push";
    /**
     * Last of the nine keys sharing the a_xc_ prefix, which starts at a_xc_quetion_like.
     */
    String a_xc_question_down = "a_xc_question_down";

    /**
     * Second lower-case block: five keys that all carry the a_sl_ prefix.
     */
    String a_sl_helper = "a_sl_helper";
    String a_sl_go_man = "a_sl_go_man";
    String a_sl_go_smart = "a_sl_go_smart";
    String a_sl_mock_join = "a_sl_mock_join";
    /**
     * Unlike every other lower-case constant, the value differs from the name by ending in liek
     * rather than like, so anything matching on the string must use that spelling.
     */
    String a_sl_question_like = "a_sl_question_liek";

    /**
     * First constant with an upper-case name, placed before any section header; its a_home_ value
     * shares that prefix with the home keys below.
     */
    String HOME_COURSE_DETAIL = "a_home_course_detail";

    /*=============首页====================*/
    //教育课程专区滑动
    String HOME_KNOWLEDGE_ARTICLE_FUND = "a_home_knowledge_article_fund";
    //轮播图
    String HOME_KNOWLEDGE_BANNER = "a_home_knowledge_banner";
    //每日一练
    String HOME_KNOWLEDGE_DAILY_PRACTICE = "a_home_knowledge_daily_practice";
    //人工批改
    String HOME_KNOWLEDGE_MANUAL = "a_home_knowledge_manual";
    //模考
    String HOME_KNOWLEDGE_MOCK = "a_home_knowledge_mock";
    //答题记录
    String HOME_KNOWLEDGE_RECORD = "a_home_knowledge_record";
    //首页推荐计划
    String HOME_KNOWLEDGE_SELECTED_PLAN = "a_home_knowledge_selected_plan";
    //专项模块
    String HOME_KNOWLEDGE_SPECIAL = "a_home_knowledge_special";
    //真题基地
    String HOME_KNOWLEDGE_ZHEN_TI = "a_home_knowledge_zhen_ti";
    //VIP购买
    String HOME_MINE_VIP = "a_home_mine_vip";
    //设置
    String HOME_MINE_SET_UP = "a_home_mine_set_up";

    /*=============计划====================*/
    //搜索
    String HOME_PLAN_SEARCH = "a_home_plan_search";
    //计划广告2
    String HOME_PLAN_ADVERT_2 = "a_home_plan_advert_2";
    //计划广告
    String HOME_PLAN_ADVERT_1 = "a_home_plan_advert_1";
    //排行榜
    String HOME_PLAN_RANK = "a_home_plan_rank";
    //AI分析
    String HOME_PLAN_EAI = "a_home_plan_eai";
    //首页增添计划模块·增添计划
    String HOME_PLAN_ADD_PLAN = "a_home_plan_add_plan";
    //增添计划——点击精选计划
    String HOME_PLAN_SELECTED_PLAN = "a_home_plan_selected_plan";
    //首页增添计划页·我的计划
    String HOME_PLAN_MY_PLANS = "a_home_plan_my_plans";
    //首页增添计划页——打卡
    String HOME_PLAN_DO_CARD = "a_home_plan_do_card";
    //更多精选计划
    String HOME_PLAN_MORE_SELECTED_PLAN = "a_home_plan_more_selected_plan";
    //精选计划详情
    String SELECTED_PLAN_DETAIL = "a_selected_plan_detail";
    //计划详情操作·增添计划
    String PLAN_DETAIL_ADD_PLAN = "a_plan_detail_add_plan";
    //计划详情操作·开通vip
    String PLAN_DETAIL_ADD_VIP = "a_plan_detail_add_vip";
    //计划详情完成按钮
    String HOME_MY_PLAN_DETAIL = "a_home_my_plan_detail";
    /*=============题库====================*/
    //人工评卷提交
    String DA_TI_SUBMIT_FOR_MANUAL = "a_da_ti_submit_for_manual";
    //智能评卷提交
    String DA_TI_SUBMIT_FOR_SMART = "a_da_ti_submit_for_smart";
    //立即购买优惠券
    String DA_TI_GO_TO_BUY_COUPON = "a_da_ti_go_to_buy_coupon";
    //智能批改不满意，转人工批改
    String DA_TI_DISCONTENT_TO_MANUAL = "a_da_ti_discontent_to_manual";
    //分享按钮
    String DA_TI_SHARE_BTN = "a_da_ti_share_btn";

    /*=============课程====================*/
    //直接购买
    String COURSE_IMMEDIATE_PURCHASE = "a_course_immediate_purchase";
    //购买VIP
    String COURSE_BUY_VIP = "a_course_buy_vip";
    //分享课程
    String COURSE_SHARE = "a_course_share";

    /*=============题库====================*/
    //题库答题界面提交答案
    String DA_TI_SUBMIT_ANSWER = "a_da_ti_submit_answer";
    //复查
    String DA_TI_CHECK_DETAIL = "a_da_ti_check_detail";
    //批改结果分享
    String DA_TI_DOWN_LOAD = "a_da_ti_down_load";
    //拍照批改
    String DA_TI_POST_PHOTO = "a_da_ti_post_photo";

    /*=============人工批改====================*/
    //返回修改
    String MANUAL_GO_TO_CORRECT = "a_manual_go_to_correct";

    /*=============个人中心====================*/
    //查看/模考数据
    String HOME_MINE_MY_DATA = "a_home_mine_my_data";
    //查看建议
    String SET_UP_SUGGESTIONS = "a_set_up_suggestions";
    //宣传海报
    String SET_UP_MARKETPLACE = "a_set_up_marketplace";
}
