/*
 * Shows per-user reminder messages that are fetched page by page from the server and held only in
 * memory. The first page loads lazily with a null cursor. Each load-more passes the sysId of the
 * last shown item as the next-page cursor, and results are appended to the shared list. Tapping an
 * unread item reports it as read to the server, then opens a screen chosen by its type code, much
 * as the notification fragment does. Pull-to-refresh clears the list and restarts from the first
 * page unless isLoadAll is set.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseLazyFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.main.XinKeActivity;
import com.zaltavan.dratatro.app.mine.activity.MineCommentDetailActivity;
import com.zaltavan.dratatro.app.mine.adapter.MyMessageWarningAdapter;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.MineMessageEntity;
import com.zaltavan.dratatro.entity.RqMineMessageEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.MyCommissionActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockListActivity;
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

public class MineMessageWarningFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.lv_mine_accountDetail)
    RecyclerView lvMineMessageWarning;
    @BindView(R.id.sp_view)
    SmartRefreshLayout spView;


    private MyMessageWarningAdapter myMessageAdapter;
    private boolean isLoadAll;
    public static final int pageSize = 20;
    /**
     * Backing list handed to the adapter; it grows by one page per successful load and is emptied
     * only by onRefresh.
     */
    private List<DbMessage> mList = new ArrayList<>();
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
        ViewUtil.setSmartRefresh(mActivity, spView);
        ViewUtil.setRecycler(mActivity,lvMineMessageWarning);

        // The fragment itself handles both the load-more and refresh callbacks.
        spView.setEnableLoadMore(true);
        spView.setOnLoadMoreListener(this);
        spView.setOnRefreshListener(this);

        myMessageAdapter = new MyMessageWarningAdapter(mList);
        lvMineMessageWarning.setAdapter(myMessageAdapter);

        myMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position beyond the current list, for example after a
                // refresh emptied it.
                if (mList.size() > position) {
                    DbMessage dbMessage = mList.get(position);
                    //修改某一条消息  改成已读的状态
                    doToRead(dbMessage);

                    doStartActivity(mList.get(position));
                }

            }
        });

    }

    private void doToRead(DbMessage dbMessage) {
        // A null message is ignored, and only an unread one triggers the server call; the
        // in-memory item's readState is not changed here.
        if (dbMessage == null) {
            return;
        }
        if (NOT_READ.equals(dbMessage.getReadState())) {
            messageWarningtoRead(dbMessage.getSysId());
        }
    }


    @Override
    protected void lazyLoadData() {
        // First page: a null cursor asks for the newest items.
        getMineMessageWarningData(null, pageSize);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The cursor is the sysId of the last shown item, for example the 20th item after one full
        // page; with an empty list no request is sent.
        if (mList != null && mList.size() > 0) {
            getMineMessageWarningData(mList.get(mList.size() - 1).getSysId(), pageSize);
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads when isLoadAll is false. Otherwise the
        // footer is marked as having no more data.
        if (!isLoadAll && mList != null) {
            // The list must be emptied before reloading, because the success path appends rows
            // instead of replacing them.
            mList.clear();
            if (myMessageAdapter != null) {
                myMessageAdapter.notifyDataSetChanged();
            }
            getMineMessageWarningData(null, pageSize);
        } else {
            spView.finishLoadMoreWithNoMoreData();
        }
    }


    //跳转到相应的页面
    private void doStartActivity(DbMessage dbMessage) {

        Intent intent;
        // A type code with no case does nothing, and codes parsed with Long.parseLong need a
        // numeric objectId. Unlike the notification list there is no case for 12, and the comment
        // types open by sysId.
        switch (dbMessage.getType()) {
            case "01":
                intent = new Intent(mActivity, WebBannerActivity.class);
                intent.putExtra("title", dbMessage.getTitle());
                intent.putExtra("url", dbMessage.getObjectId());
                startActivity(intent);
                break;
            // 文章推送
            case "02":
                Intent intent2 = new Intent(mActivity, ArticleContentActivity.class);
                intent2.putExtra("articleSysId", dbMessage.getObjectId());
                startActivity(intent2);
                break;

            // 申论模块练习推送
            case "03":
                SLSpecialActivity.launchRecord(getActivity(),Long.parseLong(dbMessage.getObjectId()),false);
                break;

            // 申论模块真题推送
            case "04":
                SLZhenTiLastActivity.launch(getActivity(),Long.parseLong(dbMessage.getObjectId()), 1);
                break;

            // V导
            case "05":
                startActivity(new Intent(mActivity, VipNewActivity.class));
                break;

            // 题库文章
            case "06":
                Intent intent6 = new Intent(mActivity, ArticleContentActivity.class);
                intent6.putExtra("articleSysId", dbMessage.getObjectId());
                startActivity(intent6);
                break;
            // 新版发现文章
            case "07":
                Intent intent7 = new Intent(mActivity, DiscoverContentActivity.class); //学习资料文章
                intent7.putExtra("articleSysId", dbMessage.getObjectId());
                startActivity(intent7);
                break;

            // 评论
            case "08":
            case "09":
                // Both comment types open the detail screen by the message's sysId rather than its
                // objectId.
                MineCommentDetailActivity.launch(mActivity, dbMessage.getSysId());
                break;

            // 最近练习
            case "10":
                SLZhenTiLastActivity.launchFromRecord(getActivity(),Long.parseLong(dbMessage.getObjectId()), 1,false);
                break;
            case "15":  //信壳
                Intent intent5 = new Intent(mActivity, XinKeActivity.class);
                intent5.putExtra("key_url", dbMessage.getObjectId());
                startActivity(intent5);
                break;
            // 课程详情
            case "11":
                SLCourseActivity.Companion.launch(mActivity,dbMessage.getObjectId());
                break;
            case "13":
                MyCommissionActivity.Companion.launch(getActivity());
                break;
            case "14": // 拼团
                Intent intent14 = new Intent(mActivity, PinTuanActivity.class); //拼团
                intent14.putExtra("xc_value", dbMessage.getObjectId());
                startActivity(intent14);
                break;
            case "20":
                XCMockListActivity.Companion.launch(mActivity);
                break;

        }

    }

    public void getMineMessageWarningData(String nextPage, int pageSize) {
        mLoadingDialog.show(mActivity);
        HttpUtil util = new HttpUtil();
        RqMineMessageEntity rqMineMessageEntity = new RqMineMessageEntity();
        rqMineMessageEntity.setNextPage(nextPage);
        rqMineMessageEntity.setPageSize(pageSize);
        Map<String, String> params = new HashMap<>();
        // Encoded the same way as the notification request, but without push date or time; only
        // nextPage and pageSize are set.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMineMessageEntity).getBytes()));
        util.doPost("https://www.exam-app.example/app/v2/msg/userMessage/list", params, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                ViewUtil.setSmartFinish(spView);
                MineMessageEntity data = JsonMananger.jsonToBean(json, MineMessageEntity.class);

                if (data != null) {
                    // A page shorter than pageSize is the last one: 7 rows out of 20 closes
                    // load-more. A full 20 keeps it open, and a later empty page then also counts
                    // as short.
                    if (data.getResult() != null && data.getResult().size() < pageSize) {
                        spView.finishLoadMoreWithNoMoreData();
                    }

                    // A null or empty result shows a toast and leaves the list unchanged.
                    if (data.getResult() == null || data.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<DbMessage> result = data.getResult();
                        if (mList != null) {
                            mList.addAll(result);
                        }
                        if (myMessageAdapter != null) {
                            myMessageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                // Runs after every successful response, so the empty view appears when, for
                // example, the first page comes back empty.
                if (myMessageAdapter != null && myMessageAdapter.getData().size() == 0) {
                    myMessageAdapter.setEmptyView(ViewUtil.getEmptyView(mActivity, new DefaultGraphUtil.MyMsg()));
                }
            }

            @Override
            public void onFailed(Exception exception) {

                // On failure the list keeps its current rows; only the dialog and refresh state
                // are closed.
                mLoadingDialog.cancel();
                ViewUtil.setSmartFinish(spView);

            }
        });
    }

    /**
     * 消息提醒已读
     */
    public void messageWarningtoRead(String sysId) {
        HttpUtil httpUtil = new HttpUtil();
        // Issues a GET with the sysId appended to the path; both callbacks are empty, so the
        // result and any failure are ignored.
        httpUtil.doGet("https://www.exam-app.example/app/v2/msg/userMessage/toRead/" + sysId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFailed(Exception exception) {

            }
        });
    }
}
