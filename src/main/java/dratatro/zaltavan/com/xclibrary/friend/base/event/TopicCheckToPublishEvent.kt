/*
 * Plain holder for one mutable TopicChoiceEntity, with no behavior of its own.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.event

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity

class TopicCheckToPublishEvent(
    var bean: TopicChoiceEntity
)
