/*
 * Binds stored DbMessage notifications into a BaseQuickAdapter list. Each row gets the title, push
 * time and content, plus an unread marker taken from the message's read state.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.ReadState;
import com.zaltavan.dratatro.entity.dbEntity.DbMessage;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class MyMessageNotifyAdapter extends BaseQuickAdapter<DbMessage, BaseViewHolder> {

    public MyMessageNotifyAdapter(List<DbMessage> datas) {
        super(R.layout.item_listview_message_notification, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbMessage item) {
        // The setters chain on the holder. Push date and time are joined with a space before
        // getValidString. The warning image is visible only while ReadState.isRead returns false
        // for the stored read state.
        helper.setText(R.id.tv_message_notification_title,
                StringUtil.getValidString(item.getTitle()))
                .setText(R.id.tv_message_notification_time,
                        StringUtil.getValidString(item.getPushDate() + " " + item.getPushTime()))
                .setText(R.id.tv_message_notification_content,
                        StringUtil.getValidString(item.getContent()))
                .setVisible(R.id.fl_message_warning_image,
                        !ReadState.isRead(item.getReadState()));
    }
}
