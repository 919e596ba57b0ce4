/*
 * Fills each row of the special-practice list from one SLPracticeListBean.ResultBean, showing its
 * title and answer count and a status label.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.bean.SLPracticeListBean;

import java.util.List;

public class SLPracticeListAdapter extends BaseQuickAdapter<SLPracticeListBean.ResultBean,BaseViewHolder>{

    public SLPracticeListAdapter(List<SLPracticeListBean.ResultBean> data) {
        super(R.layout.item_lv_sl_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SLPracticeListBean.ResultBean item) {
        // The label text is always the same; only its visibility changes, and it is shown only
        // when status equals 3. A title that TUtils.isValue rejects is shown as an empty string.
        helper.setVisible(R.id.tv_type,item.getStatus() == 3)
                .setText(R.id.tv_title, TUtils.isValue(item.getTitle()) ? item.getTitle() : "")
                .setText(R.id.tv_click, item.getAnswerCount()+"")
                .setText(R.id.tv_type,"已批改");
    }
}
