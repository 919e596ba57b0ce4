/*
 * A bottom sheet for one payment. onCreateView fills the title and description and routes both
 * payment rows and the confirm button to onClick. onClick keeps the two check boxes exclusive. On
 * confirm it dismisses the sheet and runs placeOrder, which turns the constructor's order fields
 * into JSON, Base64-encodes it and posts it while the caller's loading dialog shows. A parsed
 * answer with a result starts the WeChat or Alipay flow with its order id. A failure or an empty
 * answer only closes the loading dialog.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.OrderEntity;
import com.zaltavan.dratatro.entity.RqPlaceOrderEntityV2;
import com.zaltavan.dratatro.helper.PayHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog to pay for one item with WeChat or Alipay: "立即支付" places the order (orderType,
 * balanceNum, relevanceId, couponId, useGold as given) and hands its order id to PayHelper.
 */
public class PayBottomDialog extends BottomBaseDialog<PayBottomDialog> implements View.OnClickListener {

    private final Activity mActivity;
    private final boolean mUseGold;
    /**
     * The caller's LoadingDialog; this class only shows it before the request and cancels it in
     * both callbacks.
     */
    private final LoadingDialog mLoadingDialog;
    private final int mBalanceNum;
    private final String mOrderType;
    private final String mCouponId;
    private final String mRelevanceId;
    private final String mTitle;
    private final String mDescription;
    /**
     * Assigned in onCreateView, which also installs the click listeners, so onClick always finds
     * them set.
     */
    private CheckBox mCbWx;
    private CheckBox mCbZfb;

    public PayBottomDialog(Activity activity, boolean useGold, LoadingDialog loadingDialog, int balanceNum,
                           String orderType, String couponId, String relevanceId, String title, String description) {
        super(activity);
        mActivity = activity;
        mUseGold = useGold;
        mLoadingDialog = loadingDialog;
        mBalanceNum = balanceNum;
        mOrderType = orderType;
        mCouponId = couponId;
        mRelevanceId = relevanceId;
        mTitle = title;
        mDescription = description;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_pay_bottom, null);
        ((TextView) view.findViewById(R.id.tv_pay_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_pay_description)).setText(mDescription);
        mCbWx = view.findViewById(R.id.cb_pay_wx);
        mCbZfb = view.findViewById(R.id.cb_pay_zfb);
        view.findViewById(R.id.ll_pay_wx).setOnClickListener(this);
        view.findViewById(R.id.ll_pay_zfb).setOnClickListener(this);
        view.findViewById(R.id.tv_pay_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_pay_wx || id == R.id.ll_pay_zfb) {
            // Each row checks its own box and unchecks the other: tapping the Alipay row leaves
            // mCbWx false and mCbZfb true.
            mCbWx.setChecked(id == R.id.ll_pay_wx);
            mCbZfb.setChecked(id == R.id.ll_pay_zfb);
        } else if (id == R.id.tv_pay_ok) {
            dismiss();
            // Only the WeChat box decides the channel: when it is unchecked, including when
            // neither box is checked, placeOrder gets false and the Alipay flow runs.
            placeOrder(mCbWx.isChecked());
        }
    }

    private void placeOrder(final boolean weChat) {
        RqPlaceOrderEntityV2 order = new RqPlaceOrderEntityV2();
        order.setOrderType(mOrderType);
        // The order carries the balance number as a string, and the terminal is always "android".
        order.setBalanceNum(String.valueOf(mBalanceNum));
        order.setTerminal("android");
        order.setRelevanceId(mRelevanceId);
        order.setCouponId(mCouponId);
        order.setUseGold(mUseGold);
        Map<String, String> params = new HashMap<>();
        // The JSON of the order travels Base64-encoded in the encryptJson form field, next to
        // appType "0"; getBytes uses the platform's default charset.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(order).getBytes()));
        params.put("appType", "0");
        mLoadingDialog.show(mActivity);
        new HttpUtil().doPost(URLInterface.PLACE_ORDER_V2, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                OrderEntity entity = JsonMananger.jsonToBean(json, OrderEntity.class);
                // A body that does not parse, or that has no result, ends here: no payment starts
                // and nothing is shown to the user.
                if (entity == null || entity.getResult() == null) {
                    return;
                }
                // weChat was fixed when confirm was pressed, so the callback does not depend on
                // the check boxes of the dismissed sheet.
                if (weChat) {
                    PayHelper.startWeiChatPay(mActivity, entity.getResult().getOrderId());
                } else {
                    PayHelper.startAliPay(mActivity, entity.getResult().getOrderId());
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }
}
