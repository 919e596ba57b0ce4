/*
 * Lets the user pick a correction coupon bag for the relation passed in by launch and then start
 * an order for it. launch stores the relation id, relation type and goods type as intent extras,
 * and initView reads them back, sets the header and coupon-type label and wires the clicks.
 * getData posts them to the order submit endpoint and fills the grid with the returned coupon
 * bags. Selecting a bag sets the shown price and mTotalGoodsNum, which toPay hands to
 * OrderDetailActivity once the CheckLoginAspect advice proceeds. The activity stays on the event
 * bus from initView to onDestroy and finishes on a PayEvent.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.adapter.SLCorrectingOrderChoseGridViewAdapter;
import com.zaltavan.dratatro.app.shenlun.bean.SLOrderInfoEntity;
import com.zaltavan.dratatro.entity.MyVipEntity;
import com.zaltavan.dratatro.event.SelectedDiscountEvent;
import com.zaltavan.dratatro.utils.EventBusUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.correct.mvp.model.CorrectingOrderChoseBean;

/**
 * 申论批改券选择页面
 */

public class SLCorrectingOrderChoseActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Static join-point descriptions for toPay and toKefu, filled once by ajc$preClinit during class
   * initialisation, before any instance can call Factory.makeJP with them.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  /**
   * Extra keys shared by launch, which writes them, and initView, which reads them; renaming one
   * side alone leaves the fields null.
   */
  private static final String RELATION_ID = "RELATION_ID";
  private static final String RELATION_TYPE = "RELATION_TYPE";
  private static final String GOODS_TYPE = "GOODS_TYPE";
  @BindView(R.id.iv_header_left)
  ImageView ivHeaderLeft;
  @BindView(R.id.tv_header_title)
  TextView tvHeaderTitle;
  @BindView(R.id.ll_header_kefu)
  LinearLayout mLlKefu;


  @BindView(R.id.shenlun_correcting_order_chose_money_tv)
  TextView mTvPayMoney;
  @BindView(R.id.shenlun_correcting_order_chose_btn_pay_tv)
  TextView mBtnPay;
  @BindView(R.id.shenlun_correcting_order_chose_gridview)
  GridView mGridView;
  @BindView(R.id.shenlun_correcting_order_chose_type)
  TextView mTypeView;

  /**
   * Coupon bags from the last successful submit response; it stays null until then, and the grid's
   * item listener indexes into it.
   */
  List<SLOrderInfoEntity.ResultBean.CouponItem> mList;
  /**
   * Count of the selected bag minus one, passed to OrderDetailActivity; for example, a bag with
   * count 5 gives 4. It stays 0 while nothing is selected.
   */
  int mTotalGoodsNum = 0;
  HttpUtil httpUtil = new HttpUtil();
  /**
   * Decides whether a selected bag shows its VIP price or its regular price.
   */
  boolean isVip = false;
  float totalPrice = 0;
  private String relationId;
  private String relationType;
  private String goodsType;

  static {
    // Runs before any instance exists, so ajc$tjp_0 and ajc$tjp_1 are set by the time toPay or
    // toKefu builds a join point.
    ajc$preClinit();
  }

  // 登录检查切面所用的连接点信息
  private static void ajc$preClinit() {
    Factory factory = new Factory("SLCorrectingOrderChoseActivity.java", SLCorrectingOrderChoseActivity.class);
    // Describes toPay as a no-argument void method-execution join point; ajc$tjp_1 below does the
    // same for toKefu.
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toPay",
            "com.zaltavan.dratatro.app.shenlun.Correction.SLCorrectingOrderChoseActivity", "", "", "", "void"), 258);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toKefu",
            "com.zaltavan.dratatro.app.shenlun.Correction.SLCorrectingOrderChoseActivity", "", "", "", "void"), 272);
  }

  /**
   * relationType must not be null, because initView calls endsWith on it without a check.
   */
  public static void launch(Activity mContext, String relationId, String relationType, String goodsType) {
    Intent mIntent = new Intent(mContext, SLCorrectingOrderChoseActivity.class);
    mIntent.putExtra(RELATION_ID, relationId);
    mIntent.putExtra(RELATION_TYPE, relationType);
    mIntent.putExtra(GOODS_TYPE, goodsType);
    mContext.startActivity(mIntent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView, so a destroyed activity no longer receives
    // PayEvent.
    EventBusUtil.unRegister(this);
  }

  /**
   * Created only when the response holds at least one bag; the item listener uses it to mark the
   * selection.
   */
  SLCorrectingOrderChoseGridViewAdapter mAdapter;

  @Override
  public int bindLayout() {
    return R.layout.activity_shenlun_correcting_order_chose;
  }

  @Override
  public void initView() {
    // Registering here lets onPayEvent receive a PayEvent for as long as the activity is shown.
    EventBusUtil.register(this);
    Intent intent = getIntent();
    if (intent != null) {
      relationId = intent.getStringExtra(RELATION_ID);
      relationType = intent.getStringExtra(RELATION_TYPE);
      goodsType = intent.getStringExtra(GOODS_TYPE);
    }
    tvHeaderTitle.setText("批改券");

    mLlKefu.setVisibility(View.VISIBLE);
    ivHeaderLeft.setOnClickListener(this);
    mLlKefu.setOnClickListener(this);
    mBtnPay.setOnClickListener(this);

    // The label comes from the suffix of relationType, tested in the order ORDER_TYPE_02
    // (small-essay special coupon), ORDER_TYPE_07 (large-essay special coupon), ORDER_TYPE_03
    // (full-paper coupon); when none match, the label is empty.
    String typeName = relationType.endsWith(APPConstant.ORDER_TYPE_02) ? "专项批改券(小作文)" :
        (relationType.endsWith(APPConstant.ORDER_TYPE_07) ? "专项批改券(大作文)" :
            (relationType.endsWith(APPConstant.ORDER_TYPE_03) ? "整卷批改券" : ""));
    mTypeView.setText(typeName);
  }

  @Override
  public void getData() {
    // The price reads "0" until a bag is selected, and toPay sends this text as the price.
    mTvPayMoney.setText("0");
    // 获取用户是否VIP
    httpUtil.doPut("https://www.appserver.example/circle/api/dynamic/user/status", new JsonCallBack() {

      @Override
      public void onSuccess(String result) {
        dismissLodingDialog();
        MyVipEntity bean = JsonMananger.jsonToBean(result, MyVipEntity.class);
      }

      @Override
      public void onFailed(Exception e) {
        ToastUtil.showShortToast(SLCorrectingOrderChoseActivity.this, "无法获取VIP信息");
        dismissLodingDialog();
      }

    });

    // The request body is this bean with appType "01", serialised to JSON, Base64-encoded and sent
    // as the single form field encryptJson.
    CorrectingOrderChoseBean mBean = new CorrectingOrderChoseBean();
    mBean.setRelationId(relationId);
    mBean.setRelationType(relationType);
    mBean.setGoodsType(goodsType);
    mBean.setAppType("01");

    Map<String, String> map = new HashMap<>();
    map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(mBean).getBytes()));
    showLodingDialog();
    httpUtil.doPost("https://www.appserver.example/app/v2/money/order/toSubmit", map, new JsonCallBack() {

      @Override
      public void onSuccess(String result) {
        dismissLodingDialog();
        SLOrderInfoEntity resultBean = JsonMananger.jsonToBean(result, SLOrderInfoEntity.class);
        // Only status 200 is handled; any other status leaves the grid empty with no message.
        if (resultBean.getStatus() == 200) {

          mList = resultBean.getResult().getRelationData().getHstCorrectCouponBagList();
          if (mList.size() > 0) {
            mAdapter = new SLCorrectingOrderChoseGridViewAdapter(SLCorrectingOrderChoseActivity.this, mList);
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position past the list, so mList.get cannot go out of range.
                if (position < mList.size()) {
                  if (isVip) {
                    mTvPayMoney.setText(mList.get(position).getVipPrice());
                  } else {
                    mTvPayMoney.setText(mList.get(position).getPrice());
                  }
                  // For example, selecting a bag whose count is 3 sets mTotalGoodsNum to 2.
                  mTotalGoodsNum = mList.get(position).getCount() - 1;
                  // Records the selected position and then notifies the adapter, so the grid
                  // redraws the highlight on the new item.
                  mAdapter.setSelectPosition(position);
                  mAdapter.notifyDataSetChanged();
                }
              }
            });

            // 模拟点击第二个
            if (mList.size() > 1) {
              new Handler().postDelayed(new Runnable() {
                public void run() {
                  mGridView.performItemClick(mGridView.getChildAt(1), 1,
                      mGridView.getItemIdAtPosition(1));
                }
              }, 100);
            }
          } else {
            // An empty bag list shows a toast, and no listener or adapter is set.
            ToastUtil.showShortToast(SLCorrectingOrderChoseActivity.this, "没有套餐数据");
          }
        }
      }

      @Override
      public void onFailed(Exception e) {
        // On failure the dialog is dismissed with no message, and the grid stays empty.
        dismissLodingDialog();
      }

    });
  }

  @Override
  public void createActivity(Bundle savedInstanceState) {

  }

  @Override
  public void onClick(View v) {
    // Dispatches the three clicks wired in initView: back finishes the activity, pay goes through
    // toPay, and the service header goes through toKefu.
    switch (v.getId()) {
      case R.id.iv_header_left:
        finish();
        break;
      case R.id.shenlun_correcting_order_chose_btn_pay_tv:
        toPay();
        break;
      case R.id.ll_header_kefu:
        toKefu();
        break;
    }
  }

  /**
   * 点击支付
   */
  private void toPay() {
    // Builds the join point for this call and passes a closure holding this and the join point to
    // CheckLoginAspect.weaveJoinPoint; toPay_aroundBody0 runs only if the advice proceeds through
    // that closure.
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
      CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
      Object[] args = {this, point};
      aspect.weaveJoinPoint(new SLCorrectingOrderChoseActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any Throwable from the advice is rethrown unchanged, with no wrapping.
      throw rethrow$(throwable);
    }
  }

  /**
   * The real pay body: an empty relation id or relation type shows a toast and stops. Otherwise it
   * opens OrderDetailActivity with goods kind "01", mTotalGoodsNum, the shown price text and true;
   * for example, a count of 4 and a price of "99".
   */
  static final void toPay_aroundBody0(SLCorrectingOrderChoseActivity activity, JoinPoint point) {
    String price = activity.mTvPayMoney.getText().toString().trim();
    if (activity.relationId.length() == 0) {
      ToastUtil.showShortToast(activity, "未获取到id");
      return;
    }
    if (activity.relationType.length() == 0) {
      ToastUtil.showShortToast(activity, "未获取到类型");
      return;
    }
    OrderDetailActivity.launch(activity, activity.relationId, activity.relationType, "01", activity.mTotalGoodsNum,
        price, true);
  }

  /**
   * 点击客服
   */
  private void toKefu() {
    // Same path as toPay: toKefu_aroundBody2 runs only when the CheckLoginAspect advice proceeds
    // through the closure.
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
      CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
      Object[] args = {this, point};
      aspect.weaveJoinPoint(new SLCorrectingOrderChoseActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  static final void toKefu_aroundBody2(SLCorrectingOrderChoseActivity activity, JoinPoint point) {
    ServiceActivity.launch(activity);
  }

  @Subscribe
  public void onEventMainThread(SelectedDiscountEvent event) {
  }

  @Subscribe
  public void onPayEvent(PayEvent event) {
    // Closes the chooser once a payment event is posted while the activity is registered.
    finish();
  }

  // 不经包装地重新抛出切面中的异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves as is. The
    // RuntimeException return type only lets callers write throw before the call, and the method
    // never returns normally.
    throw (T) thrown;
  }

}
