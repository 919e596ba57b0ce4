/*
 * Declares the success callbacks a collection screen receives for loaded lists and deletions, with
 * a nested contract for subject lists.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLArticleListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SSCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectListEntity

interface XCCollectionView : MyView {

    fun XcSuccess(data: List<XCCollectListEntity>)

    fun SsSuccess(data: SSCollectListEntity)

    fun ArticleSuccess(data: List<SLArticleListEntity>)

    fun deleteSuccess()

    /**
     * A separate contract with its own deleteSuccess, so implementers need not handle the list
     * callbacks above.
     */
    interface SL : MyView {
        fun subjectSuccess(data: List<SLSubjectEntity>)

        fun deleteSuccess()
    }

}
