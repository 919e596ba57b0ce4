package dratatro.zaltavan.com.xclibrary.course.mvp.model

/**
 * One course category tab.
 */
class XCCourseTitleEntity {
    var classify_name = ""
    var sysId: String? = null
}
