package dratatro.zaltavan.com.xclibrary.mycourse.mvp.model

import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity

/**
 * A course of the user is the course bean of the group booking.
 */
typealias MyCourseEntity = PinTuanEntity.CourseListDatabeansBean
