package dratatro.zaltavan.com.xclibrary.course.mvp

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainMyEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCreatorDetailEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLFriendHelpEntity

/**
 * @描述 视图
 *
 **/
interface SLBargainView : MyView {

    /**
     * 刷新我的砍价
     */
    fun bargainMySuccess(data: SLBargainMyEntity)

    /**
     * 刷新倒计时结束，让用户重新获取一遍第二个接口
     */
    fun onComplete()

    /**
     * 成员详情
     */
    fun creatorDetailSuccess(data: SLCreatorDetailEntity)

    /**
     * 好友砍价
     */
    fun friendHelpSuccess(data: SLFriendHelpEntity)
}
