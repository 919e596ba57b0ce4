/*
 * Binds each answer record in a list to a row showing its title, record time, answer situation and
 * an expedite button. The button's look and click behaviour follow the record's status and
 * urgentStatus. Tapping a status-2 record that is not yet expedited posts an AdapterClickEvent on
 * the default EventBus. It then opens OrderDetailActivity for that record.
 */
package com.zaltavan.dratatro.app.shenlun.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.bean.SLRecordListBean;
import com.zaltavan.dratatro.app.shenlun.event.AdapterClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SLRecordListAdapter extends BaseQuickAdapter<SLRecordListBean.ResultBean, BaseViewHolder> {

    public SLRecordListAdapter(List<SLRecordListBean.ResultBean> data) {
        super(R.layout.item_lv_xc_zhenti, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SLRecordListBean.ResultBean data) {

        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        final SuperTextView quickBtn = helper.getView(R.id.quick_btn);
        TextView tv_click = (TextView) helper.getView(R.id.tv_click);
        tv_click.setText(data.getGmtRecord());

        // Any situation beginning with 已批改 is shown as just 已批改, and every other situation is
        // shown in full.
        if (data.getAnswerSituation().startsWith("已批改")) {
            tv_type.setText("已批改");
        } else {
            tv_type.setText(data.getAnswerSituation());
        }

        tv_type.setVisibility(View.VISIBLE);
        int status = data.getStatus();
        // Rows are recycled, so the previous record's listener is dropped first. Setting a
        // listener makes a view clickable again, so only the not-yet-expedited branch ends up
        // clickable.
        quickBtn.setOnClickListener(null);
        quickBtn.setClickable(false);
        if (status == 2) {
            quickBtn.setVisibility(View.VISIBLE);
            int urgentStatus = data.getUrgentStatus();
            if (urgentStatus == 1) {//已加急
                quickBtn.setText("已加急");
                quickBtn.setSolid(Color.parseColor("#06C2C3"));
                quickBtn.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                final long questionRecordId = data.getRecordId();
                final int questionRecordType = data.getType();
                quickBtn.setText("去加急");
                quickBtn.setSolid(Color.parseColor("#FFFFFF"));
                quickBtn.setTextColor(Color.parseColor("#06C2C3"));
                quickBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is repeated at click time because the record may have changed
                        // since binding. The event carries the row's current layout position.
                        if (data.getUrgentStatus() != 1) {

                            EventBus.getDefault().post(new AdapterClickEvent(true, helper.getLayoutPosition()));

                            // mContext must be an Activity for this cast. The record id is passed
                            // as text, and the type is prefixed with 0, so type 3 is passed as
                            // "03".
                            OrderDetailActivity.launch((Activity) mContext,
                                    questionRecordId + "", "10",
                                    "0" + questionRecordType);
                        }
                    }
                });
            }
        } else if (status == 3 || status == 4) {
            // For status 3 or 4 the button shows only when the record is already expedited, and it
            // stays unclickable.
            if (data.getUrgentStatus() == 1) {//已加急
                quickBtn.setVisibility(View.VISIBLE);
                quickBtn.setText("已加急");
                quickBtn.setSolid(Color.parseColor("#06C2C3"));
                quickBtn.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                quickBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            // Any other status hides the button but keeps its space, because INVISIBLE does not
            // remove it from the layout.
            quickBtn.setVisibility(View.INVISIBLE);
        }
        tv_title.setText(data.getTitle());
    }
}
