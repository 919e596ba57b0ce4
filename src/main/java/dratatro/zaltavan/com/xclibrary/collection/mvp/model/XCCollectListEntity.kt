package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * A question type with its collected count; typeDTOList holds its sub-types.
 */
class XCCollectListEntity {
    var typeName = ""
    var typeId = 0L
    var questionIdNum = 0
    var typeDTOList: List<XCCollectListEntity>? = null
}
