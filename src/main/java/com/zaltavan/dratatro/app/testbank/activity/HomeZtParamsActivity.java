/*
 * Shows a list of values for one exam filter parameter and reports the tapped value to whichever
 * screen listens on EventBus. The launch method packs a title, a parameter key and a type code
 * into the Intent, and initView reads them back and attaches an adapter over mParamsList. getData
 * then picks a source: a POST for the hot-topic list when the type is "03" or "02" and the key is
 * "PaperTopic", otherwise a GET keyed by the parameter name. Either way, results are appended to
 * the shared list before the adapter is notified. A tap builds a GetParamEvent from the row's
 * position, posts it and closes the screen.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.base.CommonListResponse;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.ZtParamsAdapter;
import com.zaltavan.dratatro.entity.HotListEntity;
import com.zaltavan.dratatro.entity.RqMyList;
import com.zaltavan.dratatro.event.GetParamEvent;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeZtParamsActivity extends BaseActivity {


    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_home_ztParams)
    ListView lvHomeZtType;
    @BindView(R.id.sp_view)
    SpringView spView;

    /**
     * Extra keys shared by launch and initView; the two sides must use the same strings or the
     * values read back as null.
     */
    private static String TITLE = "title";
    private static String PARAMS = "params";
    private static String TYPE = "type";

    /**
     * Display names, one per list row; a row's position indexes straight into this list.
     */
    private List<String> mParamsList;
    /**
     * Ids parallel to mParamsList, filled only by getHot, so index i holds the id of row i there;
     * on every other path it stays empty.
     */
    private List<String> mParamsIdList = new ArrayList<>();
    /**
     * Parameter key passed to launch; it picks the GET endpoint and which GetParamEvent field
     * receives the chosen value.
     */
    private String mParams;

    private ZtParamsAdapter mZtParamsAdapter;
    /**
     * Type code; the values "03" and "02" switch "PaperTopic" from the generic list to the
     * hot-topic list.
     */
    private String type;

    @Override
    public void createActivity(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_ztparams;
    }

    @Override
    public void initView() {
        // Relies on the Intent carrying extras, as launch provides, with String values under all
        // three keys.
        String mTitle = (String) getIntent().getExtras().get(TITLE);
        mParams = (String) getIntent().getExtras().get(PARAMS);
        type = (String) getIntent().getExtras().get(TYPE);

        if (!TextUtils.isEmpty(mTitle)) {
            tvHeaderTitle.setText(mTitle);
        }
        // The back arrow closes the screen without posting any event.
        ivHeaderLeft.setOnClickListener((View v) -> {
            finish();
        });
        llHeaderKefu.setVisibility(View.GONE);

        // The network callbacks append to this instance rather than replacing it, then call
        // notifyDataSetChanged on the adapter that was handed it.
        mParamsList = new ArrayList<>();
        mZtParamsAdapter = new ZtParamsAdapter(this, mParamsList);
        lvHomeZtType.setAdapter(mZtParamsAdapter);
        lvHomeZtType.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String selectedValue = mParamsList.get(position);
            GetParamEvent event = new GetParamEvent();
            // Any key other than the three cases sets no field, yet the event is still posted and
            // the screen still closes.
            switch (mParams) {
                case "PaperArea":
                    event.setPaperArea(selectedValue);
                    event.setType(type);
                    event.setCurrentItem("PaperArea");
                    // Area and year choices carry an empty topic id in the event.
                    event.setTopicId("");
                    break;
                case "PaperYear":
                    event.setPaperYear(selectedValue);
                    event.setType(type);
                    event.setCurrentItem("PaperYear");
                    event.setTopicId("");
                    break;
                case "PaperTopic":
                    event.setPaperTopic(selectedValue);
                    event.setType(type);
                    event.setCurrentItem("PaperTopic");
                    // Guarded by the same type test under which getData calls getHot, the only
                    // code that fills mParamsIdList; without the guard, get(position) would be out
                    // of range on the empty list.
                    if (type.equals("03") || type.equals("02")) {
                        event.setTopicId(mParamsIdList.get(position));
                    }
                    break;
            }


            EventBus.getDefault().post(event);
            finish();
        });
    }

    @Override
    public void getData() {
        // An empty key loads nothing, leaving the list empty; type must be non-null once a key is
        // present.
        if (!TextUtils.isEmpty(mParams)) {
            if ((type.equals("03") || type.equals("02")) && "PaperTopic".equals(mParams)) {
                getHot();
            } else {
                getParams(mParams);
            }
        }
    }

    /**
     * Example: params "PaperYear" requests .../List/PaperYear/false and appends each result's name
     * in response order. A null parse result leaves the list unchanged, and the loading dialog is
     * cancelled on both success and failure.
     */
    private void getParams(String params) {
        mLoadingDialog.show(this);
        HttpUtil http = new HttpUtil();
        String url = "https://www.exam-app.example/api/common/bas/List/" + params + "/false";
        http.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                CommonListResponse response = JsonMananger.jsonToBean(json, CommonListResponse.class);
                if (response != null) {
                    // Assumes getResult() is non-null whenever the response itself parsed.
                    for (int i = 0; i < response.getResult().size(); i++) {
                        mParamsList.add(response.getResult().get(i).getName());
                    }
                    mZtParamsAdapter.notifyDataSetChanged();
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 获取大讨论列表
     */
    private void getHot() {
        // Serializes a request with page size 30 to JSON, Base64-encodes its bytes (platform
        // default charset) into the form field "encryptJson", and POSTs it.
        mLoadingDialog.show(this);
        Map<String, String> map = new HashMap<>();
        HttpUtil http = new HttpUtil();
        String url = "https://www.exam-app.example/api/interact/hotTopic/list";
        RqMyList request = new RqMyList();
        request.setPageSize(30);
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(request).getBytes()));
        http.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                HotListEntity entity = JsonMananger.jsonToBean(json, HotListEntity.class);
                if (entity != null) {
                    // A leading "全部" row with an empty id keeps the name and id lists the same
                    // length, so row 0 maps to id "" and server item k maps to row k+1.
                    mParamsList.add("全部");
                    mParamsIdList.add("");
                    for (int i = 0; i < entity.getResult().size(); i++) {
                        mParamsList.add(entity.getResult().get(i).getName());
                        mParamsIdList.add(entity.getResult().get(i).getSysId());
                    }
                    mZtParamsAdapter.notifyDataSetChanged();
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Entry point for opening this screen; an empty title leaves the layout's default header text
     * in place.
     */
    public static void launch(Activity context, String mTitle, String mParams, String type) {
        Intent intent = new Intent();
        intent.putExtra(TITLE, mTitle);
        intent.putExtra(PARAMS, mParams);
        intent.putExtra(TYPE, type);
        intent.setClass(context, HomeZtParamsActivity.class);
        context.startActivity(intent);
    }
}
