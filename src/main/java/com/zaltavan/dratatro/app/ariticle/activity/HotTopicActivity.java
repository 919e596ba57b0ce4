/*
 * Shows a pull-to-refresh list of hot topic columns fetched with a single POST, and sends a tapped
 * column to one of two detail screens. initView wires the header, the adapter and the SpringView
 * listener around the shared mList. getData and a pull-down both go through getRequestDatas, which
 * appends the response to mList and notifies the adapter. Each response ends with
 * onFinishFreshAndLoad, whether it succeeds or fails, so the header is released.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.adapter.HotTopicAdapter;
import com.zaltavan.dratatro.entity.HotTopicListEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicActivity extends BaseActivity {
    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.sp_view)
    SpringView mSpView;

    /**
     * Value of getLeafNode that sends a tap to the tabbed HotTopicListDetailActivity; any other
     * value, including null, opens HotTopicDetailActivity because LEAFNODE.equals(null) is false.
     */
    public static final String LEAFNODE = "0";
    /**
     * Handed to HotTopicAdapter at construction; every change made here is followed by
     * notifyDataSetChanged so the ListView matches it.
     */
    private List<HotTopicListEntity.ResultBean> mList = new ArrayList<>();
    private HotTopicAdapter mHotTopicAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_hot_topic;
    }

    /**
     * Starts the screen with no extras, so the request it makes carries a null SysId.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HotTopicActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.discovery_hot_topic));
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHotTopicAdapter = new HotTopicAdapter(this, mList);
        lvDiscoveryHotTopic.setAdapter(mHotTopicAdapter);
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly; refresh clears the list and notifies the
                // adapter in the same step, so the ListView never shows rows that mList no longer
                // holds.
                if (LEAFNODE.equals(mList.get(position).getLeafNode())) {
                    HotTopicListDetailActivity.launch(HotTopicActivity.this, mList.get(position).getSysId(), mList.get(position).getColumnName());
                } else {
                    HotTopicDetailActivity.launch(HotTopicActivity.this, mList.get(position).getSysId(), mList.get(position).getColumnName());
                }
            }
        });
        // No footer is set and onLoadmore only ends the gesture, because this list comes from one
        // unpaged request.
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(this));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh refetches the first page, also after an empty or failed load.
                if (mList != null) {
                    // The list is cleared before the request because onSuccess appends rather than
                    // replaces; without the clear, each pull would duplicate every row.
                    mList.clear();
                    mHotTopicAdapter.notifyDataSetChanged();
                    getRequestDatas(null);
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                mSpView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void getData() {
        getRequestDatas(null);
    }

    /**
     * Puts SysId (null from both callers) into an RqHotListEntity, serializes it to JSON,
     * Base64-encodes the bytes and posts them as the single encryptJson form field. The loading
     * dialog is shown before the post and cancelled in both callbacks.
     */
    private void getRequestDatas(String SysId) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqHotListEntity entity = new RqHotListEntity();
        entity.setSysId(SysId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        httpUtil.doPost("https://www.topic-service.example/api/v3/arti/type/list/", params, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                HotTopicListEntity entity = JsonMananger.jsonToBean(result, HotTopicListEntity.class);
                if (entity != null) {
                    // A non-null empty result shows the toast and leaves mList as it is. A null
                    // result skips the toast and reaches the else branch, where the retList null
                    // check leaves mList as it is and only the adapter is notified.
                    if (entity.getResult() != null && entity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HotTopicActivity.this, "暂无更多内容");
                    } else {
                        List<HotTopicListEntity.ResultBean> retList = entity.getResult();
                        if (mList != null && retList != null) {
                            mList.addAll(retList);
                        }
                        if (mHotTopicAdapter != null) {
                            mHotTopicAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure leaves mList untouched, so after a refresh the list stays empty until
                // the next pull.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Nothing is read from the intent here because launch puts no extras on it.
     */
    @Override
    public void createActivity(Bundle savedInstanceState) {

    }
}
