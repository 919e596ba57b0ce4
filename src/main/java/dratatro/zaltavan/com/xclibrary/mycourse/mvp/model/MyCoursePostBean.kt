package dratatro.zaltavan.com.xclibrary.mycourse.mvp.model

/**
 * The page request of the user's courses: the course type, the cursor and its sort.
 */
class MyCoursePostBean(var type: Int, var nextPage: String?, var sort: Int)
