/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, region, masked phone,
 * and whether WeChat and QQ are linked. The server's userInfo reply is stored through
 * UserDataUtil, and setUserInfo then paints the views from that stored copy. Edits from the gender
 * sheet or from UpdateUser events end with a fresh fetch, while bind and unbind flip a stored flag
 * and repaint only the link labels. Every post sends a JSON bean, Base64-encoded, as the single
 * encryptJson parameter. The bound or unbound text written into the labels is read back in onClick
 * to choose between binding and unbinding.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.qualatec.commonlibrary.HttpCallBack;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.citywidget.CityPicker;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.BindThirdEntity;
import com.zaltavan.dratatro.entity.ShareSdkAuthEntity;
import com.zaltavan.dratatro.entity.ThreeQQEntity;
import com.zaltavan.dratatro.entity.UpdateUser;
import com.zaltavan.dratatro.helper.share.ClientHelper;
import com.zaltavan.dratatro.helper.share.ShareSdkHelper;
import com.zaltavan.dratatro.widget.dialog.CityBottomDialog;
import com.zaltavan.dratatro.widget.dialog.WrittenOffDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的-个人信息
 */

public class MineInforActivity extends BaseActivity implements View.OnClickListener{

  @BindView(R.id.fl_common_back)
  FrameLayout ivHeaderLeft;//返回
  @BindView(R.id.ll_mine_alterUserHead)
  LinearLayout llMineAlterUserHead;//修改头像
  @BindView(R.id.ll_mine_alterName)
  LinearLayout llMineAlterName;//修改昵称
  @BindView(R.id.ll_mine_alterSex)
  LinearLayout llMineAlterSex;//修改性别
  @BindView(R.id.ll_mine_alterPlace)
  LinearLayout llMineAlterPlace;//修改地区
  @BindView(R.id.ll_mine_alterPwd)
  LinearLayout llMineAlterPwd;//修改密码
  @BindView(R.id.ll_mine_phone)
  LinearLayout llMinePhone;//修改手机
  @BindView(R.id.ll_mine_wechat)
  LinearLayout llMineWechat;//绑定微信
  @BindView(R.id.ll_mine_qq)
  LinearLayout llMineQq;//绑定QQ
  @BindView(R.id.tv_mine_exit)
  TextView tvMineExit;//推出登录
  @BindView(R.id.tv_mine_name)
  TextView tvMineName;//昵称
  @BindView(R.id.iv_mine_userHead)
  ImageView ivMineUserHead;//头像
  @BindView(R.id.tv_mine_sex)
  TextView tvMineSex;//性别
  @BindView(R.id.tv_mine_phone)
  TextView tvMinePhone;//手机号
  @BindView(R.id.tv_mine_place)
  TextView tvMinePlace;//地区
  @BindView(R.id.tv_mine_wechat)
  TextView tvMineWechat;
  @BindView(R.id.tv_mine_qq)
  TextView tvMineQq;
  @BindView(R.id.ll_mine_written_off)
  LinearLayout llWrittenOff;//注销
  /**
   * Created on the first tap of the written-off row and reused after that.
   */
  private WrittenOffDialog mDialog;
  //是否是第一次进入
  private boolean isFirst = true;
  //性别修改请求是否等待回复
  private boolean isGenderUpdating = false;
  /**
   * 跳转Activity
   *
   * @param mActivity mActivity
   */
  public static void launch(Activity mActivity) {
    mActivity.startActivity(new Intent(mActivity, MineInforActivity.class));
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_mine_information;
  }

  @Override
  public void createActivity(Bundle savedInstanceState) {

  }

  @Override
  public void getData() {
    getUserInfo();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The first resume is skipped, which leaves the first load to getData. Each later resume, such
    // as returning from the name, password or phone screens opened here, fetches the profile again
    // so edits made there appear.
    if (!isFirst) {
      getUserInfo();
    }
    isFirst = false;
  }

  /**
   * Region of the last profile painted by setUserInfo, copied into CityPicker's static fields each
   * time the region dialog is opened.
   */
  String province;
  String city;
  String town;

  @Override
  public void initView() {
    // Registered here and unregistered in onDestroy, so UpdateUser events reach onEventMainThread
    // only while this screen exists.
    EventBus.getDefault().register(this);
    ivHeaderLeft.setOnClickListener(view -> {
      finish();
    });

    llMineAlterName.setOnClickListener(view -> {
      MineAletrNameActivity.launch(this, tvMineName.getText().toString().trim());
    });

    // Logout blanks mobile, name and image id in the stored profile rather than removing it. It
    // resets the token, timestamp and login id held by MyApplication, then drops any valid QQ or
    // WeChat authorization before closing.
    tvMineExit.setOnClickListener(view -> {
      UserEntity userEntity = UserDataUtil.getUserInfo();
      UserEntity.ResultBean result = userEntity.getResult();
      result.setMobile("");
      result.setName("");
      result.setImageId("");
      UserDataUtil.updateUserInfo(userEntity);
      MyApplication.setUserToken("");
      MyApplication.setTimestamp(0L);
      MyApplication.setUserLoginId("");
      Platform qq = ShareSDK.getPlatform(QQ.NAME);
      Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
      if (qq.isAuthValid()) {
        qq.removeAccount(true);
      }
      if (wechat.isAuthValid()) {
        wechat.removeAccount(true);
      }
      finish();
    });
    //普通选择弹窗
    llMineAlterSex.setOnClickListener(view -> {
      showSexDiaglog();
    });

    llMineAlterPlace.setOnClickListener(view -> {
      CityPicker.province = province;
      CityPicker.city = city;
      CityPicker.town = town;
      new CityBottomDialog(this).show();
    });

    llMineAlterPwd.setOnClickListener(view -> {
      // The phone label doubles as a bound-state flag. setUserInfo writes 未绑定手机 (no phone bound)
      // when the stored mobile has fewer than 11 characters, and password change is then refused.
      // If the stored mobile is empty, the label keeps its layout text.
      String phone = tvMinePhone.getText().toString();
      if ("未绑定手机".equals(phone)) {
        ToastUtil.showShortToast(this, "未绑定手机");
        return;
      }
      MineForgetPwdActivity.launch(this);
    });

    llMinePhone.setOnClickListener(view -> {
      MineBindMobileActivity.launch(this);
    });

    llMineQq.setOnClickListener(this);
    llMineWechat.setOnClickListener(this);
    llWrittenOff.setOnClickListener(this);
  }

  /**
   * 设置用户信息
   */
  private void setUserInfo() {
    // Reads the copy that getUserInfo has just stored, not the parsed response, so the views
    // mirror local storage. A null result leaves every view unchanged.
    UserEntity userInfo = UserDataUtil.getUserInfo();
    UserEntity.ResultBean result = userInfo.getResult();
    if (result == null) {
      return;
    }
    String imageId = result.getImageId() != null ? result.getImageId().trim() : "";
    if (!TextUtils.isEmpty(imageId)) {
      // Ids starting with "2" go to one loader and all others to the New one. Both draw a small
      // circle and are passed the default head icon.
      if (imageId.startsWith("2")) {
        ImageUtil.loadSmallCircleImage(imageId, ivMineUserHead, R.mipmap.icon_mine_userhead);
      } else {
        ImageUtil.loadSmallCircleImageNew(imageId, ivMineUserHead, R.mipmap.icon_mine_userhead);
      }
    }
    String phone = result.getMobile() != null ? result.getMobile().trim() : "";
    String name = result.getName();
    String gender = result.getGender();
    province = result.getProvince();
    city = result.getCity();
    town = result.getTown();
    if (!TextUtils.isEmpty(phone)) {
      // Masks the middle digits. For 13812345678 the code keeps the first three characters and
      // everything from index 7, giving 138****5678.
      if (phone.length() >= 11) {
        phone = phone.subSequence(0, 3) + "****" + phone.substring(7);
        tvMinePhone.setText(phone);
        tvMinePhone.setTextColor(Color.parseColor("#e03f30"));
      } else {
        tvMinePhone.setText("未绑定手机");
        tvMinePhone.setTextColor(Color.parseColor("#989898"));
      }
    }
    if (!TextUtils.isEmpty(name)) {
      tvMineName.setText(name);
    }
    if (!TextUtils.isEmpty(gender)) {
      tvMineSex.setText(gender);
    }
    // Region shows as province, city and town joined by spaces, but only when province is
    // non-empty; otherwise the label is left as it was.
    if (!TextUtils.isEmpty(province)) {
      String ddress = province + " " + city + " " + town;
      tvMinePlace.setText(ddress);
    }
    setUserThirdInfo(result);
  }

  /**
   * WeChat and QQ each get 已绑定 (bound) in red or 未绑定 (unbound) in grey. onClick compares the label
   * with 未绑定, so these strings must match. A null result changes nothing.
   */
  public void setUserThirdInfo(UserEntity.ResultBean result) {
    if (result != null) {
      if (result.isWeChat()) {
        tvMineWechat.setText("已绑定");
        tvMineWechat.setTextColor(Color.parseColor("#e03f30"));
      } else {
        tvMineWechat.setText("未绑定");
        tvMineWechat.setTextColor(Color.parseColor("#989898"));
      }
      if (result.isQQ()) {
        tvMineQq.setText("已绑定");
        tvMineQq.setTextColor(Color.parseColor("#e03f30"));
      } else {
        tvMineQq.setText("未绑定");
        tvMineQq.setTextColor(Color.parseColor("#989898"));
      }
    }
  }

  /**
   * 获取用户信息 同步更新本地数据
   */
  private void getUserInfo() {
    // The stored UserEntity is replaced and the views repainted only when the body is non-empty
    // and parses. An empty body or a failure just closes the loading dialog.
    mLoadingDialog.show(this);
    HttpUtil httpUtil = new HttpUtil();
    httpUtil.doGet("https://www.app-server.example/app/user/userInfo", new JsonCallBack() {
      @Override
      public void onSuccess(String json) {
        mLoadingDialog.cancel();
        if (TextUtils.isEmpty(json)) {
          return;
        }
        UserEntity userEntity = JsonMananger.jsonToBean(json, UserEntity.class);
        if (userEntity != null) {
          UserDataUtil.updateUserInfo(userEntity);
          setUserInfo();
        }
      }

      @Override
      public void onFailed(Exception e) {
        mLoadingDialog.cancel();
      }
    });
  }

  /**
   * 设置用户信息
   *
   * @param updateUser 设置用户信息参数
   */
  private void updateUser(UpdateUser updateUser) {
    // The bean is turned into JSON, Base64-encoded and posted as encryptJson. On success the
    // profile is fetched again rather than patched locally, so the screen shows what the server
    // returns.
    mLoadingDialog.showLong(this);
    HttpUtil httpUtil = new HttpUtil();
    Map<String, String> params = new HashMap<>();
    String encode = Base64.encode(JsonMananger.beanToJson(updateUser).getBytes());
    params.put("encryptJson", encode);
    httpUtil.doPost("https://www.app-server.example/app/user/updateUser", params, new JsonCallBack() {
      @Override
      public void onSuccess(String json) {
        mLoadingDialog.cancel();
        // Only the gender sheet sets this flag, so this toast appears for gender changes and not
        // for updates arriving through EventBus. Success and failure both reset it.
        if (isGenderUpdating) {
          isGenderUpdating = false;
          ToastUtil.showShortToast(MineInforActivity.this, "修改性别成功");
        }
        getUserInfo();
      }

      @Override
      public void onFailed(Exception e) {
        mLoadingDialog.cancel();
        isGenderUpdating = false;
      }
    });
  }


  /**
   * 绑定第三方账号
   *
   * @param unionid      第三方的唯一标识 unionId
   * @param thirdAccount 第三方账号名称 WeChat(微信) QQ
   */
  private void bindThirdAccount(final String unionid, String thirdAccount) {
    // The unionid travels in the bean's token field together with the account name. On success the
    // stored flag is set locally without a refetch, and only the link labels are repainted.
    mLoadingDialog.showLong(this);
    HttpUtil httpUtil = new HttpUtil();
    Map<String, String> params = new HashMap<>();
    BindThirdEntity bindThirdEntity = new BindThirdEntity();
    bindThirdEntity.setToken(unionid);
    bindThirdEntity.setThirdAccount(thirdAccount);
    String encode = Base64.encode(JsonMananger.beanToJson(bindThirdEntity).getBytes());
    params.put("encryptJson", encode);
    httpUtil.doPost("https://www.app-server.example/app/user/bindThirdAccount", params, new JsonCallBack() {
      @Override
      public void onSuccess(String result) {
        if (mLoadingDialog != null) {
          mLoadingDialog.cancel();
        }
        UserEntity userInfo = UserDataUtil.getUserInfo();
        UserEntity.ResultBean resultBean = userInfo.getResult();
        // Only a name equal to QQ.NAME sets the QQ flag; any other value, including "WeChat", sets
        // the WeChat flag.
        if (QQ.NAME.equals(thirdAccount)) {
          Toast.makeText(MineInforActivity.this, "绑定QQ成功", Toast.LENGTH_SHORT).show();
          resultBean.setQQ(true);
        } else {
          Toast.makeText(MineInforActivity.this, "绑定微信成功", Toast.LENGTH_SHORT).show();
          resultBean.setWeChat(true);
        }
        UserDataUtil.updateUserInfo(userInfo);
        setUserThirdInfo(resultBean);
      }

      @Override
      public void onFailed(Exception e) {
        if (mLoadingDialog != null) {
          mLoadingDialog.cancel();
        }
      }
    });
  }

  /**
   * 解绑第三方账号
   *
   * @param thirdAccount 第三方账号名称 WeChat(微信) QQ
   */
  private void unBindThirdAccount(String thirdAccount) {
    // Sends only the account name, with no unionid. On success it clears the matching stored flag,
    // choosing it by the same QQ.NAME test used in bindThirdAccount.
    mLoadingDialog.showLong(this);
    HttpUtil httpUtil = new HttpUtil();
    Map<String, String> params = new HashMap<>();
    BindThirdEntity bindThirdEntity = new BindThirdEntity();
    bindThirdEntity.setThirdAccount(thirdAccount);
    String encode = Base64.encode(JsonMananger.beanToJson(bindThirdEntity).getBytes());
    params.put("encryptJson", encode);
    httpUtil.doPost("https://www.app-server.example/app/user/unBindThirdAccount", params, new JsonCallBack() {
      @Override
      public void onSuccess(String result) {
        if (mLoadingDialog != null) {
          mLoadingDialog.cancel();
        }
        UserEntity userInfo = UserDataUtil.getUserInfo();
        UserEntity.ResultBean resultBean = userInfo.getResult();
        if (QQ.NAME.equals(thirdAccount)) {
          Toast.makeText(MineInforActivity.this, "解绑QQ成功", Toast.LENGTH_SHORT).show();
          resultBean.setQQ(false);
        } else {
          Toast.makeText(MineInforActivity.this, "解绑微信成功", Toast.LENGTH_SHORT).show();
          resultBean.setWeChat(false);
        }
        UserDataUtil.updateUserInfo(userInfo);
        setUserThirdInfo(resultBean);
      }

      @Override
      public void onFailed(Exception e) {
        if (mLoadingDialog != null) {
          mLoadingDialog.cancel();
        }
      }
    });
  }

  private void showSexDiaglog() {
    final String[] stringItems = {"男", "女"};
    final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
    dialog.title("请选择您的性别")//
        .titleTextSize_SP(14.5f)//
        .show();

    // Position 0 posts 男 (male) and position 1 posts 女 (female), each setting isGenderUpdating
    // first so updateUser shows the gender toast. The sheet is dismissed after any item tap.
    dialog.setOnOperItemClickL((parent, view, position, id) -> {
      if (position == 0) {
        UpdateUser updateUser = new UpdateUser();
        updateUser.setGender("男");
        isGenderUpdating = true;
        updateUser(updateUser);
      } else if (position == 1) {
        UpdateUser updateUser = new UpdateUser();
        updateUser.setGender("女");
        isGenderUpdating = true;
        updateUser(updateUser);
      }
      dialog.superDismiss();
    });
  }

  /**
   * Any UpdateUser posted on the default EventBus while this screen is registered is sent to the
   * server as it arrives.
   */
  @Subscribe
  public void onEventMainThread(UpdateUser updateUser) {
    if (updateUser != null) {
      updateUser(updateUser);
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public void showUnBindingThree(final String third) {
    final MaterialDialog materialDialog = new MaterialDialog(this);
    materialDialog.titleTextColor(Color.parseColor("#33a9e5"))//
        .content("是否解绑社交账号")//
        .btnText("取消", "确定")//
        .showAnim(new ZoomInEnter())//
        .dismissAnim(new ZoomOutExit())//
        .show();

    // The first button (取消, cancel) only closes the dialog. The second (确定, confirm) closes it and
    // then unbinds the given account name.
    materialDialog.setOnBtnClickL(
        () -> materialDialog.superDismiss(),
        () -> {
          materialDialog.superDismiss();
          unBindThirdAccount(third);
        }
    );
  }

  /**
   * 获取QQ授权成功后的token，然后通过qq的接口，获取第三方用户唯一标识unionId
   *
   * @param token qq授权后的唯一标识
   */
  private void getQQUnionId(String token) {
    // QQ authorization yields an access token rather than a unionid, so this request turns the
    // token into a unionid before binding. onError logs and toasts a QQ bind failure.
    OkHttpUtils.get()
        .url("https://graph.QQ.com/oauth2.0/me?access_token=" + token + "&unionid=1")
        .build()
        .execute(new HttpCallBack() {
          @Override
          public void onError(Call call, Exception e, int i) {
            Log.d("tag", "onError: " + e.getMessage());
            Toast.makeText(MineInforActivity.this, "绑定QQ失败", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(String response, int i) {
            //去掉返回内容外层的 callback( ... ); 包装，取出其中的JSON
            ThreeQQEntity qqEntity = JsonMananger.jsonToBean(response.substring(10, response.length() - 3), ThreeQQEntity.class);
            if (qqEntity != null) {
              Log.d("tag", "onResponse: " + response);
              bindThirdAccount(qqEntity.getUnionid(), "QQ");
            }
          }
        });
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Both rows follow the same rule. An unbound label starts ShareSDK authorization once the
      // client app is found installed, and any other label asks to unbind.
      case R.id.ll_mine_wechat:
        //绑定微信
        String wechatText = tvMineWechat.getText().toString();
        if ("未绑定".equals(wechatText)) {
          //判断是否安装微信客户端
          if (!ClientHelper.isWeixinInstalled(this)) {
            Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
          }
          ShareSdkHelper helper = new ShareSdkHelper();
          // WeChat authorization gives the unionid directly, so binding follows at once. The QQ
          // branch below needs getQQUnionId first.
          helper.authorize(MyApplication.getContext(), Wechat.NAME, new ShareSdkHelper.AuthorizeCallBack() {
            @Override
            public void weiWeChat(ShareSdkAuthEntity authEntity) {
              super.weiWeChat(authEntity);
              bindThirdAccount(authEntity.getUnionid(), "WeChat");
            }
          });
        } else {//已绑定点击解绑
          showUnBindingThree("WeChat");
        }
        break;
      case R.id.ll_mine_qq:
        //绑定QQ
        String qqText = tvMineQq.getText().toString();
        if ("未绑定".equals(qqText)) {
          //判断是否安装QQ客户端
          if (!ClientHelper.isQQClientInstalled(this)) {
            Toast.makeText(this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
          }
          ShareSdkHelper helper = new ShareSdkHelper();
          helper.authorize(MyApplication.getContext(), QQ.NAME, new ShareSdkHelper.AuthorizeCallBack() {
            @Override
            public void qqAuthorize(ShareSdkAuthEntity authEntity) {
              super.qqAuthorize(authEntity);
              getQQUnionId(authEntity.getToken());
            }
          });
        } else {//已绑定点击解绑
          showUnBindingThree("QQ");
        }
        break;
      //注销
      case R.id.ll_mine_written_off:
        // Built once and reused, so later taps reopen the same dialog. Its callback opens
        // ServiceActivity and does not unregister the account here.
        if (mDialog==null){
          mDialog = new WrittenOffDialog(this,(v1)->{
            ServiceActivity.launch(this);
          });
        }
        mDialog.show();
        break;
    }
  }
}
