package com.zaltavan.dratatro.app.mine.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.ReadState;
import com.zaltavan.dratatro.entity.dbEntity.DbMessage;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class MyMessageWarningAdapter extends BaseQuickAdapter<DbMessage, BaseViewHolder> {

    public MyMessageWarningAdapter(List<DbMessage> listBean) {
        super(R.layout.item_listview_message, listBean);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DbMessage recordsBean) {
        // Types "08" and "09" get a grey "作者" prefix before a title checked by getValidString.
        // Other types render the raw title as HTML. The image frame shows only while the message
        // is unread.
        baseViewHolder.setText(R.id.tv_message_warning_title, "08".equals(recordsBean.getType()) || "09".equals(recordsBean.getType()) ?
                Html.fromHtml("<font color='#989898'>作者 </font>" + StringUtil.getValidString(recordsBean.getTitle())) : Html.fromHtml(recordsBean.getTitle()))
                .setText(R.id.tv_message_warning_time, StringUtil.getValidString(recordsBean.getPushDate() + " " + recordsBean.getPushTime()))
                .setText(R.id.tv_message_warning_content, StringUtil.getValidString(recordsBean.getContent()))
                .setVisible(R.id.fl_message_warning_image, !ReadState.isRead(recordsBean.getReadState()));
    }
}
