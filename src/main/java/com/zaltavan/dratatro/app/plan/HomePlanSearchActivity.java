/*
 * Runs a search screen with two areas: a header with saved history tags and a hot-search list, and
 * a result area with a tab strip over a pager. getData loads history from SPUtil and requests the
 * hot list. search() records the query through checkLike, then startSearch sends three keyword
 * requests, and onSuccess turns their responses into pages and tabs in the order they arrive. The
 * fields fragments, record and historyList are shared by these methods, and any typing in the box
 * switches back to the header area. initView must run before getSearch, because the tag adapter
 * that getSearch notifies is created in initSearch.
 */
package com.zaltavan.dratatro.app.plan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.KeyBoardUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.HotSearchEntity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.SearchArticleEntity;
import com.zaltavan.dratatro.entity.SearchCourseEntity;
import com.zaltavan.dratatro.entity.SearchQuestionEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * Relies on BaseHttpBackActivity for doGet, mHttp and onSuccess callbacks keyed by request id: 2
 * for questions, 3 for articles, 4 for courses and 5 for the hot list.
 */
public class HomePlanSearchActivity extends BaseHttpBackActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.top_search_flow_layout)
    TagFlowLayout mTopSearchFlowLayout;
    @BindView(R.id.tab_search)
    QMUITabSegment tabSearch;
    @BindView(R.id.viewpager_search)
    ViewPager viewpagerSearch;
    @BindView(R.id.ll_search_header)
    LinearLayout llSearchHeader;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.rv_search_hot)
    RecyclerView rvSearchHot;
    @BindView(R.id.errorlist_empty_viewstub)
    LinearLayout mViewStub;
    @BindView(R.id.ll_show_history)
    LinearLayout ll_show_history;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;


    private BaseQuickAdapter<HotSearchEntity.ResultBean, BaseViewHolder> mAdapter;
    /**
     * Result pages in the order their responses arrived; page i matches tab i because onSuccess
     * adds both together and startSearch clears both together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter pagerAdapter;
    private TagAdapter<HotTopicListDetailEntity.ResultBean> tagAdapter;

    /**
     * Trimmed query of the latest search; each result fragment is created with it.
     */
    private String mLike = "";
    /**
     * Count of keyword responses (ids 2 to 4) received since startSearch reset it to 0; reaching 3
     * means all three have answered.
     */
    private int record;
    /**
     * History shown as tags, newest first; tagAdapter holds this same list, so it is changed in
     * place and then notified rather than replaced.
     */
    private List<HotTopicListDetailEntity.ResultBean> historyList = new ArrayList<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomePlanSearchActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_plan_search;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle bundle) {

    }

    @Override
    public void initView() {
        initSearch();
        initTab();
        // POSITION_NONE makes each notifyDataSetChanged drop and rebuild the pages, which is
        // needed because startSearch clears the list and onSuccess refills it with new fragments.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        // No more than three pages can exist, so a limit of 4 keeps all of them alive instead of
        // letting the pager destroy pages that are off screen.
        viewpagerSearch.setOffscreenPageLimit(4);
        viewpagerSearch.setAdapter(pagerAdapter);
        // With false, tab titles are not taken from the adapter; onSuccess adds each tab itself.
        tabSearch.setupWithViewPager(viewpagerSearch, false);
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
            @Override
            public void onDragScrolled(float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onDragStateChange(int state) {
                // Hides the soft keyboard once a swipe-back has closed the screen.
                if (state == SwipeBackLayout.STATE_FINISHED) {
                    KeyBoardUtil.closeKeybord(etSearch, HomePlanSearchActivity.this);
                }
            }
        });

        ViewUtil.setRecycler(this, rvSearchHot);
        mAdapter = new BaseQuickAdapter<HotSearchEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_hot_search) {
            @Override
            protected void convert(BaseViewHolder helper, HotSearchEntity.ResultBean item) {
                // Numbers items from 1 by position; for example, position 0 with words "x" shows
                // "1、  x".
                helper.setText(R.id.tv_hot_search, (helper.getLayoutPosition() + 1) + "、  " + item.getWords());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText fires the text watcher, which shows the header area, and search() then
                // switches to the results, so this call order matters.
                etSearch.setText(mAdapter.getData().get(position).getWords());
                search();
            }
        });
        rvSearchHot.setAdapter(mAdapter);
    }

    private void initTab() {
        // reset removes the tabs left from an earlier search before the style is applied again.
        tabSearch.reset();
        tabSearch.setHasIndicator(true);
        tabSearch.setIndicatorPosition(false);
        tabSearch.setIndicatorWidthAdjustContent(false);
        tabSearch.setMode(QMUITabSegment.MODE_FIXED);
        ViewUtil.setCommonTab(this, tabSearch);
    }

    @Override
    public void getData() {
        // History is loaded from storage before the hot list is requested with id 5.
        getSearch();
        doGet(5, "https://www.study-app.example/practice/api/common/hotSearch");
    }


    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        // Each keyword branch counts its response even when the list is empty, but it adds a page
        // and a tab only for a non-empty list.
        if (requestId == 2) {
            record++;
            SearchQuestionEntity entity = JsonMananger.jsonToBean(result, SearchQuestionEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult()) && !entity.getResult().isEmpty()) {
                PlanItemFragment fragment = PlanItemFragment.getInstance(2, mLike);
                fragments.add(fragment);
                // The pager is notified so it creates a page for the new fragment; because of
                // POSITION_NONE, existing pages are rebuilt as well.
                pagerAdapter.notifyDataSetChanged();
                fragment.setQuestionData(entity.getResult());
                tabSearch.addTab(new QMUITabSegment.Tab("题目", true));
                tabSearch.notifyDataChanged();
            }
        }else if (requestId == 3) {
            record++;
            SearchArticleEntity entity = JsonMananger.jsonToBean(result, SearchArticleEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult()) && !entity.getResult().isEmpty()) {
                PlanItemFragment fragment = PlanItemFragment.getInstance(3, mLike);
                fragments.add(fragment);
                pagerAdapter.notifyDataSetChanged();
                fragment.setArticleData(entity.getResult());
                tabSearch.addTab(new QMUITabSegment.Tab("文章", true));
                tabSearch.notifyDataChanged();
            }
        }else if (requestId == 4) {
            record++;
            SearchCourseEntity entity = JsonMananger.jsonToBean(result, SearchCourseEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult()) && !entity.getResult().isEmpty()) {
                PlanItemFragment fragment = PlanItemFragment.getInstance(4, mLike);
                fragments.add(fragment);
                pagerAdapter.notifyDataSetChanged();
                fragment.setCourseData(entity.getResult());
                tabSearch.addTab(new QMUITabSegment.Tab("课程", true));
                tabSearch.notifyDataChanged();
            }
        }else if (requestId == 5) {
            HotSearchEntity entity = JsonMananger.jsonToBean(result, HotSearchEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
                mAdapter.setNewData(entity.getResult());
            }
        }

        // The empty view appears only when all three keyword responses have arrived and none of
        // them produced a page. Any other response, including the hot list while record is still
        // 0, hides it. Example: empty questions and articles but some courses give record 3 with
        // one fragment, so the view stays hidden.
        if (record==3 && fragments.isEmpty()){
            mViewStub.setVisibility(View.VISIBLE);
        }else {
            mViewStub.setVisibility(View.GONE);
        }
    }

    private void getSearch() {
        // Stored history is a JSON list, oldest first; an empty string means no history and leaves
        // historyList unchanged.
        String records = (String) SPUtil.get(this, "searchhistory_hot_artical", "");
        if (!TextUtils.isEmpty(records)) {
            List<HotTopicListDetailEntity.ResultBean> list = JsonMananger.jsonToList(records, HotTopicListDetailEntity.ResultBean.class);
            // Reversed so the newest search shows as the first tag.
            Collections.reverse(list);
            historyList.clear();
            historyList.addAll(list);
            tagAdapter.notifyDataChanged();
            if (historyList.isEmpty()) {
                ll_show_history.setVisibility(View.GONE);
            }else {
                ll_show_history.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancels the requests still pending from an earlier search, then resets the counter, pages
     * and tabs before sending the three requests, so their responses are counted and shown on
     * their own.
     */
    private void startSearch(String key) {
        mHttp.cancel();
        record = 0;
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();
        initTab();
        // Uri.encode escapes the query so spaces and symbols survive in the URL; for example, "a
        // b" becomes "a%20b".
        doGet(2, "https://www.study-app.example/practice/api/sl/knowledge/searchQuestion?keywords=" + Uri.encode(key));
        doGet(3, "https://www.study-app.example/practice/api/sl/knowledge/searchArticle?keywords=" + Uri.encode(key));
        doGet(4, "https://www.study-app.example/practice/api/sl/knowledge/searchCourse?keywords=" + Uri.encode(key));
    }

    private TextView.OnEditorActionListener onKeyListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_ACTION_UNSPECIFIED is 0, the same value as the IME_NULL sent for a plain Enter
            // key, so a hardware Enter also searches. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                search();
                return true;
            }
            return false;
        }
    };

    @OnClick({R.id.tv_search_cancel, R.id.iv_search_clean})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                // Matches the label set in afterTextChanged: with text the button searches, and
                // without text it cancels, closing the keyboard before finishing.
                if (TUtils.isValue(etSearch.getText().toString())) {
                    search();
                } else {
                    KeyBoardUtil.closeKeybord(etSearch, this);
                    finish();
                }
                break;
            case R.id.iv_search_clean:
                clearRecord();
                break;
        }
    }

    /**
     * Switches to the result area. A non-empty query is stored in history and searched; an empty
     * query gets only a toast, with no requests sent.
     */
    private void search() {
        KeyBoardUtil.closeKeybord(etSearch, this);
        mLike = etSearch.getText().toString().trim();
        showSearch(false);
        if (TUtils.isValue(mLike)) {
            // checkLike saves the query and returns the stored list oldest first; it is reversed
            // into historyList so the tags show newest first.
            historyList.clear();
            historyList.addAll(checkLike(mLike));
            Collections.reverse(historyList);
            tagAdapter.notifyDataChanged();
            startSearch(mLike);
        } else {
            ToastUtil.showLongToast(this, "请输入搜索词");
        }

        // Also runs for an empty query, so the history row reflects whatever historyList already
        // holds.
        if (historyList.isEmpty()) {
            ll_show_history.setVisibility(View.GONE);
        }else {
            ll_show_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches hide the empty view, so switching areas clears any earlier no-results message.
     */
    private void showSearch(boolean show) {
        if (show) {
            llSearchHeader.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
            mViewStub.setVisibility(View.GONE);
        } else {
            llSearchHeader.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.VISIBLE);
            mViewStub.setVisibility(View.GONE);
        }
    }


    private void initSearch() {
        // Created once and bound to historyList by reference, so later changes only need
        // notifyDataChanged.
        if (tagAdapter==null){
            tagAdapter = new TagAdapter<HotTopicListDetailEntity.ResultBean>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, HotTopicListDetailEntity.ResultBean option) {
                    TextView tv = (TextView) LayoutInflater.from(HomePlanSearchActivity.this).inflate(R.layout.flow_layout_tv, parent, false);
                    tv.setText(option.getTitle());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // Tapping a tag runs its title as a new search, and checkLike then moves that
                    // title to the newest position.
                    etSearch.setText(historyList.get(position).getTitle());
                    search();
                }
            };
            mTopSearchFlowLayout.setAdapter(tagAdapter);
            if (historyList.isEmpty()) {
                ll_show_history.setVisibility(View.GONE);
            }else {
                ll_show_history.setVisibility(View.VISIBLE);
            }
        }

        etSearch.setOnEditorActionListener(onKeyListener);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including setText from a tag or hot item, returns to the header area.
                showSearch(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TUtils.isValue(editable.toString())){
                    tvSearchCancel.setText("搜索");
                }else {
                    tvSearchCancel.setText("取消");
                }
            }
        });
        KeyBoardUtil.openKeybord(etSearch, this);
    }


    /**
     * Saves content into stored history and returns the updated list, oldest first, holding at
     * most five titles when it grows only through this method. An equal title is moved to the end;
     * a new title is appended after the oldest is dropped if five are already stored. Example:
     * [a,b,c,d,e] with f gives [b,c,d,e,f], and with c gives [a,b,d,e,c]. Matching is exact, and
     * if duplicates exist the last match is the one removed.
     */
    private List<HotTopicListDetailEntity.ResultBean> checkLike(String content) {
        String records = (String) SPUtil.get(this, "searchhistory_hot_artical", "");
        List<HotTopicListDetailEntity.ResultBean> list;
        if (!TextUtils.isEmpty(records)) {
            list = JsonMananger.jsonToList(records, HotTopicListDetailEntity.ResultBean.class);
            int index = -1;
            boolean isLike = false;
            for (int i = 0; i < list.size(); i++) {
                if (content.equals(list.get(i).getTitle())) {
                    isLike = true;
                    index = i;
                }
            }
            if (!isLike) {
                if (list.size() >= 5) {
                    list.remove(0);
                }
                HotTopicListDetailEntity.ResultBean historyItem = new HotTopicListDetailEntity.ResultBean();
                historyItem.setTitle(content);
                list.add(historyItem);
                SPUtil.put(this, "searchhistory_hot_artical", JsonMananger.beanToJson(list));
            } else {
                list.remove(index);
                HotTopicListDetailEntity.ResultBean historyItem = new HotTopicListDetailEntity.ResultBean();
                historyItem.setTitle(content);
                list.add(historyItem);
                SPUtil.put(this, "searchhistory_hot_artical", JsonMananger.beanToJson(list));
            }
        } else {
            list = new ArrayList<>();
            HotTopicListDetailEntity.ResultBean historyItem = new HotTopicListDetailEntity.ResultBean();
            historyItem.setTitle(content);
            list.add(historyItem);
            SPUtil.put(this, "searchhistory_hot_artical", JsonMananger.beanToJson(list));
        }
        return list;
    }


    /**
     * getSearch and checkLike treat an empty string as no history, so the next search starts a
     * fresh list; the check that follows then hides the history row.
     */
    private void clearRecord() {
        SPUtil.put(this, "searchhistory_hot_artical", "");
        historyList.clear();
        tagAdapter.notifyDataChanged();
        if (historyList.isEmpty()) {
            ll_show_history.setVisibility(View.GONE);
        }else {
            ll_show_history.setVisibility(View.VISIBLE);
        }
    }
}
