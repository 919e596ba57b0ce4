/*
 * Supplies stock empty-state content: each nested class implements ImageBase by pairing a mipmap
 * drawable id from img() with a short message from value(). A screen shows the right placeholder
 * by creating the matching class. There is no shared state, and each class returns the same fixed
 * pair on every call, except Commission, whose text comes from its constructor. Because they are
 * declared inside an interface, the classes are implicitly public and static, so they are created
 * as new DefaultGraphUtil.MyOrder() without an outer instance.
 */
package com.qualatec.commonlibrary.utils;

import com.qualatec.commonlibrary.R;

public interface DefaultGraphUtil {

    /**
     * Placeholder for another user's empty post list; the text says that user is shy and has not
     * posted yet.
     */
    class OtherDynamic implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_other_dynamic;
        }

        @Override
        public String value() {
            return "Ta很害羞，还没发过言~";
        }
    }

    class FdMessage implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_message;
        }

        @Override
        public String value() {
            return "暂无消息~";
        }
    }

    class FdComment implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_comment;
        }

        @Override
        public String value() {
            return "快来抢沙发~";
        }
    }

    class FdDraft implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_draft;
        }

        @Override
        public String value() {
            return "空空如也~";
        }
    }

    /**
     * Shares the follow icon with FdFollowType1, FdFollowType2 and FdFollowHome and differs only
     * in text. Its text asks the user to log in through the avatar at the top right, so it fits a
     * signed-out state rather than an empty list.
     */
    class FdFollowHome2 implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_follow;
        }

        @Override
        public String value() {
            return "您还没有登录哦,请点击右上角的头像登录";
        }
    }


    /**
     * FdFansType1 and FdFansType2 return the same fans icon and differ only in text. Type1 urges
     * posting more to gain followers; Type2 invites being the first to follow someone else.
     */
    class FdFansType1 implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_fans;
        }

        @Override
        public String value() {
            return "想涨粉 多发帖~~";
        }
    }

    class FdFansType2 implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_fans;
        }

        @Override
        public String value() {
            return "做第一个关注他的人吧~";
        }
    }

    class FdFollowType2 implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_follow;
        }

        @Override
        public String value() {
            return "还没有人能吸引Ta的关注~";
        }
    }


    class FdFollowType1 implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_follow;
        }

        @Override
        public String value() {
            return "你还没有关注的用户~";
        }
    }


    /**
     * The message contains a newline, so it shows as two lines; the second line says followed
     * users may just not have posted recently.
     */
    class FdFollowHome implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_fd_follow;
        }

        @Override
        public String value() {
            return "你还没有关注的用户~\n已经关注了？别着急，他们最近没更新呢";
        }
    }

    /**
     * The only class whose text is not fixed: value() returns whatever the constructor received,
     * including null. The package-private field can also be reassigned from the same package after
     * construction. It uses the account icon shared with MyAccount.
     */
    class Commission implements ImageBase{
        String value;

        public Commission(String value){
            this.value=value;
        }

        @Override
        public String value() {
            return this.value;
        }

        @Override
        public int img() {
            return R.mipmap.default_icon_my_account;
        }
    }

    class MyCollection implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_collection;
        }

        @Override
        public String value() {
            return "暂无收藏";
        }
    }

    /**
     * Reuses the collection icon instead of one of its own; its text says there are no questions.
     */
    class MySubject implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_collection;
        }

        @Override
        public String value() {
            return "暂无题目";
        }
    }

    class MyComment implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_comment;
        }

        @Override
        public String value() {
            return "没有任何评论。。";
        }
    }


    class AllPlan implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_plan;
        }

        @Override
        public String value() {
            return "暂无此类计划~";
        }
    }

    class MyPlan implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_plan;
        }

        @Override
        public String value() {
            return "您还没有添加任何计划~";
        }
    }

    class MyDownload implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_download;
        }

        @Override
        public String value() {
            return "报告，暂无下载";
        }
    }

    class MyCoupon implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_coupon;
        }

        @Override
        public String value() {
            return "报告，暂无优惠券";
        }
    }

    class MyMsg implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_msg;
        }

        @Override
        public String value() {
            return "竟然没有消息";
        }
    }

    class MyAccount implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_account;
        }

        @Override
        public String value() {
            return "您还没有消费记录~";
        }
    }

    /**
     * MyOrder, MyCourse, ArticleList, CourseList, SearchCourseList and MySearch all return the
     * course icon, so these states differ only by value().
     */
    class MyOrder implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "暂无订单";
        }
    }

    class MyCourse implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "您还没有购买课程，快去看看吧";
        }
    }

    class ArticleList implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "暂无此类文章~";
        }
    }

    class CourseList implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "暂无此类课程~";
        }
    }

    class SearchCourseList implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "搜索不到该相关课程~";
        }
    }

    class MySearch implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_course;
        }

        @Override
        public String value() {
            return "搜索不到相关";
        }
    }

    /**
     * Fits a filter that matched nothing; the newline separates "nothing found" from the hint to
     * change the filter and try again.
     */
    class MyScreen implements ImageBase{

        @Override
        public int img() {
            return R.mipmap.default_icon_my_screen;
        }

        @Override
        public String value() {
            return "报告，没有找到相关内容\n重新筛选试试~";
        }
    }
}
