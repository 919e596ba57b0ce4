/*
 * Holds app-wide constants: SharedPreferences key names, two-digit string codes for content kinds
 * used with comments, likes, shares, favorites, orders, reply states and message types, and a few
 * mutable static values. Nothing here has behavior. The same code, such as "01", means different
 * things in different groups, so a code only has meaning together with the group its constant came
 * from.
 */
package com.zaltavan.dratatro;

public class APPConstant {

    /**
     * Unlike the key strings around it, this holds a number and is not final, so any code can
     * reassign it and every later reader sees the new value.
     */
    public static int LOVE_EYES_VALUES = 50;//护眼滤镜颜色透明度
    public static final String WROD_SIZE = "wrod_size";//(大，中，小)字体设置的值
    public static final String SPDRAW = "SPDRAW";
    public static final String DAY_NIGHT_MODE = "day_night_mode";//主题变化的sharedPreferences
    public static final String VIP = "vip";
    public static final String FREEVIP = "free_vip";
    public static final String NOTICE = "notice";//是否开启通知的sharedPreferences
    public static final String NOTICE_DATE = "notice_date";
    public static final String FIRST = "first";//是否首次打开的sharedPreferences
    public static final String FIRST_EVALUATE = "first_evaluate";//是否首次评价
    /**
     * MyApplication reads this key through SPUtil with a default of false, so until true is stored
     * under it the consent-gated SDK setup is skipped.
     */
    public static final String ISAGREE = "agree";//是否同意协议的sharedPreferences
    public static final String PAY_YATIBAO = "PAY_YATIBAO";//是否购买过亚梯宝
    public static final String AUTOCHANGE = "autoChangePage";//是否自动翻页
    public static final String ANDROID = "android";
    public static final String COMMENT_ARTICLE = "01";//评论文章
    public static final String COMMENT_DISCOVER = "02";//评论发现
    public static final String COMMENT_TOPIC = "03";//评论帖子
    public static final String COMMENT_COURSE_VIDEO = "05";//评论课程视频
    /**
     * Comment codes are not declared in numeric order: course article is "04" and is declared
     * after course video "05", so callers must use the constant rather than rely on position.
     */
    public static final String COMMENT_COURSE_ARTICAL = "04";//评论课程文章
    public static final String PRAISE_ARTICLE = "01";//点赞文章
    public static final String PRAISE_DISCOVER = "02";//点赞发现
    public static final String PRAISE_COMMENT = "03";//点赞评论
    public static final String PRAISE_TOPIC = "04";//点赞帖子
    public static final String PRAISE_COURSE = "05";//点赞课程
    public static final String SHARE_ARTICLE = "01";//分享文章
    public static final String SHARE_DISCOVER = "02";//分享发现
    public static final String SHARE_TOPIC = "03";//分享帖子
    public static final String SHARE_CHAPTER = "04";//分享课程章节名
    /**
     * Share codes jump from "04" to "09"; nothing in this group uses "05" to "08".
     */
    public static final String SHARE_MOCK = "09";//分享模拟
    public static final String FAVO_ARTICLE = "01";//收藏文章
    public static final String FAVO_DISCOVER = "02";//收藏发现
    public static final String FAVO_COURSE_ARTICAL = "03";//收藏课程文章
    public static final String FAVO_COURSE_VIDEO = "04";//收藏课程视频
    public static final String WEBVIEWUSERAGENT = "ShenLunYiDianTong";
    public static final String SEARCH_SPECIAL_DETAIL = "tag_special_detail";//搜索专项训练题目详情
    public static final String SEARCH_HOT_ARTICAL = "tag_hot_artical";//搜索热门文章
    public static final String EVALUATE = "evaluate";//是否评价过的
    public static final String CURRENT_VERSION = "currentVersion";
    public static final String CURRENT_DATE = "CURRENTDATE";
    public static final String HISTORY = "searchhistory";
    public static final String HISTORY_HOT_ARTICAL = "searchhistory_hot_artical";
    public static final String HISTORY_HOT_ARTICAL2 = "searchhistory_hot_artical2";
    public static final String PRODUCT_NAME = "shenlun";
    public static final String IS_GXH = "isGXH";
    public static final String IS_CLOSE_LOVE_EYES = "isCloseEyes";//是否关闭过护眼滤镜
    public static final String IS_CLOSE_NOTIFICAITON = "isCloseNotificaiton";//是否关闭过通知栏
    public static final String USER_NAME = "user_name";//用户名

    /**
     * Starts as an empty string and is not final, so its value at any moment depends on what code
     * last assigned it.
     */
    public static String PAY_TYPE = "";
    /**
     * These two strings equal ORDER_TYPE_01 and ORDER_TYPE_02, so a comparison by value cannot
     * tell the two groups apart.
     */
    public static String CORRECT_TYPE_01 = "01";
    public static String CORRECT_TYPE_02 = "02";
    //批阅通知订单类型 01 综合全真模拟，02申论全真模拟，03专项训练题，04岗位练兵，05小模考，06精准模考，07刷时政，08号角弹，09公选政治
    public static String ORDER_TYPE_01 = "01";
    public static String ORDER_TYPE_02 = "02";
    public static String ORDER_TYPE_03 = "03";
    public static String ORDER_TYPE_04 = "04";
    public static String ORDER_TYPE_05 = "05";
    public static String ORDER_TYPE_06 = "06";
    public static String ORDER_TYPE_07 = "07";
    public static String ORDER_TYPE_08 = "08";
    public static String ORDER_TYPE_09 = "09";
    //响应描述状态 00：未回复
    public static String RESPONSE_STATE_NOT_RESPONSE = "00";
    public static String RESPONSE_DISPLAY_STATE_HAS_RESPONSE = "01";
    public static String RESPONSE_DISPLAY_STATE_HAS_RESPONSE_DOING = "02";
    public static String RESPONSE_DISPLAY_STATE_OK = "03";
    public static String RESPONSE_DISPLAY_STATE_WAITING_UPDATE = "04";
    public static String TEXT_TYPE = "text_type";

    /**
     * Interface fields are implicitly public static final, so unlike most fields above these
     * cannot be reassigned; the fifteen codes "01" to "15" are all distinct within this group.
     */
    public interface MsgType {
        String WEB_PAGE = "01"; //网页
        String ARTICLE = "02"; //文章
        String SPECIALIZED_TRAINING_QUESTIONS = "03"; //专项训练
        String EXAMINATION_QUESTIONS = "04"; //岗位练兵
        String UP_VIP = "05";  //VIP续费
        String SHENLUN38_ARTICLE = "06"; //申论38技
        String DISCOVER_ARTICLE = "07"; //发现文章
        String COMMENT_REPLY = "08"; //评论回复
        String COMMENT_PRISE = "09"; //评论点赞
        String ZHEN_JUAN_DETAIL = "10"; //真卷详情
        String KE_CHENG_DETAIL = "11"; //课程详情
        String V_BEI_JU = "12"; //微背卷
        String SHARE_MONEY = "13"; //分享赚钱
        String PIN_TUAN = "14"; //拼团
        String XIN_KE = "15"; //新课
    }
}
