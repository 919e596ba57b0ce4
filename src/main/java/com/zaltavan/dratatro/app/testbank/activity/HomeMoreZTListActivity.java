/*
 * Shows a pull-to-refresh, paged list of exam-paper topics for one parent id, and opens a detail
 * screen when a row is tapped. launch packs the header text, parent sysid and flag into the
 * intent; initView reads them, picks the endpoint from the flag and requests the first page.
 * getData wires the refresh/load-more listener and row clicks, and all of them go through
 * getArticleList. That method posts a Base64-wrapped JSON request and, on success, either replaces
 * or extends the shared mArticleListEntities list before telling the adapter to redraw.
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
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.adapter.HomeMoreZTListAdapter;
import com.zaltavan.dratatro.entity.MoreHotZtEntity;
import com.zaltavan.dratatro.entity.RqTypeIdList;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMoreZTListActivity extends BaseActivity {


    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_home_ztParams)
    ListView lvHomeZtParams;
    @BindView(R.id.sp_view)
    SpringView spView;

    /**
     * Intent extra keys; launch writes and initView reads each one, so both sides must keep using
     * these constants.
     */
    private static final String HEADERTXT = "headerTxt";
    private static final String SYSID = "sysid";
    private static final String FLAG = "flag";
    private String mFlag;
    private String mSysid;
    /**
     * Endpoint chosen once in initView and reused by every later getArticleList call, including
     * refresh and load-more.
     */
    private String mUrl;
    private HomeMoreZTListAdapter mHomeMoreArticleListAdapter;
    /**
     * Rows shown by the list, handed to the adapter in initView; onSuccess clears or appends to
     * this same list, and item clicks index into it by position.
     */
    private List<MoreHotZtEntity.ResultBean> mArticleListEntities;

    public static void launch(Activity activity, String headerTxt, String sysid, String flag) {
        Intent intent = new Intent(activity, HomeMoreZTListActivity.class);
        intent.putExtra(SYSID, sysid);
        intent.putExtra(HEADERTXT, headerTxt);
        intent.putExtra(FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_ztparams;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        //头部标题
        String headerTxt = getIntent().getStringExtra(HEADERTXT);
        if (!TextUtils.isEmpty(headerTxt)) {
            tvHeaderTitle.setText(headerTxt);
        }
        mFlag = getIntent().getStringExtra(FLAG);
        // Only the exact flag "examPaperHotTopicList" selects the hot-index endpoint; any other
        // value, including a missing extra (null), falls through to the general topic list.
        if ("examPaperHotTopicList".equals(mFlag)) {
            mUrl = "https://www.exam-api.example/api/paper/examPaper/topic/hotIndex/list";
        } else {
            mUrl = "https://www.exam-api.example/api/paper/examPaper/topic/list";
        }

        //sysid
        mSysid = getIntent().getStringExtra(SYSID);
        if (!TextUtils.isEmpty(mSysid)) {
            // A null nextPage marks this as a first-page load, so onSuccess clears the list before
            // adding results; without a sysid nothing is requested and the list stays empty.
            getArticleList(mSysid, null, 20);
        }

        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mArticleListEntities = new ArrayList<>();
        mHomeMoreArticleListAdapter = new HomeMoreZTListAdapter(HomeMoreZTListActivity.this, mArticleListEntities);
        lvHomeZtParams.setAdapter(mHomeMoreArticleListAdapter);

    }

    @Override
    public void getData() {

        // FOLLOW makes the header and footer move with the pulled content; the default header and
        // footer supply the refresh and load-more indicators.
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(HomeMoreZTListActivity.this));
        spView.setFooter(new DefaultFooter(HomeMoreZTListActivity.this));

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (!TextUtils.isEmpty(mSysid)) {
                    getArticleList(mSysid, null, 20);
                }
            }

            @Override
            public void onLoadmore() {
                //上拉加载
                if (mArticleListEntities == null || mArticleListEntities.size() == 0 || TextUtils.isEmpty(mSysid)) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // The cursor is the sysId of the last row; with 20 rows loaded, row 19's sysId
                    // is sent as nextPage and the new page is appended after it.
                    getArticleList(mSysid, mArticleListEntities.get(mArticleListEntities.size() - 1).getSysId(), 20);
                }

            }
        });


        lvHomeZtParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String sysId = mArticleListEntities.get(position).getSysId();
                if (!TextUtils.isEmpty(sysId)) {
                    // The row's sysId is parsed as a long, so a non-numeric value throws
                    // NumberFormatException here; empty ids are skipped by the check above.
                    SLZhenTiLastActivity.launch(HomeMoreZTListActivity.this,Long.parseLong(sysId),1);
                }
            }
        });
    }


    /**
     * 热点和分类下拉列表
     */
    private void getArticleList(String articleId, final String nextPage, int pageSize) {
        // Shown for every request and cancelled in both onSuccess and onFailed, so each call ends
        // with the dialog closed.
        mLoadingDialog.show(this);
        HttpUtil http = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqTypeIdList rqTypeInfoList = new RqTypeIdList();
        rqTypeInfoList.setArticleId(articleId);
        // The same id is sent as both articleId and relationId.
        rqTypeInfoList.setRelationId(articleId);
        rqTypeInfoList.setNextPage(nextPage);
        rqTypeInfoList.setPageSize(pageSize);
        String json = JsonMananger.beanToJson(rqTypeInfoList);
        // The whole request bean travels as Base64 of its JSON in one form field; getBytes uses
        // the platform default charset.
        params.put("encryptJson", Base64.encode(json.getBytes()));
        http.doPost(mUrl, params, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // 1.判断是否是下拉刷新操作,下拉刷新清除所有数据
                if (TextUtils.isEmpty(nextPage)) {
                    mArticleListEntities.clear();
                }
                //2.解析json数据
                MoreHotZtEntity articleListEntity = JsonMananger.jsonToBean(result, MoreHotZtEntity.class);
                // If parsing returns null, no rows are added (and after a refresh the list stays
                // cleared), but the dialog, indicator and adapter are still finished below.
                if (articleListEntity != null) {
                    if (articleListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HomeMoreZTListActivity.this, "暂无更多内容");
                    } else {
                        //3.将数据存放到list集合中
                        mArticleListEntities.addAll(articleListEntity.getResult());
                    }
                }
                //4.关闭加载框
                mLoadingDialog.cancel();
                //5.刷新和加载状态置为完成
                spView.onFinishFreshAndLoad();
                //6.刷新adapter
                mHomeMoreArticleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the list is left untouched and the adapter is not notified; only the
                // dialog and refresh indicator are closed.
                mLoadingDialog.cancel();
                //刷新和加载状态置为完成
                spView.onFinishFreshAndLoad();
            }
        });
    }

}
