/*
 * Shows one or more exam materials as tabs. launch passes a comma-separated id string, and
 * initView picks the header title by whether it holds a comma. getData posts the ids as JSON, then
 * builds one MaterialContentFragment per returned item. It attaches those fragments, with the item
 * titles, to the sliding tab layout and the view pager.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.MaterialContentFragment;
import com.zaltavan.dratatro.app.shenlun.bean.SLMaterialListBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiListBean;
import com.zaltavan.dratatro.app.dratezo.bean.MaterialPostBean;

import java.util.ArrayList;
import java.util.List;

/**
* 申论材料
*/

public class SLMaterialActivity extends Base2Activity {

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.shenlun_material_sliding_tab)
    SlidingTabLayout mTablayout;
    @BindView(R.id.shenlun_material_viewpager)
    ViewPager mViewPager;
    /**
     * Rebuilt on each successful response; index i matches titles[i] and result item i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    HttpUtil httpUtil = new HttpUtil();
    SLMaterialListBean mBean;
    List<SLZhentiListBean.ResultBean> mDataList = new ArrayList<>();

    private static String SHENLUN_MATERIAL_ID = "shenlun_material_id";
    private String materialIds = "";

    // 多个材料id以逗号分隔
    public static void launch(Activity activity, String materialIdList) {
        Intent it = new Intent(activity, SLMaterialActivity.class);
        it.putExtra(SHENLUN_MATERIAL_ID, materialIdList);
        activity.startActivity(it);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_material;
    }

    @Override
    public void initView() {
        materialIds = getIntent().getStringExtra(SHENLUN_MATERIAL_ID);
        // A single id has no comma: "12" gets the given-material title, while "12,15" gets the
        // all-materials title.
        if (materialIds.contains(",")) {
            tvHeaderTitle.setText("全部材料");
        } else {
            tvHeaderTitle.setText("给定材料");
        }
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {
        // An empty id string stops before any request and shows only a toast.
        if (materialIds.length() == 0) {
            ToastUtil.showShortToast(SLMaterialActivity.this, "未获取到材料id");
            return;
        }
        showLodingDialog();
        // The request body is MaterialPostBean serialized by fastjson around the id string.
        String json = JSON.toJSONString(new MaterialPostBean(materialIds));
        String url = "https://www.exam-app.example/practice/api/sl/exam/materials";
        httpUtil.doPost(url, json, new JsonCallBack() {
            @Override
            public void onSuccess(String resultJson) {
                // The loading dialog is dismissed in both the success and the failure callback.
                dismissLodingDialog();
                // Cleared before parsing so that a repeated response does not add duplicate pages.
                mFragments.clear();
                mBean = JSON.parseObject(resultJson, SLMaterialListBean.class);
                // With no results the tab layout and pager are not set up at all.
                if (mBean != null && mBean.getResult().size() > 0) {
                    String[] titles = new String[mBean.getResult().size()];
                    for (int i = 0; i < mBean.getResult().size(); i++) {
                        titles[i] = mBean.getResult().get(i).getTitle();

                        mFragments.add(MaterialContentFragment.getInstance(mBean.getResult().get(i).getContent()));
                    }
                    mTablayout.setViewPager(mViewPager, titles, SLMaterialActivity.this, mFragments);
                }
            }

            @Override
            public void onFailed(Exception e) {
                // On failure nothing is shown beyond closing the dialog; the exception is not
                // reported.
                dismissLodingDialog();
            }
        }, "YOUR_SIGN_KEY");
    }

    @OnClick({R.id.iv_header_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
        }
    }
}
