/*
 * Carries the parameters of a paged list query: a type, an optional classify id, a next-page
 * cursor and a sort code, with pageSize always starting at 20. Each constructor sets a different
 * subset of these, and any field it skips keeps its default of null.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.model

//查询分页构造方法
class XCBasePostBean {
    var pageSize = 20

    var type: String

    var nextPage: String? = null

    var sort: Int? = null

    var classifyId: String? = null

    constructor(type: String, classifyId: String?, nextPage: String, sort: Int) {
        this.type = type
        this.classifyId = classifyId
        this.nextPage = nextPage
        this.sort = sort
    }

    constructor(type: String) {
        this.type = type
    }

    constructor(type: String, classifyId: String) {
        this.type = type
        this.classifyId = classifyId
    }

    /**
     * This is the only constructor that takes no type, so it sets type to an empty string to
     * satisfy the non-null property.
     */
    constructor(nextPage: String?, sort: Int?) {
        this.type = ""
        this.nextPage = nextPage
        this.sort = sort
    }
}
