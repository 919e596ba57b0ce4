/*
 * Shows a paged list of articles for one sysid, fetched from one of three endpoints chosen by a
 * flag passed through launch. initView reads the intent extras, picks the URL, starts the first
 * page load and attaches an adapter over mArticleListEntities. getData then sets up
 * pull-to-refresh, load-more and item clicks. Every load goes through getArticleList, which posts
 * a Base64-encoded JSON request and, in its callback, either replaces or appends to the shared
 * list before notifying the adapter. The flag also decides which detail activity an item opens.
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
import com.zaltavan.dratatro.app.testbank.adapter.HomeMoreArticleListAdapter;
import com.zaltavan.dratatro.entity.HistoryListEntity;
import com.zaltavan.dratatro.entity.RqTypeIdList;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMoreArticleListActivity extends BaseActivity {
    private static final String SYSID = "sysid";
    private static final String HEADERTXT = "headerTxt";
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
     * Id sent with every request as both article and relation id; when it is empty, no request is
     * made.
     */
    private String mSysid;
    private List<HistoryListEntity.ResultBean> mArticleListEntities;
    private HomeMoreArticleListAdapter mHomeMoreArticleListAdapter;
    /**
     * Endpoint for all requests, set once in initView from mFlag.
     */
    private String mUrl;
    private static final String FLAG = "flag";
    private String mFlag;


    /**
     * Callers pass the screen title, the sysid to list and one of the flag strings that initView
     * recognises.
     */
    public static void launch(Activity activity, String headerTxt, String sysid, String flag) {
        Intent intent = new Intent(activity, HomeMoreArticleListActivity.class);
        intent.putExtra(SYSID, sysid);
        intent.putExtra(HEADERTXT, headerTxt);
        intent.putExtra(FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_ztparams;
    }

    @Override
    public void initView() {
        //接受数据
        String headerTxt = getIntent().getStringExtra(HEADERTXT);
        // An empty title keeps whatever text the layout gives the header.
        if (!TextUtils.isEmpty(headerTxt)) {
            tvHeaderTitle.setText(headerTxt);
        }
        mFlag = getIntent().getStringExtra(FLAG);
        // Only the three flag strings below set mUrl; the flag is also kept in mFlag because item
        // clicks check it again.
        if ("historyList".equals(mFlag)) {//历年真题更多
            mUrl = "https://www.app-server.example/api/arti/article/shenlun38/history/list";
        } else if ("articleTopicList".equals(mFlag)) {//专题资料更多
            mUrl = "https://www.app-server.example/app/arti/article/topic/list";
        } else if ("hotTopicList".equals(mFlag)) {//热门专题更多
            mUrl = "https://www.app-server.example/api/v3/arti/article/topic/hotIndex/list";
        }
        mSysid = getIntent().getStringExtra(SYSID);
        if (!TextUtils.isEmpty(mSysid)) {
            // First page: a null nextPage makes getArticleList clear the list before adding
            // results, and 20 is the page size used for every request on this screen.
            getArticleList(mSysid, null, 20);
        }
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter holds this same list instance, so every later change is made by mutating
        // mArticleListEntities and then calling notifyDataSetChanged.
        mArticleListEntities = new ArrayList<>();
        mHomeMoreArticleListAdapter = new HomeMoreArticleListAdapter(this, mArticleListEntities);
        lvHomeZtParams.setAdapter(mHomeMoreArticleListAdapter);
    }

    @Override
    public void getData() {
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(mSysid)) {
                    // Refresh restarts from the first page, so its callback replaces the current
                    // items.
                    getArticleList(mSysid, null, 20);
                }
            }

            @Override
            public void onLoadmore() {
                if (mArticleListEntities != null && mArticleListEntities.size() != 0 && !TextUtils.isEmpty(mSysid)) {
                    // The sysId of the last loaded item is the cursor for the next page; with 20
                    // items loaded, item 19's sysId is sent and the returned items are appended
                    // after it.
                    getArticleList(mSysid, mArticleListEntities.get(mArticleListEntities.size() - 1).getSysId(), 20);
                } else {
                    // With nothing to page from, the load-more indicator is stopped here directly,
                    // since no request will run to stop it.
                    spView.onFinishFreshAndLoad();
                }
            }
        });
        lvHomeZtParams.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
        lvHomeZtParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into mArticleListEntities, which matches the rows on
                // screen because the adapter shares that list.
                String sysId = mArticleListEntities.get(position).getSysId();
                if (!TextUtils.isEmpty(sysId)) {
                    if ("historyList".equals(mFlag)) {
                        SLHistoryArticleContentActivity.launch(HomeMoreArticleListActivity.this, sysId);
                    } else {
                        ArticleContentActivity.launch(HomeMoreArticleListActivity.this, sysId);
                    }
                }
            }
        });
    }

    /**
     * Loads a page of articles; an empty nextPage reloads from the start.
     */
    private void getArticleList(String sysid, final String nextPage, int pageSize) {
        mLoadingDialog.show(this);
        HttpUtil util = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        RqTypeIdList rqTypeIdList = new RqTypeIdList();
        // The same sysid fills both articleId and relationId.
        rqTypeIdList.setArticleId(sysid);
        rqTypeIdList.setRelationId(sysid);
        rqTypeIdList.setNextPage(nextPage);
        rqTypeIdList.setPageSize(pageSize);
        // The request bean is turned into JSON, its bytes are Base64-encoded, and the result is
        // sent as the single form field encryptJson.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqTypeIdList).getBytes()));
        util.doPost(mUrl, map, new JsonCallBack() {
            @Override
            public void onSuccess(String jsonValue) {
                // A first-page response clears the old items before parsing, so a refresh whose
                // body does not parse leaves the list empty.
                if (TextUtils.isEmpty(nextPage)) {
                    if (mArticleListEntities != null) {
                        mArticleListEntities.clear();
                        if (mHomeMoreArticleListAdapter != null) {
                            mHomeMoreArticleListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                HistoryListEntity historyListEntity = JsonMananger.jsonToBean(jsonValue, HistoryListEntity.class);
                if (historyListEntity != null) {
                    List<HistoryListEntity.ResultBean> result = historyListEntity.getResult();
                    if (result != null) {
                        // An empty page shows a short toast and leaves the list as it was; a null
                        // result or a null parsed entity changes nothing and shows nothing.
                        if (result.size() == 0) {
                            ToastUtil.showShortToast(HomeMoreArticleListActivity.this, "暂无更多内容");
                        } else {
                            mArticleListEntities.addAll(historyListEntity.getResult());
                            if (mHomeMoreArticleListAdapter != null) {
                                mHomeMoreArticleListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // The dialog and the SpringView indicator are ended on both success and failure,
                // so each request started by this method closes its own loading UI.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Failure keeps the current items and shows no message; only the loading UI is
                // reset.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }
}
