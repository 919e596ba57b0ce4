/*
 * Sells VIP packages. getData asks for the diamond balance, the user's VIP state and the package
 * list, and preselects the recommended package once the list arrives. select keeps mSelected, each
 * VIPEntity.ResultBean's click flag and the price tip in step, so the adapter highlight and the
 * order agree. The submit view builds an order for the selected package and hands it to placeOrder
 * of MinePayActivity. The three payment rows switch the choice through choosePay, and all clicks
 * run through the single onClick switch.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineUpVipAdapter;
import com.zaltavan.dratatro.entity.MyVipEntity;
import com.zaltavan.dratatro.entity.RqPlaceOrderEntityV2;
import com.zaltavan.dratatro.entity.VIPEntity;
import com.zaltavan.dratatro.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import dratatro.zaltavan.com.xclibrary.aacp.utils.MyDataHelper;

/**
 * 升级VIP：选择VIP套餐和支付方式（钻石、微信、支付宝）后下单支付
 */
public class MineUpVipActivity extends MinePayActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_rechange_zuan)
    TextView tvRechangeZuan;
    @BindView(R.id.tv_rechange_tip)
    TextView tvRechangeTip;
    @BindView(R.id.cb_rechangr_zuan)
    CheckBox cbRechangrZuan;
    @BindView(R.id.ll_rechange_zuan)
    LinearLayout llRechangeZuan;
    @BindView(R.id.cb_rechangr_wx)
    CheckBox cbRechangrWx;
    @BindView(R.id.ll_rechange_wx)
    LinearLayout llRechangeWx;
    @BindView(R.id.cb_rechangr_zfb)
    CheckBox cbRechangrZfb;
    @BindView(R.id.ll_rechange_zfb)
    LinearLayout llRechangeZfb;
    @BindView(R.id.tv_rechange_ok)
    TextView tvRechangeOk;
    @BindView(R.id.tv_vip_introduce)
    TextView tvVipIntroduce;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.lv_vip_vip)
    ListViewForScrollView LvVip;
    @BindView(R.id.tv_rechang_vip_privilege)
    TextView tvRechangeVipPrivilege;

    /**
     * Packages from the server. MineUpVipAdapter is given this list, so it is cleared and refilled
     * in place.
     */
    private final List<VIPEntity.ResultBean> mList = new ArrayList<>();
    private MineUpVipAdapter mAdapter;
    /**
     * 选中的套餐位置，-1 表示未选
     */
    private int mSelected = -1;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineUpVipActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_up_vip;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Only the back arrow, the title and the service entry of the header stay in use; the
        // other three header views are hidden.
        tvHeaderTitle.setText("升级VIP");
        tvHeaderRight.setVisibility(View.GONE);
        ivHeaderTool.setVisibility(View.GONE);
        ivHeaderShare.setVisibility(View.GONE);
        UserEntity userInfo = UserDataUtil.getUserInfo();
        if (userInfo != null && userInfo.getResult() != null) {
            tvVipName.setText(userInfo.getResult().getName());
        }
        ivHeaderLeft.setOnClickListener(this);
        llHeaderKefu.setOnClickListener(this);
        llRechangeWx.setOnClickListener(this);
        llRechangeZfb.setOnClickListener(this);
        llRechangeZuan.setOnClickListener(this);
        tvRechangeOk.setOnClickListener(this);
        tvRechangeVipPrivilege.setOnClickListener(this);
        // Starts on way 1. Ways 1, 2 and 3 go with the wx, zfb and diamond rows, and choosePay
        // receives all three boxes each time.
        choosePay(1, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
        mAdapter = new MineUpVipAdapter(this, mList);
        LvVip.setAdapter(mAdapter);
        // A tapped row goes through select, the same path as the initial pick.
        LvVip.setOnItemClickListener((parent, view, position, id) -> select(position));
    }

    @Override
    public void getData() {
        // The three requests are independent, and each callback updates only its own views.
        getZuan();
        getVipState();
        new HttpUtil().doGet(URLInterface.VIPLISTNEW, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                VIPEntity entity = JsonMananger.jsonToBean(json, VIPEntity.class);
                if (entity != null && entity.getResult() != null) {
                    mList.clear();
                    mList.addAll(entity.getResult());
                    // Picks the first package whose isRecommend is "01", or index 0 when none is.
                    // For example, flags "00", "01", "01" give index 1.
                    int recommend = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if ("01".equals(mList.get(i).getIsRecommend())) {
                            recommend = i;
                            break;
                        }
                    }
                    // select reads mList.get(position), so an empty list must not reach it.
                    if (!mList.isEmpty()) {
                        select(recommend);
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * position must be a valid index into mList. The method marks only that package as clicked,
     * redraws the list and shows its nowPrice divided by 100 with integer division, so 9900 shows
     * as 实付：¥99.
     */
    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setClick(i == position);
        }
        mAdapter.notifyDataSetChanged();
        tvRechangeTip.setText(String.format("实付：¥%s", mList.get(position).getNowPrice() / 100));
    }

    /**
     * 获取申论VIP状态，并缓存到本地
     */
    private void getVipState() {
        // Sent as a PUT request. On success the label tells members from non-members and the
        // result is handed to MyDataHelper. A failure leaves the label as it is in the layout.
        new HttpUtil().doPut(URLInterface.MYVIP, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyVipEntity myVipEntity = JsonMananger.jsonToBean(json, MyVipEntity.class);
                if (myVipEntity != null && myVipEntity.getResult() != null) {
                    tvVipIntroduce.setText(myVipEntity.getResult().isSlVip() ? "您已是VIP会员，续费可延长有效期" : "您还不是VIP会员");
                    MyDataHelper.Companion.vip(myVipEntity.getResult());
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    @Override
    protected void showZuan(int zuanNum) {
        // Prefixes the balance with 钻石余额： in the payment area.
        tvRechangeZuan.setText(String.format("钻石余额：%s", zuanNum));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.ll_header_kefu:
                // Opens the customer service page.
                ServiceActivity.launch(this);
                break;
            case R.id.tv_rechang_vip_privilege:
                // Opens the VIP privilege page.
                MineVipPrivilege.launch(this);
                break;
            case R.id.ll_rechange_wx:
                choosePay(1, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.ll_rechange_zfb:
                choosePay(2, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.ll_rechange_zuan:
                choosePay(3, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.tv_rechange_ok:
                // No order is placed until a package is selected, and a package can only be
                // selected after the list has loaded.
                if (mSelected < 0) {
                    ToastUtil.showShortToast(this, "请选择VIP套餐");
                    return;
                }
                // Order type 04 with balanceNum fixed at "1". relevanceId carries the chosen
                // package's sysId.
                RqPlaceOrderEntityV2 order = new RqPlaceOrderEntityV2();
                order.setOrderType("04");
                order.setBalanceNum("1");
                order.setTerminal("android");
                order.setRelevanceId(mList.get(mSelected).getSysId());
                placeOrder(order);
                break;
            default:
                break;
        }
    }
}
