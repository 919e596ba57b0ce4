/*
 * Gives presenters one Observable method per friend-circle request to the CommonApi Retrofit
 * service. Each method fetches the service from the IRepositoryManager, passes its arguments
 * through unchanged, and maps the response wrapper to its result field, so subscribers receive
 * only the payload. Service errors pass through map untouched, while a null result surfaces as a
 * NullPointerException error because RxJava 2 rejects null items. No state is kept between calls.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

/**
 * Only the manager is stored; the CommonApi service is requested from it again inside every
 * method.
 */
class FriendSayRepository (private val mManager: IRepositoryManager):IModel{
    /**
     * Nothing to release, as the repository holds no subscriptions or cached data.
     */
    override fun onDestroy() {

    }


    /**
     * 获取朋友说的动态
     */
    fun getFirendSay(quType:String,lastId:Long?,userId:String?):Observable<MutableList<FriendSayRvEntity>>{
        // lastId is forwarded as is, so a null value reaches the service unchanged.
        return mManager.createRetrofitService(CommonApi::class.java).getFirendSay(quType,lastId,userId)
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * Int overload calling a separate service method; a non-null Int argument selects this one,
     * and it cannot send null.
     */
    fun getFirendSay(quType:String,lastId:Int,userId:String?):Observable<MutableList<FriendSayRvEntity>>{
        return mManager.createRetrofitService(CommonApi::class.java).getFirendSay(quType,lastId,userId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * Like the other String-returning calls, the emitted value is whatever the server put in
     * result.
     */
    fun deleteDraft(dynamicId:Long):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).deleteDraft(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 我的动态
     */
    fun getUserDynamic(userId:String):Observable<FriendCentreHeadEntity>{
        return mManager.createRetrofitService(CommonApi::class.java).getUserDynamic(userId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 获取关注粉丝
     */
    fun getUserFansFollow(userId:String,foType:String,lastId: Long?):Observable<MutableList<FriendFollowEntity>>{
        // All three arguments go to the service unchecked, lastId possibly null.
        return mManager.createRetrofitService(CommonApi::class.java).getUserFansFollow(userId,foType,lastId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 新增关注
     */
    fun addFollow(userId:String):Observable<String>{
        // Unlike deleteFollow, which sends the bare id, the id is wrapped in a
        // FriendCommonPushBean before being sent.
        val bean = FriendCommonPushBean(userId)
        return mManager.createRetrofitService(CommonApi::class.java).addFollow(bean)
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 取消关注
     */
    fun deleteFollow(userId:String):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).deleteFollow(userId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     *点赞
     */
    fun addLikes(dynamicId:Long):Observable<String>{
        // addLikes and addPraise take the same id but call different service methods, as do
        // deleteLikes and deletePraise.
        return mManager.createRetrofitService(CommonApi::class.java).addLikes(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     *点赞
     */
    fun addPraise(dynamicId:Long):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).addPraise(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 取消点赞
     */
    fun deleteLikes(dynamicId:Long):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).deleteLikes(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 取消 赞
     */
    fun deletePraise(dynamicId:Long):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).deletePraise(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }


    /**
     * 消息中心
     */
    fun centreMes(userId:String,lastId:Long?):Observable<MutableList<CentreMessageEntity>>{
        return mManager.createRetrofitService(CommonApi::class.java).centreMes(userId,lastId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 评论详情
     */
    fun commentDetail(commentId:Long):Observable<DynamicDetailEntity.CommentAllOutVOListBeanX>{
        // Emits the nested comment type of DynamicDetailEntity rather than a whole detail entity.
        return mManager.createRetrofitService(CommonApi::class.java).commentDetail(commentId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 动态详情
     */
    fun dynamicDetail(dynamicId:Long):Observable<DynamicDetailEntity>{
        return mManager.createRetrofitService(CommonApi::class.java).dynamicDetail(dynamicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 评论
     */
    fun pubshComment(t:PushCommentBean):Observable<String>{
        // The comment body is built by the caller and sent as given.
        return   mManager.createRetrofitService(CommonApi::class.java).pubshComment(t)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 我的评论
     */
    fun myComments(lastId:Long?):Observable<MutableList<DynamicCommentEntity>>{
        // The first argument is fixed to "06", so callers only control the paging lastId.
        return mManager.createRetrofitService(CommonApi::class.java).myComments("06",lastId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId:Long):Observable<String>{
        return mManager.createRetrofitService(CommonApi::class.java).deleteComment(commentId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * 热点话题
     */
    fun getTopic():Observable<MutableList<TopicChoiceEntity>>{
        // getTopic emits a list of topic entries, while getTopicList emits one TopicCheckEntity.
        return mManager.createRetrofitService(CommonApi::class.java).getTopic()
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 荐友话题
     */
    fun getTopicList():Observable<TopicCheckEntity>{
        return mManager.createRetrofitService(CommonApi::class.java).getTopicList()
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 查找话题
     */
    fun queryTopic(topicName:String):Observable<MutableList<TopicChoiceEntity>>{
        // topicName is sent unchanged; an empty string is not filtered here.
        return mManager.createRetrofitService(CommonApi::class.java).queryTopic(topicName)
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 精选荐友
     */
    fun getChoiceTopic():Observable<MutableList<FriendSayRvEntity>>{
        return mManager.createRetrofitService(CommonApi::class.java).getChoiceTopic()
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 话题详情
     */
    fun getTopicDetail(type:String, topicId:String):Observable<TopicDetailEntity>{
        // Both type and topicId are required non-null strings, forwarded in this order.
        return mManager.createRetrofitService(CommonApi::class.java).getTopicDetail(type, topicId)
                .map { tBaseResponse -> tBaseResponse.result}
    }

    /**
     * Takes no arguments; the reward list comes entirely from the service.
     */
    fun getRewardList():Observable<MutableList<RewardListEntity>>{
        return mManager.createRetrofitService(CommonApi::class.java).getRewardList()
                .map { tBaseResponse -> tBaseResponse.result}
    }
    /**
     * 打赏
     */
    fun putReward(data:RewardBean):Observable<String>{
        // The RewardBean is sent as given and only the result string comes back.
        return mManager.createRetrofitService(CommonApi::class.java).putReward(data)
                .map { tBaseResponse -> tBaseResponse.result}
    }

}
