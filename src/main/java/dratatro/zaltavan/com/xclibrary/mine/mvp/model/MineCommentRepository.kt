/*
 * Repository for the user's own comments: it loads the list and deletes by id through either the
 * old or the current endpoint. Each call creates the CommonApi service through the repository
 * manager and maps the response to its result field.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class MineCommentRepository(private var mManager: IRepositoryManager) : IModel {

    //我的评论列表
    fun getCommentList(lastId: String): Observable<List<CommentsDTOList>> {
        // lastId is passed to the list endpoint unchanged.
        return mManager.createRetrofitService(CommonApi::class.java)
            .getCommentList(lastId)
            .map { it.result }

    }

    //删除评论（旧接口）
    fun deleteCommentOld(commentId: String): Observable<String> {
        // Both delete calls take the same comment id and return the result as a String; the caller
        // chooses which endpoint to use.
        return mManager.createRetrofitService(CommonApi::class.java)
            .deleteCommentOld(commentId)
            .map { it.result }

    }

    //删除评论
    fun deleteComment(commentId: String): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .deleteComment(commentId)
            .map { it.result }
    }

    override fun onDestroy() {

    }
}
