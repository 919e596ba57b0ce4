/*
 * Binds one message row: sender avatar via ImageUtil, name, time and text, plus an unread marker.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CentreMessageEntity

class CentreMessageAdapter : BaseQuickAdapter<CentreMessageEntity, BaseViewHolder> {

    constructor() : super(R.layout.fd_item_centre_message)

    override fun convert(helper: BaseViewHolder, item: CentreMessageEntity) {
        ImageUtil.setFdUserImg(mContext, item.userImg, helper.getView(R.id.ivUserHead))
        helper.setText(R.id.tvUserName, item.userName)
                .setText(R.id.tvDate, item.messageTime)
                .setText(R.id.tvConetnt, item.text)
                .setVisible(R.id.ivMsgState, item.whetherToRead == 0)
    }
}
