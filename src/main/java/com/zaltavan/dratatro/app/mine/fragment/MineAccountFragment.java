/*
 * Shows a paged list of account detail entries of one type, fetched from a server by POST. The
 * type is stored in the fragment arguments by newInstance and read back in createFragment, so the
 * fragment must be built through newInstance. initView wires pull-to-refresh and load-more to
 * getAccountDetail. On success that method appends the returned entries to mData, the list given
 * to the adapter. Paging is cursor based: the first page sends no cursor, and later pages send the
 * sysId of the last loaded entry.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MyAccountDetailAdapter;
import com.zaltavan.dratatro.entity.AccountDetailEntity;
import com.zaltavan.dratatro.entity.PagerEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAccountFragment extends BaseFragment {
    @BindView(R.id.lv_mine_accountDetail)
    RecyclerView lvMineAccountDetail;
    @BindView(R.id.sp_view)
    SmartRefreshLayout spView;
    private MyAccountDetailAdapter myAccountDetailAdapter;
    private static final String KEY = "key";
    public static final int pageSize = 20;
    /**
     * Loaded entries in display order; responses only append to it, and only a refresh empties it.
     */
    private final List<AccountDetailEntity.ResultBean> mData = new ArrayList<>();
    private String mAccountDetailType;

    public static MineAccountFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(KEY, type);
        MineAccountFragment fragment = new MineAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Throws a NullPointerException if the fragment was created without arguments, as when the
        // constructor is used instead of newInstance.
        mAccountDetailType = getArguments().getString(KEY);
    }

    @Override
    public void initView() {
        myAccountDetailAdapter = new MyAccountDetailAdapter(mData);
        spView.setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(final RefreshLayout refreshlayout) {
                        // Clears the list before requesting, because getAccountDetail appends;
                        // without this a refresh would duplicate every entry.
                        mData.clear();
                        myAccountDetailAdapter.notifyDataSetChanged();
                        getAccountDetail(null, pageSize, mAccountDetailType);
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With nothing loaded there is no last sysId to send as the cursor, so load-more
                // is ended as if the data were exhausted.
                if (null == mData || mData.isEmpty()) {
                    spView.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The last loaded entry's sysId is sent as nextPage to fetch the following page.
                getAccountDetail(mData.get(mData.size() - 1).getSysId(), pageSize, mAccountDetailType);
            }
        });
        ViewUtil.setRecycler(mActivity, lvMineAccountDetail);
        lvMineAccountDetail.setAdapter(myAccountDetailAdapter);
    }

    @Override
    public void getData() {
        getAccountDetail(null, pageSize, mAccountDetailType);
    }

    /**
     * Serializes nextPage, pageSize and type as a PagerEntity to JSON, Base64-encodes it and posts
     * it in the form field encryptJson; a null nextPage requests the first page. Both callbacks
     * cancel the loading dialog opened here.
     */
    public void getAccountDetail(String nextPage, final int pageSize, String type) {
        mLoadingDialog.show(mActivity);
        HttpUtil httpUtil = new HttpUtil();
        PagerEntity entity = new PagerEntity();
        entity.setNextPage(nextPage);
        entity.setPageSize(pageSize);
        entity.setType(type);
        Map<String, String> map = new HashMap<>();
        byte[] result = JsonMananger.beanToJson(entity).getBytes();
        String encode = Base64.encode(result);
        map.put("encryptJson", encode);
        httpUtil.doPost("https://www.service-host.example/app/v2/money/accountDetail/list", map, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                AccountDetailEntity accountDetailEntity = JsonMananger.jsonToBean(json, AccountDetailEntity.class);
                if (accountDetailEntity != null) {
                    // A short page marks the end. With pageSize 20, a response of 13 entries stops
                    // load-more; exactly 20 keeps it on, and a following response of 0 stops it. A
                    // null result list leaves load-more enabled.
                    if ((accountDetailEntity.getResult() != null) && (accountDetailEntity.getResult().size() < pageSize)) {
                        spView.finishLoadMoreWithNoMoreData();
                    }
                    List<AccountDetailEntity.ResultBean> data = accountDetailEntity.getResult();
                    if (null != data) {
                        mData.addAll(data);
                    }
                    if (null != myAccountDetailAdapter) {
                        myAccountDetailAdapter.notifyDataSetChanged();
                    }
                }
                if (null != mLoadingDialog) {
                    mLoadingDialog.cancel();
                }
                if (null != spView) {
                    // Both callbacks end the refresh or load-more animation here, so neither
                    // outcome leaves the layout in its loading state.
                    ViewUtil.setSmartFinish(spView);
                }
                // The empty placeholder is set only when the adapter holds no data after a
                // response.
                if (null != myAccountDetailAdapter && myAccountDetailAdapter.getData().isEmpty()) {
                    myAccountDetailAdapter.setEmptyView(ViewUtil.getEmptyView(mActivity, new DefaultGraphUtil.MyAccount()));
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (null != mLoadingDialog) {
                    mLoadingDialog.cancel();
                }
                if (null != spView) {
                    ViewUtil.setSmartFinish(spView);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_accountdetail;
    }
}
