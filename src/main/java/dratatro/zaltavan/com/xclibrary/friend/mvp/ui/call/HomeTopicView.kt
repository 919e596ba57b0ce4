/*
 * Three separate success callbacks for a topic home screen, each with its own loaded data: a
 * FriendSayRvEntity list, a TopicChoiceEntity list and one TopicCheckEntity.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicCheckEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity

interface HomeTopicView :MyView{
    fun getFriendSaySuccess(data: List<FriendSayRvEntity>)
    fun getTopicChoiceSuccess(data: List<TopicChoiceEntity>)
    fun getTopicCheckSuccess(data: TopicCheckEntity)
}
