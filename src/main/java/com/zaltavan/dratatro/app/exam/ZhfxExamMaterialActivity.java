/*
 * Shows the HTML of one or more materials, chosen by id, in a WebView. launch() puts the id list
 * into the intent under MATERIALIDS, and initView() reads it back, wires the back arrow and
 * reveals the tool icon. getData() relies on initView() having run first, because it reads the
 * list that initView() stored. If a list is present, getData() posts it, and the response content
 * is rendered in the WebView. The tool icon opens a bubble popup over the same WebView. A loading
 * dialog covers the request and is cancelled whether the post succeeds or fails.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MaterialEntity;
import com.zaltavan.dratatro.entity.RqMaterialEntity;
import com.zaltavan.dratatro.widget.CustomBubblePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZhfxExamMaterialActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.wv_zhfx_material)
    WebView wvZhfxMaterial;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    /**
     * The extra key is shared by launch() and initView(). Both sides must use this same string, or
     * the list comes back null.
     */
    public static String MATERIALIDS = "materialIds";
    String content;
    /**
     * Filled in initView(); null when the intent carried no list under MATERIALIDS, in which case
     * no request is made.
     */
    private ArrayList<String> mMaterialIds;
    /**
     * The caller's list travels whole in the intent, so the screen loads every id it contains in
     * one request.
     */
    public static void launch(Activity activity, ArrayList<String> materialIds) {
        Intent intent = new Intent(activity, ZhfxExamMaterialActivity.class);
        intent.putStringArrayListExtra(MATERIALIDS, materialIds);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("相关材料");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivHeaderTool.setVisibility(View.VISIBLE);
        // Bundle.get returns Object, so the value is cast back to the list type that launch()
        // stored.
        mMaterialIds = (ArrayList<String>) getIntent().getExtras().get(MATERIALIDS);

    }

    @Override
    public void getData() {
        // A missing list skips the request, and with it the loading dialog, leaving the WebView
        // blank.
        if (mMaterialIds != null) {
            getMaterial();
        }

        // The popup listener is attached even when no request was made.
        ivHeaderTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the WebView and hangs below the tapped icon on a 20 by 10
                // pointer triangle, with no show or dismiss animation.
                new CustomBubblePopup(ZhfxExamMaterialActivity.this, wvZhfxMaterial)
                        .gravity(Gravity.BOTTOM)
                        .anchorView(v)
                        .triangleWidth(20f)
                        .triangleHeight(10f)
                        .showAnim(null)
                        .dismissAnim(null)
                        .show();
            }
        });
    }

    private void getMaterial() {
        // Shown before the post; both callbacks below cancel it, so it never outlives the request.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqMaterialEntity rqMaterialEntity = new RqMaterialEntity();
        rqMaterialEntity.setMaterialIds(mMaterialIds);

        // The body is one form field: the request entity holding the ids is turned into JSON, and
        // those bytes are Base64-encoded, for example a two-id list becomes a single encoded
        // string under encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMaterialEntity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/app/v2/paper/material/detail", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MaterialEntity materialEntity = JsonMananger.jsonToBean(json, MaterialEntity.class);
                // Empty content leaves the WebView as it was rather than loading a blank page.
                if (materialEntity != null && !TextUtils.isEmpty(materialEntity.getResult().getContent())) {
                    // Passing null as the base URL means relative links inside the material have
                    // no page to resolve against.
                    wvZhfxMaterial.loadDataWithBaseURL(null, materialEntity.getResult().getContent(), "text/html", "utf-8", null);
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                // The failure is swallowed after closing the dialog; the screen stays empty
                // without a message.
                mLoadingDialog.cancel();
            }
        });

    }

    @Override
    public int bindLayout() {
        // The layout must contain every id bound above, including wv_zhfx_material and
        // iv_header_tool.
        return R.layout.activity_home_material;
    }
}
