/*
 * Shows account transaction rows in a BaseQuickAdapter list. Each row holds the explanation text,
 * the date and time joined by a space, and a signed amount whose color depends on the operation
 * sign.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.AccountDetailEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class MyAccountDetailAdapter extends BaseQuickAdapter<AccountDetailEntity.ResultBean, BaseViewHolder> {

    public MyAccountDetailAdapter(List<AccountDetailEntity.ResultBean> datas) {
        super(R.layout.item_listview_accountdetail, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailEntity.ResultBean item) {
        TextView tv_account_info = helper.getView(R.id.tv_account_info);
        TextView tv_account_time = helper.getView(R.id.tv_account_time);
        TextView tv_account_money = helper.getView(R.id.tv_account_money);
        // The sign from getOperate is put in front of the amount, so "-" and 20 give "-20".
        String money = item.getOperate() + item.getAccountMoney();

        tv_account_info.setText(StringUtil.getValidString(item.getOperateExplain()));
        tv_account_time.setText(item.getCreateDate() + " " + item.getCreateTime());
        if (!TextUtils.isEmpty(money)) {
            // Only a "-" operation keeps the default text color; any other sign, such as "+"
            // giving "+20", is wrapped in a red font tag and parsed with fromHtml.
            if ("-".equals(item.getOperate())) {
                tv_account_money.setText(Html.fromHtml(money));
            } else {
                tv_account_money.setText(Html.fromHtml("<font color='#e03f30'>" + money + "</font>"));
            }
        }
    }
}
