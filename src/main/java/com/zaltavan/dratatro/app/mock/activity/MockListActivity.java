/*
 * Shows a paged list of mock exams from the server and opens a detail screen for the tapped row.
 * The BaseActivity hooks split the work: initView wires the header, the RecyclerView adapter and
 * the refresh layout, and getData asks for the first page. Every fetch goes through
 * getRequestDatas, which appends the returned page to mList, the list the adapter was built on.
 * Clearing mList and notifying the adapter therefore empties the screen. Paging uses a cursor:
 * load-more sends the mock id of the last row, and a page shorter than pageSize sets isLoadAll so
 * that later load-more calls stop.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ShareEntity;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mock.adapter.MockListAdapter;
import com.zaltavan.dratatro.entity.MockListEntity;
import com.zaltavan.dratatro.entity.RqMockListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.lv_discovery_hot_topic)
    RecyclerView mLvDiscoveryHotTopic;
    @BindView(R.id.fl_common_back)
    FrameLayout mIvHeaderLeft;
    @BindView(R.id.tv_common_context)
    TextView mTvHeaderTitle;
    @BindView(R.id.sp_view)
    SmartRefreshLayout mSpView;
    /**
     * Rows shown by the adapter. The adapter holds this same list, so it is only changed in place
     * (clear, addAll) and is never reassigned.
     */
    private List<MockListEntity.ResultBean> mList = new ArrayList<>();
    private MockListAdapter mMockListAdapter;
    HttpUtil httpUtil = new HttpUtil();
    /**
     * Rows asked for per request. It is also the end-of-data threshold: a reply with fewer rows
     * than this marks the list as fully loaded.
     */
    public static final int pageSize = 20;
    private boolean isFirst = false;
    /**
     * Recomputed after each parsed page. It is true when the server returned fewer rows than asked
     * for, for example 7 of 20, and onLoadMore then shows the no-more-data footer instead of
     * sending a request.
     */
    private boolean isLoadAll = false;

    /**
     * Needs no extras, because the list request carries only a cursor and a page size.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MockListActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen comes back with rows already shown, the list is cleared and the first
        // page is fetched again, so stale rows are not kept. An empty list triggers no request
        // here.
        if (mList != null && mList.size() != 0) {
            mList.clear();
            if (mMockListAdapter != null) {
                mMockListAdapter.notifyDataSetChanged();
            }
            getRequestDatas(null, pageSize);
        }
        isFirst = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mock_list;
    }


    @Override
    public void createActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void getData() {
        // A null cursor asks for the first page of pageSize rows.
        getRequestDatas(null, pageSize);
    }

    @Override
    public void initView() {
        mTvHeaderTitle.setText("模拟考试");
        mIvHeaderLeft.setOnClickListener(this);
        // The adapter gets mList itself, which is why later code edits mList and then calls
        // notifyDataSetChanged instead of handing over a new list.
        mMockListAdapter = new MockListAdapter(mList);
        mLvDiscoveryHotTopic.setAdapter(mMockListAdapter);
        mMockListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, since the adapter draws its rows from that
                // list.
                goToMockExam(position);
            }
        });
        ViewUtil.setSmartRefresh(this, mSpView);
        ViewUtil.setRecycler(this, mLvDiscoveryHotTopic);
        mSpView.setOnRefreshListener(this);
        mSpView.setOnLoadMoreListener(this);
        // Enables the pull-up gesture at the end of the list, which calls onLoadMore.
        mSpView.setEnableLoadMore(true);
    }

    /**
     * 模拟考试
     *
     * @param position
     */
    private void goToMockExam(int position) {
        if (mList == null && mList.size() < 0) {
            return;
        }
        // Passes the tapped row's mock id on to the detail screen.
        MockInfoActivity.launch(MockListActivity.this, mList.get(position).getMockId());
    }

    /**
     * 获取数据
     *
     * @param lastId
     * @param size
     */
    private void getRequestDatas(final String lastId, final int size) {
        // The dialog is cancelled in both callbacks, so every request hides it again when it
        // finishes.
        mLoadingDialog.show(this);
        RqMockListEntity rqMockListEntity = new RqMockListEntity();
        rqMockListEntity.setNextPage(lastId);
        rqMockListEntity.setPageSize(size);
        Map params = new HashMap();
        // The request bean, holding the cursor and page size, is serialised to JSON,
        // Base64-encoded and sent as the single encryptJson parameter.
        String encryptJson = Base64.encode(JsonMananger.beanToJson(rqMockListEntity).getBytes());
        params.put("encryptJson", encryptJson);
        String keyStr = "";
        // The first page (null or empty lastId) sends no lastId. Later pages send ?lastId= with
        // the mock id of the last item.
        if (lastId != null && lastId.length() != 0) {
            keyStr = "?lastId=" + lastId;
        }
        httpUtil.doGet("https://www.exam-portal.example/practice/api/sl/exam/mocks" + keyStr, params,
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // Stops the refresh or load animation before parsing, so the indicator
                        // ends even when the body does not parse.
                        ViewUtil.setSmartFinish(mSpView);
                        MockListEntity mockListEntity = JsonMananger.jsonToBean(json, MockListEntity.class);
                        // A null bean or null result leaves mList and isLoadAll unchanged, but the
                        // loading dialog is still cancelled below.
                        if (mockListEntity != null) {
                            if (mockListEntity.getResult() != null) {
                                // With size 20, a reply of 20 rows keeps isLoadAll false and
                                // allows another load. A reply of 13 rows sets it true.
                                if (mockListEntity.getResult().size() < size) {
                                    isLoadAll = true;
                                } else {
                                    isLoadAll = false;
                                }
                                List<MockListEntity.ResultBean> tempList = mockListEntity.getResult();
                                if (mList != null) {
                                    // Rows are appended, not replaced, so callers that want a
                                    // fresh list must clear mList before calling.
                                    mList.addAll(tempList);
                                }
                                if (mMockListAdapter != null) {
                                    mMockListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        // On failure the shown rows stay as they were, and only the dialog and the
                        // refresh animation are ended.
                        ViewUtil.setSmartFinish(mSpView);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.fl_common_back:
                finish();
                break;
            default:
        }
    }


    /**
     * 获取分享内容
     *
     * @param type
     */
    private void getShareInfo(final View v, String type, String id) {
        // Uses its own HttpUtil, and builds the share path from the type and id arguments.
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-portal.example/app/common/share/" + type + "/" + id,
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ShareEntity shareEntity = JsonMananger.jsonToBean(
                                json, ShareEntity.class);
                        if (shareEntity != null) {
                            // Builds the dialog from the result's title, content, url and icon,
                            // anchored at v and shown with a Swing animation. A failed request
                            // shows nothing.
                            new ShareDialog(MockListActivity.this, v, shareEntity.getResult()
                                    .getTitle(), shareEntity.getResult()
                                    .getContent(), shareEntity.getResult()
                                    .getUrl(), shareEntity.getResult()
                                    .getIconImg()).showAnim(new Swing())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                    }
                });
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging stops when the last page was short, or when nothing is loaded yet, because an
        // empty list has no last id to use as the cursor.
        if (isLoadAll || mList.size() <= 0) {
            mSpView.finishLoadMoreWithNoMoreData();
        } else {
            // The cursor is the mock id of the last row: with 20 rows loaded, row 20's id is sent
            // as lastId.
            getRequestDatas(mList.get(mList.size() - 1).getMockId(), pageSize);
        }
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull clears any shown rows and refetches the first page.
        if (mList != null && mList.size() != 0) {
            mList.clear();
            if (mMockListAdapter != null) {
                mMockListAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the list was already empty, so a pull on an empty screen still fetches
        // the first page.
        getRequestDatas(null, pageSize);
    }
}
