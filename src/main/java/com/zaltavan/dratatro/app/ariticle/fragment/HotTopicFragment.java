/*
 * Shows a paged list of hot-topic rows for one system id in a pull-to-refresh list, and opens an
 * article when a row is tapped. newInstance puts the id in the argument bundle and createFragment
 * reads it back. initView wires the adapter and the SpringView listeners, and lazyLoadData fetches
 * the first page. Every fetch goes through getRequestDatas, which posts a Base64-encoded JSON
 * request and appends the returned rows to mList, the list also handed to the adapter. Refresh
 * clears mList before fetching again, while load-more sends the last row's id, release date and
 * release time as the cursor for the next page.
 */
package com.zaltavan.dratatro.app.ariticle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseLazyFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.adapter.HotTopicDetailAdapter;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.RqHotTopicDetailEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicFragment extends BaseLazyFragment {
    /**
     * Number of rows asked for in each request, used alike for first load, refresh and load-more.
     */
    public static final int pageSize = 20;
    /**
     * Bundle key under which newInstance stores the system id and createFragment reads it back.
     */
    public static final String SYSID = "SysId";
    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;
    @BindView(R.id.sp_view)
    SpringView mSpView;

    private String mSysid;
    private HotTopicDetailAdapter mHotTopicDetailAdapter;
    /**
     * Handed to the adapter in initView and filled in place by the request callback. Rows are only
     * cleared on refresh or appended, so its last element is always the load-more cursor.
     */
    private List<HotTopicListDetailEntity.ResultBean> mList = new ArrayList<>();

    /**
     * The id travels in the arguments bundle so it is restored with the fragment; a null sysId is
     * stored and later sent as null.
     */
    public static HotTopicFragment newInstance(String sysId) {
        Bundle bundle = new Bundle();
        bundle.putString(SYSID, sysId);
        HotTopicFragment fragment = new HotTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createFragment(Bundle bundle) {
        // Without arguments mSysid stays null, and every request then carries a null id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mSysid = arguments.getString(SYSID);
        }
    }

    @Override
    public void initView() {
        mHotTopicDetailAdapter = new HotTopicDetailAdapter(mActivity, mList);
        lvDiscoveryHotTopic.setAdapter(mHotTopicDetailAdapter);
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, so rows in the list view must stay in mList
                // order.
                ArticleContentActivity.launch(mActivity, mList.get(position).getSysId());
            }
        });
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(mActivity));
        mSpView.setFooter(new DefaultFooter(mActivity));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Without a list, refresh only stops the spinner and sends no request.
                if (mList == null) {
                    mSpView.onFinishFreshAndLoad();
                    return;
                }
                // Old rows are dropped and the adapter notified before the request, so the list
                // shows empty until the first page arrives.
                mList.clear();
                if (mHotTopicDetailAdapter != null) {
                    mHotTopicDetailAdapter.notifyDataSetChanged();
                }
                getRequestDatas(mSysid, null, null, pageSize, null, null);
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no last row to use as a cursor, so the footer is
                // just closed.
                if (mList == null || mList.size() <= 0) {
                    mSpView.onFinishFreshAndLoad();
                    return;
                }
                // Cursor for the next page comes from the last row. For example, after a first
                // page of 20 rows, index 19 supplies the id, release date and release time.
                getRequestDatas(mSysid, null, mList.get(mList.size() - 1).getSysId(), pageSize,
                        mList.get(mList.size() - 1).getReleaseDate(),
                        mList.get(mList.size() - 1).getReleaseTime());
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    public void getData() {
    }

    @Override
    protected void lazyLoadData() {
        // First page: only the system id and page size, with no cursor values.
        getRequestDatas(mSysid, null, null, pageSize, null, null);
    }

    /**
     * keywords is null from every caller here; nextPage, releaseDate and releaseTime are either
     * all null for a first page or all taken from the last row.
     */
    private void getRequestDatas(String sysId, String keywords, String nextPage, int pageSize, String releaseDate, String releaseTime) {
        mLoadingDialog.show(mActivity);
        HttpUtil mHttpUtil = new HttpUtil();
        RqHotTopicDetailEntity rqHotTopicDetailEntity = new RqHotTopicDetailEntity();
        rqHotTopicDetailEntity.setSysId(sysId);
        rqHotTopicDetailEntity.setKeywords(keywords);
        rqHotTopicDetailEntity.setNextPage(nextPage);
        rqHotTopicDetailEntity.setPageSize(pageSize);
        rqHotTopicDetailEntity.setReleaseDate(releaseDate);
        rqHotTopicDetailEntity.setReleaseTime(releaseTime);
        Map<String, String> params = new HashMap<>();
        // The request bean is turned into JSON, its platform-charset bytes are Base64-encoded, and
        // the result is sent as the single form field encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqHotTopicDetailEntity).getBytes()));
        mHttpUtil.doPost("https://www.app-backend.example/api/v3/arti/type/detail/", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                HotTopicListDetailEntity entity = JsonMananger.jsonToBean(json, HotTopicListDetailEntity.class);
                if (entity != null) {
                    // A present but empty result list means the end has been reached, so a "no
                    // more content" toast is shown and mList is left as is. A null result list
                    // falls to the else branch and adds nothing.
                    if (entity.getResult() != null && entity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<HotTopicListDetailEntity.ResultBean> mResult = entity.getResult();
                        if (mList != null && mResult != null) {
                            mList.addAll(mResult);
                        }
                        if (mHotTopicDetailAdapter != null) {
                            mHotTopicDetailAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The dialog and spinner are closed whether or not the body parsed, so a null
                // entity still ends the loading state.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // On failure mList is untouched, so a failed refresh leaves the list empty after
                // the clear in onRefresh.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });

    }
}
