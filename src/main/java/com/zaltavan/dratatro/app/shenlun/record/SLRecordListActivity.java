/*
 * Shows answer records in a pull-to-refresh list paged by cursor. The first load and each refresh
 * fetch from the start; load-more passes the id of the last shown record. Each successful page
 * lands in the one list the adapter draws, and tapping a row opens a viewer chosen by record type.
 * Two EventBus subscribers cooperate through toQuick: an adapter click event sets it, a later
 * PayEvent refetches the first page only while it is set, and onResume clears it.
 */
package com.zaltavan.dratatro.app.shenlun.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.adapter.SLRecordListAdapter;
import com.zaltavan.dratatro.app.shenlun.bean.SLRecordListBean;
import com.zaltavan.dratatro.app.shenlun.event.AdapterClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申论作答记录列表（由 StartUtil.goSLRecordListActivity 按类名打开）。type 1 专项练习记录，type 2 试卷记录。
 */
public class SLRecordListActivity extends BaseActivity {
    /**
     * Sent to the server as pageSize; a page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The same instance is handed to the adapter in initView, so it is changed in place and never
     * replaced.
     */
    private final List<SLRecordListBean.ResultBean> mDataList = new ArrayList<>();
    private SLRecordListAdapter mAdapter;
    private SmartRefreshLayout spView;
    /**
     * 列表里点了"去加急"后为 true，随后的支付成功就刷新列表
     */
    private boolean toQuick;

    @Override
    public int bindLayout() {
        return R.layout.activity_sl_record_list;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText("作答记录");
        findViewById(R.id.ll_header_kefu).setVisibility(View.GONE);
        findViewById(R.id.iv_header_left).setOnClickListener(view -> finish());
        spView = findViewById(R.id.sp_record_list);
        RecyclerView rvRecord = findViewById(R.id.rv_record_list);
        ViewUtil.setRecycler(this, rvRecord);
        ViewUtil.setSmartRefresh(this, spView);
        // A refresh restarts from the first page, and the list is cleared only when that page
        // arrives.
        spView.setOnRefreshListener(refreshLayout -> getRecords(null));
        spView.setOnLoadMoreListener(refreshLayout -> {
            // With nothing shown there is no cursor to continue from, so the load-more spinner is
            // just stopped.
            if (mDataList.isEmpty()) {
                ViewUtil.setSmartFinish(spView);
            } else {
                getRecords(mDataList.get(mDataList.size() - 1).getRecordId());
            }
        });
        mAdapter = new SLRecordListAdapter(mDataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openRecord(mDataList.get(position)));
        rvRecord.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy; the subscriber methods below get events
        // only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        getRecords(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared each time the screen comes to the front, so a later PayEvent refreshes only if
        // AdapterClickEvent has set the flag again.
        toQuick = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * lastId 为空时取第一页并替换列表，否则从该记录之后续取一页
     */
    private void getRecords(final Long lastId) {
        // E.g. the first page requests ...?lastId=&pageSize=10; continuing after record 57
        // requests ...?lastId=57&pageSize=10.
        String url = URLInterface.SHENLUN_RECORDS_LIST + "?lastId=" + (lastId == null ? "" : lastId) + "&pageSize=" + PAGE_SIZE;
        new HttpUtil().doGet(this, url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The refresh and load animations stop first, so they stop even when the parsed
                // bean is empty and the method returns early.
                ViewUtil.setSmartFinish(spView);
                SLRecordListBean bean = JsonMananger.jsonToBean(json, SLRecordListBean.class);
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                // Only a first-page fetch replaces the list, and only after a successful parse, so
                // a failed refresh keeps the old rows.
                if (lastId == null) {
                    mDataList.clear();
                }
                mDataList.addAll(bean.getResult());
                mAdapter.notifyDataSetChanged();
                // E.g. 7 results means no more pages. Exactly 10 leaves load-more on, and an empty
                // page after that ends it.
                if (bean.getResult().size() < PAGE_SIZE) {
                    spView.finishLoadMoreWithNoMoreData();
                }
                // The empty view is set only when the list is still empty after adding this page.
                if (mDataList.isEmpty()) {
                    mAdapter.setEmptyView(ViewUtil.getEmptyView(SLRecordListActivity.this, new DefaultGraphUtil.MyScreen()));
                }
            }

            @Override
            public void onFailed(Exception e) {
                ViewUtil.setSmartFinish(spView);
            }
        });
    }

    private void openRecord(SLRecordListBean.ResultBean record) {
        // Only type 2 opens the exam viewer; every other type value goes to special practice.
        if (record.getType() == 2) {
            SLZhenTiLastActivity.launchFromRecord(this, record.getRecordId(), 1);
        } else {
            SLSpecialActivity.launchRecord(this, record.getRecordId());
        }
    }

    @Subscribe
    public void formAdapterClick(AdapterClickEvent event) {
        // Stores the flag as sent, so a false event cancels a pending refresh.
        toQuick = event.isFlag();
    }

    @Subscribe
    public void formQuick(PayEvent event) {
        // The flag is used once: it is reset before refetching, so a repeated PayEvent does not
        // reload again.
        if (toQuick) {
            toQuick = false;
            getRecords(null);
        }
    }
}
