/*
 * Search screen for articles: it shows a stored history of at most five keywords, and a search
 * sends a paged POST request whose kind depends on the search type given at launch. One list field
 * backs both the history adapter and the result adapter, so what the ListView shows depends on
 * which adapter is attached. A search records the keyword first, then asks for the first page.
 * Pull-to-refresh reloads the first page, and load-more continues from the last item held. The
 * searchTypeMethod field decides whether an empty response falls back to the history view.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.KeyBoardUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.adapter.HistorySearchAdapter;
import com.zaltavan.dratatro.app.ariticle.adapter.HotArticalAdapter;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;
import com.zaltavan.dratatro.entity.RqHotTopicDetailEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class DiscoverySearchActivity extends BaseActivity implements View.OnClickListener {
    public static final String SYSID = "sysid";
    public static final String SEARCH_TYPE = "search_type";
    private String mSysId;
    /**
     * Only "tag_hot_artical" and "tag_special_detail" start a request; any other value makes every
     * search, refresh and load-more end without a network call.
     */
    private String mSearchType;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.tv_search_clear)
    TextView tvSearchClear;
    @BindView(R.id.lv_search_article)
    ListView lvSearchArticle;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.ll_search_header)
    LinearLayout llSearchHeader;
    private HotArticalAdapter mHotArticalAdapter;
    /**
     * Shared by both adapters. While the history adapter is attached it holds history entries,
     * newest first with only the title set; while the result adapter is attached it holds fetched
     * articles. It is cleared before switching from one to the other.
     */
    private List<HotTopicListDetailEntity.ResultBean> mSlArticleListEntities = new ArrayList<>();
    public static final int pageSize = 20;
    /**
     * Load-more sets this to "loadMore", and every successful response sets it back to
     * "clickSearch". An empty response brings back the history view only in the "clickSearch"
     * state, so running out of pages keeps the results on screen.
     */
    private String searchTypeMethod = "clickSearch";

    private String[] searchTypeStrs = {"loadMore", "clickSearch"};
    private HistorySearchAdapter mHistorySearchAdapter;
    /**
     * Current keyword, set by search() and by tapping a history entry, and reused by refresh and
     * load-more.
     */
    private String mLike;


    /**
     * sysId is stored under SYSID and used only by the special-detail request. type is stored
     * under SEARCH_TYPE.
     */
    public static void launch(Activity actiity, String sysId, String type) {
        Intent intent = new Intent(actiity, DiscoverySearchActivity.class);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(SEARCH_TYPE, type);
        actiity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        mSysId = getIntent().getStringExtra(SYSID);
        mSearchType = getIntent().getStringExtra(SEARCH_TYPE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_discovery_search;
    }

    @Override
    public void getData() {
        // The adapters must exist before getHistoryDatas attaches the history adapter to the
        // ListView.
        initLvAdapter();
        getHistoryDatas();

    }

    @Override
    public void initView() {
        ivHeaderLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivSearchClear.setOnClickListener(this);
        etSearch.setOnKeyListener(onKeyListener);
        tvSearchClear.setOnClickListener(this);
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        // Refresh asks for the first page again by passing no paging values; with an empty keyword
        // the hot-article path only stops the animation.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if ("tag_hot_artical".equals(mSearchType)) {
                    getArticleList(mLike, null, null, pageSize);
                } else if ("tag_special_detail".equals(mSearchType)) {
                    getSpecialDetailDatas(mSysId, mLike, null, null, null, pageSize);
                }

            }

            @Override
            public void onLoadmore() {
                // With nothing to page from, only the load animation is ended.
                if (mSlArticleListEntities == null || mSlArticleListEntities.size() == 0) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // Marks this as a load-more, so an empty reply shows the toast and keeps the
                    // current results instead of returning to history.
                    searchTypeMethod = searchTypeStrs[0];
                    if ("tag_hot_artical".equals(mSearchType)) {
                        // Paging values come from the last item held: its hotIndex and its sysId.
                        // A non-empty sysId makes getArticleList append the page instead of
                        // replacing the list.
                        getArticleList(mLike, mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getHotIndex(), mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getSysId(), pageSize);
                    } else if ("tag_special_detail".equals(mSearchType)) {
                        // Special-detail paging uses the last item's sysId, release date and
                        // release time; a non-empty sysId makes the reply append.
                        getSpecialDetailDatas(mSysId, mLike, mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getSysId(), mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getReleaseDate(), mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getReleaseTime(), pageSize);
                    }
                }
            }
        });

        // The keyboard opens as soon as the screen is built.
        KeyBoardUtil.openKeybord(etSearch, this);
        //滑动返回时关闭键盘
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
            @Override
            public void onDragStateChange(int state) {
                if (state == SwipeBackLayout.STATE_FINISHED) {
                    KeyBoardUtil.closeKeybord(etSearch, DiscoverySearchActivity.this);
                }
            }

            @Override
            public void onEdgeTouch(int oritentationEdgeFlag) {

            }

            @Override
            public void onDragScrolled(float scrollPercent) {

            }
        });

    }

    private void initLvAdapter() {
        // Result adapter: tapping an item opens the article by sysId and records it in the local
        // database the first time.
        mHotArticalAdapter = new HotArticalAdapter(this, mSlArticleListEntities);
        mHotArticalAdapter.setOnInViewClickListener(R.id.ll_search_artical, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                HotTopicListDetailEntity.ResultBean resultBean = mSlArticleListEntities.get(position);
                ArticleContentActivity.launch(DiscoverySearchActivity.this, resultBean.getSysId());

                // A record is saved only when the lookup returns an empty list, so repeated taps
                // add no duplicates; a null result saves nothing.
                List<DbArtitle> dbArtitles = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", resultBean.getSysId());
                if (dbArtitles != null && dbArtitles.size() == 0) {
                    DbArtitle dbArtitle = new DbArtitle();
                    dbArtitle.setSysId(resultBean.getSysId());
                    dbArtitle.setTitle(resultBean.getTitle());
                    //访问过就算已阅读
                    DbLitepalHelper.getInstance().saveAsync(dbArtitle);
                    mHotArticalAdapter.notifyDataSetChanged();
                }
            }
        });

        // History adapter: tapping an entry runs that keyword again but leaves the stored history
        // order unchanged, because checkLike is not called here.
        mHistorySearchAdapter = new HistorySearchAdapter(this, mSlArticleListEntities);
        mHistorySearchAdapter.setOnInViewClickListener(R.id.ll_search_history, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (mSlArticleListEntities != null && mSlArticleListEntities.size() > 0) {
                    mLike = mSlArticleListEntities.get(position).getTitle();
                    etSearch.setText(mLike);
                    etSearch.setSelection(mLike.length());
                    // The shared list is cleared and the ListView hidden before the result adapter
                    // is attached, so history rows are never drawn as articles. The list is shown
                    // again when a page with results arrives or when the history fallback runs.
                    mSlArticleListEntities.clear();
                    lvSearchArticle.setVisibility(View.GONE);
                    lvSearchArticle.setAdapter(mHotArticalAdapter);
                    if ("tag_hot_artical".equals(mSearchType)) {
                        getArticleList(mLike, null, null, pageSize);
                    } else if ("tag_special_detail".equals(mSearchType)) {
                        getSpecialDetailDatas(mSysId, mLike, null, null, null, pageSize);
                    }

                    KeyBoardUtil.closeKeybord(etSearch, DiscoverySearchActivity.this);
                }
            }
        });
    }

    /**
     * Pull gestures are disabled while history is shown; the request methods enable them again.
     * Stored history is oldest first, so reversing it puts the latest keyword on top: stored [a,
     * b, c] shows c, b, a. With no stored history only the header and title change, and the
     * ListView keeps its current adapter and contents.
     */
    private void getHistoryDatas() {
        spView.setEnable(false);
        String hotArticalStr = "searchhistory_hot_artical";
        String recordHotArticals = (String) SPUtil.get(this, hotArticalStr, "");
        if (!TextUtils.isEmpty(recordHotArticals)) {
            tvSearchTitle.setText("搜索历史");
            List<HotTopicListDetailEntity.ResultBean> resultBeans = JsonMananger.jsonToList(recordHotArticals, HotTopicListDetailEntity.ResultBean.class);
            Collections.reverse(resultBeans);
            mSlArticleListEntities.clear();
            mSlArticleListEntities.addAll(resultBeans);
            lvSearchArticle.setAdapter(mHistorySearchAdapter);
            llSearchHeader.setVisibility(View.VISIBLE);
            lvSearchArticle.setVisibility(View.VISIBLE);
            tvSearchClear.setVisibility(View.VISIBLE);
            mHistorySearchAdapter.notifyDataSetChanged();
        } else {
            llSearchHeader.setVisibility(View.GONE);
            tvSearchTitle.setText("无搜索");
            tvSearchClear.setVisibility(View.GONE);
        }

    }

    /**
     * Hot-article search. An empty keyword skips the request and only stops the dialog and the
     * spring animation. The request bean is turned into JSON, Base64-encoded and posted as the
     * single form field encryptJson. The nextPage argument goes into the bean's hotIndex, and
     * remark goes into its nextPage.
     */
    private void getArticleList(String like, String nextPage, String remark, int pageSize) {
        spView.setEnable(true);
        if (!TextUtils.isEmpty(like)) {
            mLoadingDialog.show(this);
            HttpUtil httpUtil = new HttpUtil();
            Map<String, String> paramsSearchHot = new HashMap<>();
            RqHotListEntity rqHotListEntity = new RqHotListEntity();
            rqHotListEntity.setKeywords(like);
            rqHotListEntity.setHotIndex(nextPage);
            rqHotListEntity.setNextPage(remark);
            rqHotListEntity.setPageSize(pageSize);
            paramsSearchHot.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqHotListEntity).getBytes()));
            String url = "https://www.service.example/api/v3/arti/hotArticle/list/";
            httpUtil.doPost(url, paramsSearchHot, new JsonCallBack() {
                @Override
                public void onSuccess(final String json) {
                    HotTopicListDetailEntity hotListEntity = JsonMananger.jsonToBean(json, HotTopicListDetailEntity.class);
                    if (hotListEntity != null) {
                        // An empty page after a fresh search means there are no matches, so the
                        // history view is restored. After a load-more, only the toast is shown.
                        if (hotListEntity.getResult() == null || hotListEntity.getResult().size() == 0) {
                            ToastUtil.showShortToast(DiscoverySearchActivity.this, "暂无更多内容");
                            if (searchTypeStrs[1].equals(searchTypeMethod)) {
                                getHistoryDatas();
                            }
                        } else {
                            // remark is null on the first page and on refresh, so the list is
                            // replaced; a load-more passes the last item's sysId and the page is
                            // appended.
                            if (TextUtils.isEmpty(remark)) {
                                mSlArticleListEntities.clear();
                            }
                            mSlArticleListEntities.addAll(hotListEntity.getResult());
                            // The adapter is attached only when needed, because setting it again
                            // would make the ListView start over from the top during load-more.
                            if (lvSearchArticle.getAdapter() != mHotArticalAdapter) lvSearchArticle.setAdapter(mHotArticalAdapter);
                            mHotArticalAdapter.notifyDataSetChanged();
                            llSearchHeader.setVisibility(View.GONE);
                            lvSearchArticle.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.cancel();
                    }
                    if (spView != null) {
                        spView.onFinishFreshAndLoad();
                    }
                    // Back to the default, so the next empty reply counts as a fresh search unless
                    // another load-more sets the field again.
                    searchTypeMethod = searchTypeStrs[1];

                }

                @Override
                public void onFailed(Exception e) {
                    // On failure, the list and searchTypeMethod stay as they were and only the two
                    // indicators are stopped.
                    mLoadingDialog.cancel();
                    spView.onFinishFreshAndLoad();
                }
            });
        } else {
            mLoadingDialog.cancel();
            spView.onFinishFreshAndLoad();
        }

    }

    /**
     * Keyword search within one special, identified by the sysId from the launching intent. Unlike
     * the hot-article request, it is sent even with an empty keyword, and the result adapter is
     * attached again on every non-empty page.
     */
    private void getSpecialDetailDatas(String sysId, String like, String nextPage, String releaseDate, String releaseTime, int pageSize) {
        spView.setEnable(true);
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqHotTopicDetailEntity rqHotTopicDetailEntity = new RqHotTopicDetailEntity();
        rqHotTopicDetailEntity.setSysId(sysId);
        rqHotTopicDetailEntity.setKeywords(like);
        rqHotTopicDetailEntity.setNextPage(nextPage);
        rqHotTopicDetailEntity.setReleaseDate(releaseDate);
        rqHotTopicDetailEntity.setReleaseTime(releaseTime);
        rqHotTopicDetailEntity.setPageSize(pageSize);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqHotTopicDetailEntity).getBytes()));
        String url = "https://www.service.example/api/v3/arti/type/detail/";
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(final String json) {
                HotTopicListDetailEntity hotTopicResultEntity = JsonMananger.jsonToBean(json, HotTopicListDetailEntity.class);
                if (hotTopicResultEntity != null) {
                    if (hotTopicResultEntity.getResult() == null || hotTopicResultEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                        if (searchTypeStrs[1].equals(searchTypeMethod)) {
                            getHistoryDatas();
                        }
                    } else {
                        List<HotTopicListDetailEntity.ResultBean> resultBeans = null;
                        resultBeans = hotTopicResultEntity.getResult();
                        //如果是下拉刷新，清除数据
                        //如果不是，就加载更多
                        if (TextUtils.isEmpty(nextPage)) {
                            mSlArticleListEntities.clear();
                        }
                        mSlArticleListEntities.addAll(resultBeans);
                        lvSearchArticle.setAdapter(mHotArticalAdapter);
                        mHotArticalAdapter.notifyDataSetChanged();
                        llSearchHeader.setVisibility(View.GONE);
                        lvSearchArticle.setVisibility(View.VISIBLE);
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
                searchTypeMethod = searchTypeStrs[1];
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Adds a keyword to the stored history, which is kept oldest first with at most five entries.
     * For a new keyword, the oldest entry (index 0) is dropped when five or more are stored, then
     * the keyword is appended: [a,b,c,d,e] plus f gives [b,c,d,e,f]. A known keyword is removed
     * and appended again: [a,b,c] plus b gives [a,c,b]. If a title is stored twice, the last match
     * is the one moved.
     */
    private void checkLike(String like) {
        String hotArticalStr = "searchhistory_hot_artical";
        String recordHotArticals = (String) SPUtil.get(this, hotArticalStr, "");
        if (!TextUtils.isEmpty(recordHotArticals)) {
            tvSearchTitle.setText("搜索历史");
            List<HotTopicListDetailEntity.ResultBean> resultBeans = JsonMananger.jsonToList(recordHotArticals, HotTopicListDetailEntity.ResultBean.class);
            boolean isSaved = false;
            int position = -1;
            for (int i = 0; i < resultBeans.size(); i++) {
                if (like.equals(resultBeans.get(i).getTitle())) {
                    isSaved = true;
                    position = i;
                }
            }
            if (isSaved == false) {
                if (resultBeans.size() >= 5) {
                    resultBeans.remove(0);
                }
                HotTopicListDetailEntity.ResultBean resultBean = new HotTopicListDetailEntity.ResultBean();
                resultBean.setTitle(like);
                resultBeans.add(resultBean);
                SPUtil.put(this, hotArticalStr, JsonMananger.beanToJson(resultBeans));
            } else {
                //已存在的内容移到最后一个，即删除并重新添加
                resultBeans.remove(position);
                HotTopicListDetailEntity.ResultBean resultBean = new HotTopicListDetailEntity.ResultBean();
                resultBean.setTitle(like);
                resultBeans.add(resultBean);
                SPUtil.put(this, hotArticalStr, JsonMananger.beanToJson(resultBeans));
            }

        } else {
            List<HotTopicListDetailEntity.ResultBean> resultBeans = new ArrayList<>();
            HotTopicListDetailEntity.ResultBean resultBean = new HotTopicListDetailEntity.ResultBean();
            resultBean.setTitle(like);
            resultBeans.add(resultBean);
            SPUtil.put(this, hotArticalStr, JsonMananger.beanToJson(resultBeans));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is closed before finishing so it does not stay open over the previous
            // screen.
            case R.id.iv_header_left:
                KeyBoardUtil.closeKeybord(etSearch, this);
                finish();
                break;
            case R.id.iv_search_clear:
                clearInputString();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_search_clear:
                clearRecord();
                break;
        }
    }


    /**
     * Empties both the field and mLike, so a later hot-article refresh sends nothing, and returns
     * to the history view.
     */
    private void clearInputString() {
        etSearch.setText("");
        mLike = "";
        getHistoryDatas();

    }

    /**
     * Stores an empty string, which getHistoryDatas and checkLike treat as no history. The shared
     * list is emptied and both adapters are notified, since either one may be attached.
     */
    private void clearRecord() {
        llSearchHeader.setVisibility(View.GONE);
        tvSearchTitle.setText("无搜索");
        tvSearchClear.setVisibility(View.GONE);
        String hotArticalStr = "searchhistory_hot_artical";
        SPUtil.put(this, hotArticalStr, "");
        mSlArticleListEntities.clear();
        mHotArticalAdapter.notifyDataSetChanged();
        mHistorySearchAdapter.notifyDataSetChanged();
    }

    /**
     * The keyword is trimmed, and blank input only shows a toast. The keyword is written to
     * history before the request. The ListView stays hidden until the reply shows results or the
     * history view returns.
     */
    private void search() {
        mLike = etSearch.getText().toString().trim();

        if (!TextUtils.isEmpty(mLike)) {
            searchTypeMethod = searchTypeStrs[1];
            KeyBoardUtil.closeKeybord(etSearch, this);
            checkLike(mLike);
            lvSearchArticle.setVisibility(View.GONE);
            if ("tag_hot_artical".equals(mSearchType)) {
                getArticleList(mLike, null, null, pageSize);
            } else if ("tag_special_detail".equals(mSearchType)) {
                getSpecialDetailDatas(mSysId, mLike, null, null, null, pageSize);
            }
        } else {
            ToastUtil.showShortToast(this, "搜索内容不能为空");
        }
    }

    /**
     * Enter on key-down runs a search; returning false lets the EditText handle the key as well.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //处理事件
                search();
            }
            return false;
        }
    };
}
