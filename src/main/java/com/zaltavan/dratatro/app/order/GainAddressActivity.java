/*
 * Screen for editing a delivery address before an order is placed. launch passes an existing
 * address as a Parcelable, and createActivity reads it back. getData first loads province, city
 * and town from the stored user profile, then lets the passed address overwrite them and fill the
 * inputs. The region picker and the save step share the mProvince, mCity and mTown fields. Saving
 * posts a new address through the event bus and closes the screen only when every field is filled.
 */
package com.zaltavan.dratatro.app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.widget.citywidget.CityPicker;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.OrderInfoEntity;
import com.zaltavan.dratatro.event.SelectedAddressEvent;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.widget.dialog.CityBottomDialog;

public class GainAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key shared by launch and createActivity.
     */
    private static String ORDER_INFO_ADDRESS = "orderInfoAddress";
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEPhone;
    @BindView(R.id.ll_province)
    LinearLayout mLlProvince;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_province_city)
    TextView mTvProvinceCity;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Current region selection: seeded from the user profile, overwritten by a passed address,
     * replaced by the picker, and read when saving.
     */
    String mProvince;
    String mCity;
    String mTown;

    @Override
    public int bindLayout() {
        return R.layout.activity_gain_address;
    }

    /**
     * goodsAddress may be null; then no address is passed, and the inputs and region label stay
     * empty while the region fields still hold the profile's values.
     */
    public static void launch(Activity activity, OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress) {
        Intent intent = new Intent(activity, GainAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ORDER_INFO_ADDRESS, goodsAddress);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private OrderInfoEntity.ResultBean.GoodsAddressBean mGoodsAddress;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when no address was passed, which makes setUserInfo do nothing.
            mGoodsAddress = intent.getParcelableExtra(ORDER_INFO_ADDRESS);
        }
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("收货地址");
        ivHeaderLeft.setOnClickListener(this);
        mLlProvince.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Order matters: profile values are loaded first so that a passed address, applied second,
        // wins over them.
        getUserInfo();
        setUserInfo(mGoodsAddress);
    }

    /**
     * 设置用户数据
     */
    private void setUserInfo(OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress) {
        if (goodsAddress != null) {
            // The address's county is kept as mTown, the name the picker and save step use.
            mProvince = goodsAddress.getProvince();
            mCity = goodsAddress.getCity();
            mTown = goodsAddress.getCounty();

            mEtName.setText(goodsAddress.getPeople());
            mEPhone.setText(goodsAddress.getMobile());
            mEtAddress.setText(goodsAddress.getAddr());
            // Label format is the three parts joined by single spaces, for example province P,
            // city C, county T gives "P C T".
            mTvProvinceCity.setText(StringUtil.getValidString(mProvince) + " " + StringUtil.getValidString(mCity) + " " + StringUtil.getValidString(mTown));
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Precondition: stored user info with a non-null result must exist, otherwise this line
        // throws before the form is filled.
        UserEntity.ResultBean result = UserDataUtil.getUserInfo().getResult();
        mProvince = result.getProvince();
        mCity = result.getCity();
        mTown = result.getTown();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_province:
                // The picker reads its starting selection from these static CityPicker fields, so
                // they are set before the dialog is created.
                CityPicker.province = mProvince;
                CityPicker.city = mCity;
                CityPicker.town = mTown;

                CityBottomDialog dialog = new CityBottomDialog(this);
                dialog.setmOnItemClickListener(new CityBottomDialog.onItemClickListener() {
                    @Override
                    public void getData(String province, String city, String town) {
                        mTvProvinceCity.setText(province + " " + city + " " + town);
                        mProvince = province;
                        mCity = city;
                        mTown = town;
                    }
                });
                dialog.show();
                break;
            case R.id.btn_save:
                httpSave();
                break;
            case R.id.iv_header_left:
                finish();
                break;
        }
    }

    /**
     * 提交更改
     */
    private void httpSave() {
        String name = mEtName.getText().toString().trim();
        String phoneNum = mEPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // All six values must be non-empty after trimming; if any is empty nothing is posted, no
        // message is shown and the screen stays open.
        if (!TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(phoneNum) &&
                !TextUtils.isEmpty(address) &&
                !TextUtils.isEmpty(mProvince) &&
                !TextUtils.isEmpty(mCity) &&
                !TextUtils.isEmpty(mTown)) {

            // A new bean is built rather than editing the passed one, and only these six fields
            // are set on it.
            OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress = new OrderInfoEntity.ResultBean.GoodsAddressBean();
            goodsAddress.setPeople(name);
            goodsAddress.setMobile(phoneNum);
            goodsAddress.setProvince(StringUtil.getValidString(mProvince));
            goodsAddress.setCity(StringUtil.getValidString(mCity));
            goodsAddress.setCounty(StringUtil.getValidString(mTown));
            goodsAddress.setAddr(address);

            // Posted before finish() so the subscribing screen receives the address as this one
            // closes.
            EventBusUtil.post(new SelectedAddressEvent(goodsAddress));
            finish();
        }
    }


}
