/*
 * Shows a list of items for one catalog id, fetched from the server as JSON, with pull-to-refresh
 * and per-item navigation. The catalog id is read from the launch intent in createActivity and
 * reused for the first load in getData and for every refresh. mList is the one collection the code
 * fills, clears and hands to the adapter, and every change to it is followed by
 * notifyDataSetChanged. A successful response appends to mList, and a refresh clears it first, so
 * reloads do not stack duplicates. Both callbacks end the loading dialog and the refresh
 * animation.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.StartActAnimUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.SlExamActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.adapter.HomeWorkAdapter;
import com.zaltavan.dratatro.entity.HomeWorkEntity;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;


    private HomeWorkAdapter mHotTopicDetailAdapter;
    @BindView(R.id.sp_view)
    SpringView mSpView;


    /**
     * Initialised at declaration, so it is non-null for the activity's life unless reassigned; the
     * null checks on it never take their early branch here.
     */
    private List<HomeWorkEntity.ResultBean> mList = new ArrayList<>();

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    /**
     * Stays null when the screen was started through the transition-view launch, because that path
     * adds no CATALOG_ID extra.
     */
    private String catalogId;
    public static final String CATALOG_ID = "catalog_id";

    /**
     * Starts the screen with a shared-element style animation through StartActAnimUtil but puts no
     * catalog id in the intent.
     */
    public static void launch(Activity activity, View transitionView) {
        StartActAnimUtil.startActivity(activity, HomeWorkActivity.class, transitionView,
                R.color.bg_header_red);
    }

    /**
     * The id is stored under CATALOG_ID, the key createActivity reads back with getStringExtra.
     */
    public static void launch(Activity activity, String catalog_id) {
        Intent intent = new Intent(activity, HomeWorkActivity.class);
        intent.putExtra(CATALOG_ID, catalog_id);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_work;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        catalogId = getIntent().getStringExtra(CATALOG_ID);
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("课后作业");
        ivHeaderLeft.setOnClickListener(this);
        mHotTopicDetailAdapter = new HomeWorkAdapter(this, mList);
        lvDiscoveryHotTopic.setAdapter(mHotTopicDetailAdapter);
        // The tapped item's resourceType picks the target screen, and its resourceId is passed
        // along.
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList == null) {
                    return;
                }
                // position indexes mList directly, so the list must still hold the row the
                // ListView shows, which notifyDataSetChanged after each change keeps in step.
                HomeWorkEntity.ResultBean resultBean = mList.get(position);
                if ("01".equals(resultBean.getResourceType())) {
                    SlExamActivity.launch(HomeWorkActivity.this, "" + resultBean.getResourceId());
                } else if ("02".equals(resultBean.getResourceType())) {
                    // Long.parseLong throws NumberFormatException if resourceId is not a decimal
                    // long, for example "12a", and that exception is not caught here.
                    SLSpecialActivity.launchFromCourse(HomeWorkActivity.this, Long.parseLong(resultBean.getResourceId()), 2);
                } else {
                    // Every type other than "01" and "02", including a null type, lands in this
                    // branch.
                    SLZhenTiLastActivity.launch(HomeWorkActivity.this, Long.parseLong(resultBean.getResourceId()), 1);
                }
            }
        });
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(this));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Without a backing list the refresh only stops the spinner and sends no request.
                if (mList == null) {
                    mSpView.onFinishFreshAndLoad();
                } else {
                    // Clearing and notifying before the request empties the visible list at once,
                    // so the response then fills it from scratch rather than appending to old
                    // rows.
                    mList.clear();
                    if (mHotTopicDetailAdapter != null) {
                        mHotTopicDetailAdapter.notifyDataSetChanged();
                    }
                    getRequestDatas(catalogId);
                }
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void getData() {
        getRequestDatas(catalogId);
    }

    /**
     * A null id is concatenated as the text "null" in the path.
     */
    private void getRequestDatas(String catalogId) {
        // Shown once per request, and cancelled in both onSuccess and onFailed.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-app.example/app/course/getCourseTest/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A response that does not parse to a HomeWorkEntity leaves homeWorkEntity null,
                // and nothing is added.
                HomeWorkEntity homeWorkEntity = JsonMananger.jsonToBean(json, HomeWorkEntity.class);
                if (homeWorkEntity != null) {
                    // Only a non-null, empty result shows the toast. A null result falls to the
                    // else branch, adds nothing and still notifies, so the list stays unchanged.
                    if (homeWorkEntity.getResult() != null && homeWorkEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<HomeWorkEntity.ResultBean> list = homeWorkEntity.getResult();
                        if (mList != null && list != null) {
                            // Appends rather than replaces: two loads of 5 items without a refresh
                            // in between leave 10 rows.
                            mList.addAll(list);
                        }
                        if (mHotTopicDetailAdapter != null) {
                            mHotTopicDetailAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog!=null){
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the list keeps what it held, which is empty after a refresh, and only
                // the dialog and the refresh header are ended.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener in initView, so this id is the
        // single case handled.
        if (v.getId() == R.id.iv_header_left) {
            finish();
        }
    }
}
