/*
 * Binds each mock exam list entry to a row with BaseQuickAdapter, which calls convert once per
 * visible item. A row shows the exam name, a participant-count line and a status label. The label
 * is hidden for status 5. Otherwise status 2, 3 or 4 maps to its own text, and any other code
 * shows 已报名. A separate private helper maps a wider set of status codes to text.
 */
package com.zaltavan.dratatro.app.mock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MockListEntity;

import java.util.List;

public class MockListAdapter extends BaseQuickAdapter<MockListEntity.ResultBean, BaseViewHolder> {
    public MockListAdapter(List<MockListEntity.ResultBean> datas) {
        super(R.layout.item_listview_mock_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MockListEntity.ResultBean resultBean) {
        // %s formats whatever getApplyNum returns through its string form, so 12 becomes 已有12人参与.
        String applyNumText = String.format("已有%s人参与", resultBean.getApplyNum());
        // True only for status 5, which hides the status label in the next line.
        boolean status = resultBean.getStatus() == 5;
        holder.setVisible(R.id.tv_article_type, !status);
        // For example, status 3 gives 已批改, while status 0 or 5 falls through to 已报名 (status 5 is
        // set but hidden).
        String stutus = resultBean.getStatus() == 2 ? "待批改" : resultBean.getStatus() == 3 ? "已批改" : resultBean.getStatus() == 4 ? "待修改" : "已报名";
        holder.setText(R.id.tv_article_title, resultBean.getMockName())
                .setText(R.id.tv_article_click, applyNumText)
                .setText(R.id.tv_article_type, stutus);
    }

    /**
     * Defaults to 未报名 for 5 and any unlisted code. Case 3 returns HTML font markup with the score,
     * so its caller must render it as HTML. The switch unboxes status, so a null status throws
     * NullPointerException.
     */
    private String getMockStateString(MockListEntity.ResultBean resultBean, Integer status) {
        String stringStatus = "未报名";
        switch (status) {
            case 0:
                stringStatus = "未作答";
                break;
            case 1:
                stringStatus = "未提交";
                break;
            case 2:
                stringStatus = "待批改";
                break;
            case 3:
                stringStatus = String.format("<font color='#ce3b3b'>已批改，得分：%s分</font>", resultBean.getScore());
                break;
            case 4:
                stringStatus = "待修改";
                break;
            case 6:
                stringStatus = "待开考";
                break;
            default:
                break;
        }
        return stringStatus;
    }
}
