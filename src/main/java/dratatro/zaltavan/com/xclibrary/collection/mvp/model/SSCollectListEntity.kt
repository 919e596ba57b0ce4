package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * The single group of collected SS questions.
 */
class SSCollectListEntity {
    var title = ""
    var questionNum = 0
}
