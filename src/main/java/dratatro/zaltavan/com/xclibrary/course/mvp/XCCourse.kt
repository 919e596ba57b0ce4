/*
 * Groups the view contracts of the course screens. Each nested interface extends MyView and
 * declares the callbacks that receive loaded course, chapter, bargain or title data.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLChapterDirectorEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCouponEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseInfoEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseTitleEntity

interface XCCourse {
    interface SL : MyView {
        fun detailSuccess(data: SLCourseInfoEntity, isOnlyFreshBottom: Boolean)
    }

    interface Chapter : MyView {
        /**
         * These three callbacks take the same types that XCCourseRepository's getCatalogDetail,
         * guessLikeCourse and getCoupon emit.
         */
        fun detailSuccess(data: List<SLChapterDirectorEntity>, isOnlyFreshBottom: Boolean)
        fun guessCourse(data: List<SLCourseListEntity>)
        fun couponFree(data: SLCouponEntity)
    }

    interface Bargain : MyView {
        fun bargainSuccess(data: SLBargainEntity)
    }

    interface Title : MyView {
        fun success(data: List<XCCourseTitleEntity>)
    }


}
