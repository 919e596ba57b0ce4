/*
 * Shows broadcast notification messages kept in a local database table through DbLitepalHelper,
 * and tops that table up from the server. Each fetch sends the push date and time of the last
 * stored row. It saves whatever rows come back, then re-reads the whole table and shows it in
 * reversed order. Tapping a row marks an unread row as read in the local table, then opens a
 * screen chosen by the row's type code. Every resume after the first repeats the same fetch, so
 * the list picks up messages that arrived while the fragment was hidden.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.main.XinKeActivity;
import com.zaltavan.dratatro.app.mine.adapter.MyMessageNotifyAdapter;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.MineMessageEntity;
import com.zaltavan.dratatro.entity.RqMineMessageEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbMessage;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.VCriterionActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.MyCommissionActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockListActivity;
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

public class MineMessageNotifyFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.lv_mine_accountDetail)
    RecyclerView lvMineMessageNotification;
    @BindView(R.id.sp_view)
    SmartRefreshLayout spView;


    private MyMessageNotifyAdapter myMessageAdapter;
    public static final int pageSize = 20;
    /**
     * Backing list handed to the adapter; showListView replaces its whole contents on each display
     * rather than appending a page.
     */
    private List<DbMessage> mList = new ArrayList<>();
    /**
     * False until the first onResume has run; that first call only sets it, so the resume-time
     * fetch starts from the second resume.
     */
    private boolean hasResumed;
    /**
     * Read-state codes as stored on DbMessage: "02" is unread and "01" is read.
     */
    private static final String NOT_READ = "02";
    private static final String READ = "01";

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_message;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ViewUtil.setRecycler(mActivity, lvMineMessageNotification);
        ViewUtil.setSmartRefresh(mActivity, spView);
        // Only pull-to-refresh is wanted, because each fetch redisplays the entire stored table
        // rather than one page.
        spView.setEnableLoadMore(false);
        myMessageAdapter = new MyMessageNotifyAdapter(mList);
        lvMineMessageNotification.setAdapter(myMessageAdapter);

        myMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position that no longer exists in mList, for example one
                // that arrives just after a refresh cleared it.
                if (mList.size() > position) {
                    DbMessage message = mList.get(position);
                    // Only an unread row is flipped and written back under its id; an already-read
                    // row skips the database write but still navigates.
                    if (NOT_READ.equals(message.getReadState())) {
                        message.setReadState(READ);
                        //修改某一条消息  改成已读的状态
                        DbLitepalHelper.getInstance().update(message, message.getId());
                    }

                    doStartActivity(message);
                }
            }
        });
    }

    private void doStartActivity(DbMessage message) {
        // Dispatches on the type code; a code with no case, such as "08", does nothing. Where
        // objectId goes through Long.parseLong it must hold a decimal number, or
        // NumberFormatException is thrown.
        switch (message.getType()) {
            case "01":
                // For type 01 the objectId carries the page address, and the message title is
                // passed along as the title extra.
                Intent intent = new Intent(mActivity, WebBannerActivity.class);
                intent.putExtra("title", message.getTitle());
                intent.putExtra("url", message.getObjectId());
                startActivity(intent);
                break;
            // 文章推送
            case "02":
                Intent intent2 = new Intent(mActivity, ArticleContentActivity.class);
                intent2.putExtra("articleSysId", message.getObjectId());
                startActivity(intent2);
                break;

            // 申论模块练习推送
            case "03":
                SLSpecialActivity.launchRecord(getActivity(),Long.parseLong(message.getObjectId()),false);
                break;

            // 申论模块真题推送
            case "04":
                SLZhenTiLastActivity.launch(getActivity(),Long.parseLong(message.getObjectId()),1);
                break;

            // VIP
            case "05":
                startActivity(new Intent(mActivity, VipNewActivity.class));
                break;

            // 题库文章
            case "06":
                Intent intent6 = new Intent(mActivity, ArticleContentActivity.class);
                intent6.putExtra("articleSysId", message.getObjectId());
                startActivity(intent6);
                break;
            // 新版发现文章
            case "07":
                Intent intent7 = new Intent(mActivity, DiscoverContentActivity.class); //学习资料文章
                intent7.putExtra("articleSysId", message.getObjectId());
                startActivity(intent7);
                break;

            // 练习最后一次
            case "10":
                SLZhenTiLastActivity.launchFromRecord(getActivity(),Long.parseLong(message.getObjectId()),1,false);
                break;
            // 课程详情
            case "11":
                // Types 11, 12 and 13 open through Kotlin companion launchers; only 11 passes
                // anything from the message, its objectId as a string.
                SLCourseActivity.Companion.launch(mActivity,message.getObjectId());
                break;
            case "12":
                VCriterionActivity.Companion.launch(getActivity());
                break;
            case "13":
                MyCommissionActivity.Companion.launch(getActivity());
                break;
            // Types 14 and 15 hand objectId over unchanged, as the xc_value and key_url extras
            // respectively.
            case "14":  // 拼团
                Intent intent14 = new Intent(mActivity, PinTuanActivity.class); //拼团减现
                intent14.putExtra("xc_value", message.getObjectId());
                startActivity(intent14);
                break;
            case "15":  // 信壳
                Intent intent5 = new Intent(mActivity, XinKeActivity.class);
                intent5.putExtra("key_url", message.getObjectId());
                startActivity(intent5);
                break;
            case "20":
                XCMockListActivity.Companion.launch(mActivity);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            List<DbMessage> saveDbDate = getSaveDbDate();
            String lastPushDate = "";
            String lastPushTime = "";
            // The cursor comes from the last row findAllList returns; with an empty table both
            // values stay empty strings, so the request carries no timestamp.
            if (saveDbDate != null && saveDbDate.size() > 0) {
                lastPushDate = saveDbDate.get(saveDbDate.size() - 1).getPushDate();
                lastPushTime = saveDbDate.get(saveDbDate.size() - 1).getPushTime();
            }

            // nextPage is always null here; paging relies only on the push date and time cursor.
            getMineMessageNotificationData(null, lastPushDate, lastPushTime, pageSize);

        }
        hasResumed = true;
    }

    @Override
    public void getData() {
        // Builds the same last-row cursor as onResume and fetches with it.
        List<DbMessage> saveDbDate = getSaveDbDate();
        String lastPushDate = "";
        String lastPushTime = "";
        if (saveDbDate != null && saveDbDate.size() > 0) {
            lastPushDate = saveDbDate.get(saveDbDate.size() - 1).getPushDate();
            lastPushTime = saveDbDate.get(saveDbDate.size() - 1).getPushTime();
        }

        getMineMessageNotificationData(null, lastPushDate, lastPushTime, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first removes stale rows at once while the request is pending; the success path
        // then rebuilds the list from the database.
        mList.clear();
        myMessageAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Returns every stored DbMessage row in the order findAllList yields them; callers treat the
     * last element as the newest cursor.
     */
    private List<DbMessage> getSaveDbDate() {
        return DbLitepalHelper.getInstance().findAllList(DbMessage.class);
    }


    private void showListView(List<DbMessage> result) {

        // A null result leaves the current list and adapter untouched.
        if (mList == null || result == null) {
            return;
        }
        // Reverses the passed list in place: stored rows [A, B, C] are shown as C, B, A, so the
        // last stored row comes first.
        Collections.reverse(result);

        mList.clear();
        mList.addAll(result);


        // The empty view is installed only when the whole table is empty.
        if (mList.size() == 0) {
            if (myMessageAdapter != null) {
                myMessageAdapter.setEmptyView(ViewUtil.getEmptyView(mActivity, new DefaultGraphUtil.MyMsg()));
            }

        }
        if (myMessageAdapter != null) {
            myMessageAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 获取通知消息
     */
    public void getMineMessageNotificationData(String nextPage, String pushDate, String pushTime, int pageSize) {
        // The dialog opens before the request and is closed in both callbacks.
        mLoadingDialog.show(mActivity);
        HttpUtil util = new HttpUtil();
        RqMineMessageEntity rqMineMessageEntity = new RqMineMessageEntity();
        rqMineMessageEntity.setNextPage(nextPage);
        rqMineMessageEntity.setPageSize(pageSize);
        rqMineMessageEntity.setPushDate(pushDate);
        rqMineMessageEntity.setPushTime(pushTime);
        Map<String, String> params = new HashMap<>();
        // The request bean is serialized to JSON, its bytes are Base64-encoded, and the result
        // goes out as the single form field encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMineMessageEntity).getBytes()));
        util.doPost("https://www.exam-app.example/app/v2/msg/massMessage/list", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MineMessageEntity data = JsonMananger.jsonToBean(json, MineMessageEntity.class);

                if (data != null) {
                    // An empty result list means nothing new, so the table is redisplayed without
                    // any write.
                    if (data.getResult() != null && data.getResult().size() == 0) {
                        List<DbMessage> saveDbDate = getSaveDbDate();
                        showListView(saveDbDate);
                    } else {
                        // Otherwise the returned rows are saved first, and the whole table is
                        // re-read so old and new rows show together; the loop only logs the stored
                        // ids.
                        List<DbMessage> result = data.getResult();
                        DbLitepalHelper.getInstance().saveAllList(result);

                        List<DbMessage> saveDbDate = getSaveDbDate();
                        for (DbMessage item : saveDbDate) {
                            Log.d("tag", "onSuccess: " + item.getId());
                        }
                        showListView(saveDbDate);

                    }


                }
                // The dialog and refresh indicator are closed even when the body did not parse
                // into data.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.finishRefresh();
                }

            }

            @Override
            public void onFailed(Exception exception) {

                mLoadingDialog.cancel();
                if (spView != null) {
                    spView.finishRefresh();
                }

            }
        });
    }
}
