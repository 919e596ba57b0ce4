/*
 * Builds a tabbed pager for one hot topic column. One POST fetches the column's children, and each
 * child becomes a tab backed by a HotTopicFragment, placed after a leading tab for the parent
 * column itself. initView attaches FragmentVpAdapter over the shared mTitleList and mFragmentList
 * and links the TabLayout to the pager. getHotTopicRequestDatas fills both lists in step and
 * notifies the adapter. The header search icon opens HomePlanSearchActivity.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.adapter.FragmentVpAdapter;
import com.zaltavan.dratatro.app.ariticle.fragment.HotTopicFragment;
import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;
import com.zaltavan.dratatro.entity.HotTopicListEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicListDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_search)
    ImageView mIvHeaderSearch;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.vp_hot_topic_content)
    ViewPager mVpHotList;
    @BindView(R.id.tab_hot_topic_list)
    TabLayout mTabHotList;

    public static final String SYSID = "SysId";
    public static final String COLUMN_NAME = "columnName";
    private String mSysid;
    private String mColumnName;
    /**
     * Kept index-aligned with mFragmentList: entry i is the tab title of fragment i, and both
     * lists grow together only in onSuccess.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    public static final int pageSize = 20;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentVpAdapter mVpAdapter;


    @Override
    public int bindLayout() {
        return R.layout.activity_hot_topic_list_detail;
    }

    public static void launch(Activity activity, String sysid, String columnName) {
        Intent intent = new Intent(activity, HotTopicListDetailActivity.class);
        intent.putExtra(SYSID, sysid);
        intent.putExtra(COLUMN_NAME, columnName);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        mSysid = getIntent().getStringExtra(SYSID);
        mColumnName = getIntent().getStringExtra(COLUMN_NAME);
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(mColumnName);
        mIvHeaderSearch.setVisibility(View.VISIBLE);
        mIvHeaderSearch.setOnClickListener(this);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mVpHotList.setAdapter(mVpAdapter);
        // 绑定要关联的viewPager
        mTabHotList.setupWithViewPager(mVpHotList);

    }

    @Override
    public void getData() {
        getHotTopicRequestDatas(mSysid);
    }

    //从网络获取数据
    private void getHotTopicRequestDatas(String sysId) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqHotListEntity hotTopicEntity = new RqHotListEntity();
        hotTopicEntity.setSysId(sysId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(hotTopicEntity).getBytes()));
        httpUtil.doPost("https://www.topic-service.example/api/v3/arti/type/list/", params, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                HotTopicListEntity entity = JsonMananger.jsonToBean(result, HotTopicListEntity.class);
                if (entity != null) {
                    // An empty or missing child list adds no tabs at all, not even the leading
                    // one, so the pager stays empty.
                    if (entity.getResult() == null || entity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<HotTopicListEntity.ResultBean> retList = entity.getResult();
                        // With two child columns, both lists end up with three entries: the
                        // leading tab for mSysid at index 0, then the children at indexes 1 and 2
                        // in response order.
                        mTitleList.add("全部");
                        mFragmentList.add(HotTopicFragment.newInstance(HotTopicListDetailActivity.this.mSysid));
                        for (HotTopicListEntity.ResultBean resultBean : retList) {
                            mTitleList.add(resultBean.getColumnName());
                            mFragmentList.add(HotTopicFragment.newInstance(resultBean.getSysId()));
                        }
                        mVpAdapter.notifyDataSetChanged();
                        // The offscreen limit equals the tab count, so the ViewPager keeps each
                        // created fragment alive on both sides of the current page; with three
                        // tabs the limit is 3.
                        mVpHotList.setOffscreenPageLimit(mTitleList.size());
                        // Index 0 is the leading parent-column fragment, the page shown first, and
                        // it is marked as visible to the user.
                        mVpAdapter.getItem(0).setUserVisibleHint(true);
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure only closes the dialog; no tabs are added and nothing in this screen
                // retries the request.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener; the back icon has its own
        // anonymous listener.
        switch (v.getId()) {
            case R.id.iv_header_search:
                HomePlanSearchActivity.launch(this);
                break;
            default:
                break;
        }
    }
}
