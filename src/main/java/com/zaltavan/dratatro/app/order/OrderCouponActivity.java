/*
 * Coupon list screen with two modes, chosen from the launch extras. When a non-empty coupon list
 * is passed, the screen shows it, and a tap on a usable coupon posts its discount amount and id
 * through the event bus and closes the screen. Otherwise it fetches the user's coupons from the
 * server in one request of up to 100 and only displays them. isOrderDetailComing, set in
 * createActivity, picks the mode for both getData and the click handler. mList is the one list
 * that the adapter and the network callback share.
 */
package com.zaltavan.dratatro.app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.adapter.OrderCouponAdapter;
import com.zaltavan.dratatro.entity.MyCouponListEntity;
import com.zaltavan.dratatro.entity.RqMyCouponListEntity;
import com.zaltavan.dratatro.event.SelectedDiscountEvent;
import com.zaltavan.dratatro.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单优惠券
 * 1. 我的优惠券
 * 2. 选择优惠券
 */
public class OrderCouponActivity extends BaseActivity implements View.OnClickListener {

    private OrderCouponAdapter mOrderCounponAdapter;
    /**
     * The adapter is built over this same list object, so items added to it appear after
     * notifyDataSetChanged; createActivity may replace it with the passed list.
     */
    private ArrayList<MyCouponListEntity.ResultBean> mList = new ArrayList<>();
    private static final String COUPON_LIST = "CouponList";

    @BindView(R.id.fl_common_back)
    FrameLayout ivHeaderLeft;
    @BindView(R.id.tv_common_context)
    TextView tvHeaderTitle;
    @BindView(R.id.lv)
    RecyclerView mlv;
    /**
     * One request asks for up to 100 coupons, and no later page is requested.
     */
    private static final int pageSize = 100;


    @Override
    public int bindLayout() {
        return R.layout.activity_order_coupon;
    }

    /**
     * A null list adds no extras, which starts the screen in fetch mode.
     */
    public static void launch(Activity activity, ArrayList<MyCouponListEntity.ResultBean> list) {
        Intent intent = new Intent(activity, OrderCouponActivity.class);
        if (list != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(COUPON_LIST, list);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * true 从订单详情过来的
     * false 从我的优惠券界加载数据
     */
    private boolean isOrderDetailComing = false;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent != null) {
                ArrayList<MyCouponListEntity.ResultBean> parcelableArrayListExtra = intent.getParcelableArrayListExtra(COUPON_LIST);
                // mList is replaced by whatever was passed; an empty passed list keeps fetch mode,
                // and fetched coupons are then appended to it.
                mList = parcelableArrayListExtra;
                if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
                    isOrderDetailComing = true;
                }
            }
        }
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("优惠券");
        ivHeaderLeft.setOnClickListener(this);
        ViewUtil.setRecycler(this, mlv);
        // The adapter is created after createActivity, so in selection mode it shows the passed
        // list directly.
        mOrderCounponAdapter = new OrderCouponAdapter(mList);
        mlv.setAdapter(mOrderCounponAdapter);
        mOrderCounponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Covers a launch with extras but no coupon list, where mList is null.
                if (mList == null) {
                    return;
                }
                if (isOrderDetailComing) {
                    MyCouponListEntity.ResultBean resultBean = mList.get(position);
                    String status = resultBean.getStatus();
                    // Status "02" is refused with a toast and keeps the screen open; any other
                    // status can be picked.
                    if ("02".equals(status)) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "不可使用");
                        return;
                    }
                    // The subscriber receives the coupon's subtract amount and id, then this
                    // screen closes.
                    EventBusUtil.post(new SelectedDiscountEvent(resultBean.getSubtractNum(), resultBean.getCouponId()));
                    finish();
                }
            }
        });
    }

    @Override
    public void getData() {
        // Fetch only in list mode, with type "01", no next-page token and the fixed page size.
        if (!isOrderDetailComing) {
            getMyCouponList("01", null, pageSize);
        }
    }

    /**
     * 获取我的优惠券列表
     */
    private void getMyCouponList(String status, String nextPage, int pageSize) {
        // The loading dialog is shown before the request and cancelled in both the success and the
        // failure callback.
        mLoadingDialog.show(this);

        HttpUtil httpUtil = new HttpUtil();
        RqMyCouponListEntity rqMyCouponListEntity = new RqMyCouponListEntity();
        rqMyCouponListEntity.setType(status);
        rqMyCouponListEntity.setNextPage(nextPage);
        rqMyCouponListEntity.setPageSize(pageSize);
        Map<String, String> params = new HashMap<>();
        // The request bean is turned into JSON, Base64-encoded and sent as the single form field
        // "encryptJson".
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMyCouponListEntity).getBytes()));

        httpUtil.doPost("https://www.app-server.example/app/v2/money/coupon/getMyCoupon", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyCouponListEntity resultEntity = JsonMananger.jsonToBean(json, MyCouponListEntity.class);
                if (resultEntity != null) {
                    // A null or empty result only shows a toast; the list is left as it was.
                    if (resultEntity.getResult() == null || resultEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        if (mList != null) {
                            List<MyCouponListEntity.ResultBean> fetchedCoupons = resultEntity.getResult();
                            for (MyCouponListEntity.ResultBean resultBean : fetchedCoupons) {
                                // Every fetched coupon is marked with type "go" before it reaches
                                // the list.
                                resultBean.setType("go");
                            }
                            mList.addAll(fetchedCoupons);
                            if (mOrderCounponAdapter != null) {
                                mOrderCounponAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                // When nothing was loaded, the adapter gets an empty view for "my coupons" instead
                // of a blank list.
                if (mList.size() == 0) {
                    DefaultGraphUtil.MyCoupon myCoupon = new DefaultGraphUtil.MyCoupon();
                    mOrderCounponAdapter.setEmptyView(ViewUtil.getEmptyView(OrderCouponActivity.this, myCoupon));
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure only closes the dialog; the list and the empty view stay unchanged.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_common_back:
                finish();
                break;
        }
    }

}
