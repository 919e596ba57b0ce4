/*
 * Callback for a topic detail screen that receives the loaded TopicDetailEntity.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicDetailEntity

interface TopicDeatilView: MyView {
    fun TopicDetailSuccess(data: TopicDetailEntity)
}
