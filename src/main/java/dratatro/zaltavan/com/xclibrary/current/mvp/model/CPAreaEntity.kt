package dratatro.zaltavan.com.xclibrary.current.mvp.model

/**
 * One area of the filter: its name shown, its value sent.
 */
class CPAreaEntity {
    var dictName = ""
    var dictValue = ""
}
