/*
 * Runs a title search screen for articles. On open it loads a saved query history from shared
 * preferences into the list, and a query submitted by the search button or the Enter key is saved
 * to that history by checkLike and sent by getArticleList as a Base64-encoded JSON POST. A first
 * page replaces the list and a load-more page is appended, with the last item's sysId used as the
 * next-page cursor. History rows and result rows share one list and adapter, and getArticleList
 * marks result rows with itemType 1 so a tap opens the article instead of searching again.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.KeyBoardUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.SearchHistoryAdapter;
import com.zaltavan.dratatro.entity.ArticleListEntity;
import com.zaltavan.dratatro.entity.RqTitleSearchEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class HomeSearchActivity extends BaseActivity {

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
    /**
     * Single backing list for the adapter, holding history entries until a first results page
     * clears it and then holding results.
     */
    private List<ArticleListEntity.ResultBean> mSlArticleListEntities;
    private SearchHistoryAdapter msSearchHistoryAdapter;
    /**
     * Last submitted or tapped query, which pull-to-refresh and load-more reuse so they repeat
     * that search.
     */
    private String mLike;
    /**
     * Replaced in initView by the SYSID extra, which is null if the activity was started without
     * that extra.
     */
    private String mSysId = "20160811100000000001";
    public static final String SYSID = "sysid";

    /**
     * Hands sysId to initView through the SYSID extra.
     */
    public static void launch(Activity activity, String sysId) {
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        intent.putExtra(SYSID, sysId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        mSysId = getIntent().getStringExtra(SYSID);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeybord(etSearch, HomeSearchActivity.this);
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it is rejected with a
                // toast instead of being searched.
                mLike = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mLike)) {
                    KeyBoardUtil.closeKeybord(etSearch, HomeSearchActivity.this);
                    // History is written before the request, so the query is kept even if the
                    // request fails.
                    checkLike(mLike);
                    getArticleList(mLike, mSysId, null, 20);
                } else {
                    ToastUtil.showShortToast(HomeSearchActivity.this, "搜索内容不能为空");
                }
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                mLike = "";
            }
        });
        KeyBoardUtil.openKeybord(etSearch, HomeSearchActivity.this);
    }

    @Override
    public void getData() {
        mSlArticleListEntities = new ArrayList<>();
        msSearchHistoryAdapter = new SearchHistoryAdapter(HomeSearchActivity.this, mSlArticleListEntities);
        lvSearchArticle.setAdapter(msSearchHistoryAdapter);
        // History is a JSON array of ResultBean stored under searchhistory, and the empty-string
        // default means no history.
        String data = (String) SPUtil.get(this, "searchhistory", "");
        if (!TextUtils.isEmpty(data)) {
            tvSearchTitle.setText("搜索历史");
            List<ArticleListEntity.ResultBean> listData = JsonMananger.jsonToList(data, ArticleListEntity.ResultBean.class);
            mSlArticleListEntities.addAll(listData);
            msSearchHistoryAdapter.notifyDataSetChanged();
        } else {
            llSearchHeader.setVisibility(View.GONE);
            tvSearchTitle.setText("无搜索");
            tvSearchClear.setVisibility(View.GONE);
        }

        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the current query from the first page, and with mLike empty
                // getArticleList only stops the spinner.
                getArticleList(mLike, mSysId, null, 20);
            }

            @Override
            public void onLoadmore() {
                // With nothing in the list there is no cursor to page from, so the load-more
                // spinner is just stopped.
                if (mSlArticleListEntities == null || mSlArticleListEntities.size() == 0) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // The cursor is the last row's sysId, so after a 20-item page the 20th item's
                    // sysId becomes nextPage.
                    String nextPage = mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getSysId();
                    getArticleList(mLike, mSysId, nextPage, 20);
                }
            }
        });
        etSearch.setOnKeyListener(onKeyListener);
        tvSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSearchHeader.setVisibility(View.GONE);
                tvSearchTitle.setText("无搜索");
                tvSearchClear.setVisibility(View.GONE);
                // Writing an empty string instead of removing the key is enough, since getData and
                // checkLike both treat an empty value as no history.
                SPUtil.put(HomeSearchActivity.this, "searchhistory", "");
                mSlArticleListEntities.clear();
                msSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        lvSearchArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with itemType 0 put their title in the field with the cursor at its end and
                // search from page one, and any other type opens the article by its sysId.
                int itemType = mSlArticleListEntities.get(position).getItemType();
                mLike = mSlArticleListEntities.get(position).getTitle();
                if (itemType == 0) {
                    etSearch.setText(mLike);
                    etSearch.setSelection(mLike.length());
                    getArticleList(mLike, mSysId, null, 20);
                } else {
                    String sysId = mSlArticleListEntities.get(position).getSysId();
                    ArticleContentActivity.launch(HomeSearchActivity.this, sysId);
                }
            }
        });
    }


    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * With an empty query it only stops the loading dialog and refresh spinner. Otherwise it shows
     * the dialog and posts the request entity, turned into JSON and Base64-encoded, as the single
     * form field encryptJson, and pageSize is 20 at every call site.
     */
    private void getArticleList(String mLike, String mSysId, String nextPage, int pageSize) {
        if (!TextUtils.isEmpty(mLike)) {
            mLoadingDialog.show(this);
            HttpUtil httpUtil = new HttpUtil();
            Map<String, String> map = new HashMap<>();
            RqTitleSearchEntity rqEntity = new RqTitleSearchEntity();
            rqEntity.setTitle(mLike);
            rqEntity.setNextPage(nextPage);
            rqEntity.setPageSize(pageSize);
            rqEntity.setSysId(mSysId);
            String jsonBase = JsonMananger.beanToJson(rqEntity);
            map.put("encryptJson", Base64.encode(jsonBase.getBytes()));
            httpUtil.doPost("https://www.testbank.example/api/v3/arti/article/titleSearch/list", map, new JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    ArticleListEntity articleListEntity = JsonMananger.jsonToBean(data, ArticleListEntity.class);
                    if (articleListEntity != null) {
                        // An empty page shows a toast and leaves the list unchanged, so load-more
                        // past the end keeps the current items.
                        if (articleListEntity.getResult().size() == 0) {
                            ToastUtil.showShortToast(HomeSearchActivity.this, "暂无更多内容");
                        } else {
                            // No cursor means a new search, so old history or results are cleared;
                            // with a cursor the page is appended.
                            if (TextUtils.isEmpty(nextPage)) {
                                mSlArticleListEntities.clear();
                            }
                            for (ArticleListEntity.ResultBean resultBean : articleListEntity.getResult()) {
                                // Marks the row as a result so a tap opens the article instead of
                                // searching again.
                                resultBean.setItemType(1);
                                mSlArticleListEntities.add(resultBean);
                            }
                            llSearchHeader.setVisibility(View.GONE);
                        }
                    }
                    // Reached on every success path, including a null parse, so the dialog and
                    // spinner are stopped each time.
                    msSearchHistoryAdapter.notifyDataSetChanged();
                    mLoadingDialog.cancel();
                    spView.onFinishFreshAndLoad();
                }

                @Override
                public void onFailed(Exception e) {
                    // On failure the list is left unchanged and only the indicators are stopped.
                    mLoadingDialog.cancel();
                    spView.onFinishFreshAndLoad();
                }
            });
        } else {
            mLoadingDialog.cancel();
            spView.onFinishFreshAndLoad();
        }
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter is handled, so one press triggers a single search
            // instead of two.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                mLike = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mLike)) {
                    KeyBoardUtil.closeKeybord(etSearch, HomeSearchActivity.this);
                    checkLike(mLike);
                    getArticleList(mLike, mSysId, null, 20);
                } else {
                    ToastUtil.showShortToast(HomeSearchActivity.this, "搜索内容不能为空");
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still gets the key.
            return false;
        }
    };

    /**
     * Appends the query to the stored history unless an entry already has the same title, keeping
     * entries oldest first. Only preferences are written here, so the visible list does not change
     * until getData runs again.
     */
    private void checkLike(String mLike) {
        boolean isEx = false;
        String data = (String) SPUtil.get(this, "searchhistory", "");
        if (!TextUtils.isEmpty(data)) {
            tvSearchTitle.setText("搜索历史");
            List<ArticleListEntity.ResultBean> listData = JsonMananger.jsonToList(data, ArticleListEntity.ResultBean.class);
            for (int i = 0; i < listData.size(); i++) {
                if (mLike.equals(listData.get(i).getTitle())) {
                    isEx = true;
                }
            }
            if (!isEx) {
                // keep at most five history entries, dropping the oldest
                if (listData.size() >= 5) {
                    // Index 0 is the oldest entry because new entries are only ever appended at
                    // the end.
                    listData.remove(0);
                }
                ArticleListEntity.ResultBean resultBean = new ArticleListEntity.ResultBean();
                resultBean.setTitle(mLike);
                listData.add(resultBean);
                SPUtil.put(this, "searchhistory", JsonMananger.beanToJson(listData));
            }
        } else {
            // With no stored history this starts a one-item list.
            List<ArticleListEntity.ResultBean> listData = new ArrayList<>();
            ArticleListEntity.ResultBean resultBean = new ArticleListEntity.ResultBean();
            resultBean.setTitle(mLike);
            listData.add(resultBean);
            SPUtil.put(this, "searchhistory", JsonMananger.beanToJson(listData));
        }


    }

}
