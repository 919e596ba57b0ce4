/*
 * Runs a course search screen with two areas: a header that shows saved search history as tags
 * plus a ranked hot-search list, and a result area that shows paged course results. Typing in the
 * field switches to the header through showSearch(true). search() switches to the results, records
 * the keyword in local history through checkLike, and requests the first page with request code 1.
 * onSuccess sends code 1 responses into courseAdapter, replacing or appending depending on isLoad,
 * and code 5 responses into the hot-search adapter. History is kept as a JSON list under one
 * preference key, which getSearch reads, checkLike rewrites and clearRecord empties; it is
 * displayed newest first.
 */
package com.zaltavan.dratatro.app.plan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.KeyBoardUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.HotSearchEntity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.SearchCourseEntity;
import com.zaltavan.dratatro.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;

public class SearchCourseActivity extends BaseHttpBackActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_header)
    LinearLayout llSearchHeader;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    @BindView(R.id.ll_show_history)
    LinearLayout ll_show_history;
    @BindView(R.id.rv_search_hot)
    RecyclerView rvSearchHot;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * 搜索历史标签
     */
    @BindView(R.id.top_search_flow_layout)
    TagFlowLayout mTopSearchFlowLayout;

    /**
     * Adapter for the ranked hot-search words; getData fills it through the code 5 request.
     */
    private BaseQuickAdapter<HotSearchEntity.ResultBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<SearchCourseEntity.ResultBean, BaseViewHolder> courseAdapter;

    /**
     * Trimmed keyword of the last search. Load-more reuses it, so later pages continue the same
     * query even if the field text has changed since.
     */
    private String mLike = "";
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SearchCourseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_course;
    }



    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Pull-to-refresh is off; the only gesture is load-more, which continues the current
        // result list.
        srl.setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // With no results yet there is no cursor to continue from, so only the
                        // loading indicator is stopped.
                        if (courseAdapter.getData().size() > 0) {
                            // Tells onSuccess to append the next page instead of replacing the
                            // list.
                            isLoad = true;
                            // Paging is cursor-based: the last item's courseId and count are sent
                            // as lastId and count, so a list ending in id "42" with count 7
                            // requests the page after that item.
                            String id = courseAdapter.getData().get(courseAdapter.getData().size()-1).getCourseId();
                            long count = courseAdapter.getData().get(courseAdapter.getData().size()-1).getCount();
                            doGet(1, "https://www.courses.example/practice/api/sl/knowledge/searchCourse?keywords=" + Uri.encode(mLike)+"&lastId="+id+"&count="+count);
                        } else {
                            ViewUtil.setSmartFinish(srl);
                        }
                    }
                });
        initSearch();
        ViewUtil.setRecycler(this, rvSearch);

        courseAdapter = new BaseQuickAdapter<SearchCourseEntity.ResultBean, BaseViewHolder>(R.layout.item_course_fragment_adater) {


            @Override
            protected void convert(BaseViewHolder helper, SearchCourseEntity.ResultBean item) {
                ImageUtil.loadSmallImageNew(item.getThumbnail(), (ImageView) helper.getView(R.id.iv_home_my_course), R.mipmap.icon_course_normal);
                TextView item_tv_buyed_tip = (TextView)helper.getView(R.id.tv_home_my_course_tab);
                item_tv_buyed_tip.setVisibility(View.GONE);
                TextView  tv_home_my_course_orignal_price = (TextView)helper.getView(R.id.tv_home_my_course_orignal_price);
                // The old-price text shows price when it differs from vipPrice, otherwise
                // originalPrice. For example, price 99 and vipPrice 79 shows 99, while price 79,
                // vipPrice 79 and originalPrice 120 shows 120.
                tv_home_my_course_orignal_price.setText(((item.getPrice() != item.getVipPrice())?item.getPrice():item.getOriginalPrice())+"");

                // In this adapter, setGone(id, flag) shows the view when flag is true and hides it
                // otherwise, so llNormal appears for paid courses (price not 0) and tvVipPrice
                // only for price 0.
                helper.setText(R.id.tv_home_my_course_title, StringUtil.getValidString(item.getName()))
                        .setGone(R.id.llNormal,item.getPrice()!=0)
                        .setGone(R.id.tvVipPrice,item.getPrice()==0)

                        .setText(R.id.tv_home_my_course_brief, Html.fromHtml(StringUtil.getValidString(item.getBrief())))
                        .setText(R.id.tv_home_my_course_price, item.getVipPrice() + "")
                .setGone(R.id.llOldPrice,(item.getPrice() != item.getVipPrice()) || ((item.getPrice() == item.getVipPrice()) && (item.getPrice()!=item.getOriginalPrice())));
                // The VIP tag appears only when a member price differs from the normal price.
                helper.setGone(R.id.tvVipTag,item.getPrice() != item.getVipPrice());
            }
        };

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course only while the inherited myShake flag is false.
                if (!myShake) {
                    SLCourseActivity.Companion.launch(SearchCourseActivity.this,courseAdapter.getData().get(position).getCourseId());
                }
            }
        });
        rvSearch.setAdapter(courseAdapter);

        ViewUtil.setRecycler(this, rvSearchHot);
        mAdapter = new BaseQuickAdapter<HotSearchEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_hot_search) {
            @Override
            protected void convert(BaseViewHolder helper, HotSearchEntity.ResultBean item) {
                // Rank numbers are 1-based from the layout position, so the third row reads "3、  "
                // followed by the word.
                helper.setText(R.id.tv_hot_search, (helper.getLayoutPosition() + 1) + "、  " + item.getWords());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // search() reads the keyword back from the field, so the text must be set before
                // the call.
                etSearch.setText(mAdapter.getData().get(position).getWords());
                search();
            }
        });

        rvSearchHot.setAdapter(mAdapter);
    }

    @Override
    public void onFailed(int requestCode, Exception e) {
        super.onFailed(requestCode, e);
        // Stops the loading indicator after a failed request so that load-more can be triggered
        // again.
        ViewUtil.setSmartFinish(srl);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == 1) {
            ViewUtil.setSmartFinish(srl);

            SearchCourseEntity entity = JsonMananger.jsonToBean(result, SearchCourseEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
                // A page with fewer than 20 items is treated as the last one; a full page of 20
                // leaves load-more enabled.
                if (entity.getResult().size()<20){
                    srl.finishLoadMoreWithNoMoreData();
                }
                if (isLoad){
                    courseAdapter.addData(entity.getResult());
                }else {
                    courseAdapter.setNewData(entity.getResult());
                }

            } else if (!isLoad) {
                // An empty first-page response clears old results, while an empty load-more
                // response keeps the items already shown.
                courseAdapter.setNewData(new ArrayList<SearchCourseEntity.ResultBean>());
            }
            if (courseAdapter.getData().size() <= 0) {
                // Shown whenever the list ends up empty, whether after a new search or a failed
                // parse.
                courseAdapter.setEmptyView(ViewUtil.getEmptyView(this,new DefaultGraphUtil.SearchCourseList()));
            }

        } else if (what == 5) {
            HotSearchEntity entity = JsonMananger.jsonToBean(result, HotSearchEntity.class);
            if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
                // An empty or unparsable hot-search response leaves the previous list in place.
                mAdapter.setNewData(entity.getResult());
            }
        }

    }

    /**
     * Backing list of tagAdapter, which is built around this exact instance, so the list is
     * changed in place with clear and addAll and never reassigned.
     */
    private List<HotTopicListDetailEntity.ResultBean> historyList = new ArrayList<>();

    /**
     * 初始化搜索
     */
    private void initSearch() {
        // The tag adapter is created only once; later updates go through notifyDataChanged.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<HotTopicListDetailEntity.ResultBean>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, HotTopicListDetailEntity.ResultBean model) {
                    TextView tvSearch = (TextView) LayoutInflater.from(SearchCourseActivity.this)
                            .inflate(R.layout.flow_layout_tv, parent, false);
                    tvSearch.setText(model.getTitle());
                    return tvSearch;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // Tapping a history tag reruns that keyword, and search() then moves the
                    // keyword to the front of the history.
                    etSearch.setText(historyList.get(position).getTitle());
                    search();
                }

            };
            mTopSearchFlowLayout.setAdapter(tagAdapter);
            if (historyList.size() <= 0) {
                ll_show_history.setVisibility(View.GONE);
            } else {
                ll_show_history.setVisibility(View.VISIBLE);
            }
        }
        etSearch.setOnEditorActionListener(onKeyListener); //开始搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            // Every edit switches back to the header, including setText from hot-word and history
            // taps; search() runs afterwards and switches to the results again, so that order must
            // be kept.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * 文字改变时显示
                 */
                showSearch(true);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button label follows the same test that onClick uses: "搜索" runs a search
                // when the field has text, and "取消" leaves the screen.
                if (TUtils.isValue(s.toString())) {
                    tvSearchCancel.setText("搜索");
                } else {
                    tvSearchCancel.setText("取消");
                }
            }

        });
        KeyBoardUtil.openKeybord(etSearch, this);//打开键盘
    }


    /**
     * Set to true by load-more and to false by each new search; onSuccess uses it to choose
     * between append and replace.
     */
    private boolean isLoad = false;
    /**
     * 键盘搜索动作
     */
    private TextView.OnEditorActionListener onKeyListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            switch (actionId) {
                // An unspecified action, such as Enter on a keyboard that reports no action, also
                // starts a search.
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                case EditorInfo.IME_ACTION_SEARCH:
                    search();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * 搜索
     */
    private void search() {
        // Reset before the request so that the first page of the new query replaces the old
        // results.
        isLoad = false;
        KeyBoardUtil.closeKeybord(etSearch, this);
        mLike = etSearch.getText().toString().trim();
        showSearch(false);
        // Without a valid keyword no request is sent and the history is left unchanged.
        if (TUtils.isValue(mLike)) {
            historyList.clear();
            // checkLike returns the stored order, oldest first, so it is reversed to show the newest first.
            historyList.addAll(checkLike(mLike));
            Collections.reverse(historyList);
            tagAdapter.notifyDataChanged();
            startSearch(mLike);
        } else {
            ToastUtil.showLongToast(this, "请输入搜索词");
        }
        // Hides the history block when no entries remain, for example after an empty-keyword
        // attempt with no history stored.
        if (historyList.size() <= 0) {
            ll_show_history.setVisibility(View.GONE);
        } else {
            ll_show_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves or adds the keyword at the end of the stored list, writes the list back, and returns
     * it oldest first. For example, a stored list [a,b,c,d,e] becomes [b,c,d,e,f] after searching
     * "f", and [a,b,d,e,c] after searching "c".
     */
    private List<HotTopicListDetailEntity.ResultBean> checkLike(String mLike) {
        String search = (String) SPUtil.get(this, "searchhistory_hot_artical2", "");
        List<HotTopicListDetailEntity.ResultBean> entities = null;
        if (!TextUtils.isEmpty(search)) {
            entities = JsonMananger.jsonToList(search, HotTopicListDetailEntity.ResultBean.class);
            boolean isHas = false;
            int j = -1;
            // If the keyword appears more than once, j ends at the last match, and only that entry
            // is removed.
            for (int i = 0; i < entities.size(); i++) {
                if (mLike.equals(entities.get(i).getTitle())) {
                    j = i;
                    isHas = true;
                }
            }
            // 不包含
            if (!isHas) {
                // 最多保留 5 条，满了移除最早的一条
                if (entities.size()>=5){
                   // The limit of 5 is applied only when a new keyword is added; re-searching an
                   // existing one just moves it, so the size stays the same.
                   entities.remove(0);
                }
                HotTopicListDetailEntity.ResultBean entity = new HotTopicListDetailEntity.ResultBean();
                entity.setTitle(mLike);
                entities.add(entity);
                SPUtil.put(this, "searchhistory_hot_artical2", JsonMananger.beanToJson(entities));
            } else {
                // 删除添加
                entities.remove(j);
                HotTopicListDetailEntity.ResultBean entity = new HotTopicListDetailEntity.ResultBean();
                entity.setTitle(mLike);
                entities.add(entity);
                SPUtil.put(this, "searchhistory_hot_artical2", JsonMananger.beanToJson(entities));
            }

        } else {
            // 为空
            entities = new ArrayList<>();
            // With nothing stored yet, the history starts with this one keyword.
            HotTopicListDetailEntity.ResultBean entity = new HotTopicListDetailEntity.ResultBean();
            entity.setTitle(mLike);
            entities.add(entity);

            SPUtil.put(this, "searchhistory_hot_artical2", JsonMananger.beanToJson(entities));
        }
        return entities;
    }

    private void showSearch(boolean flag) {

        if (flag) {
            llSearchHeader.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
        } else {
            llSearchHeader.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.VISIBLE);
        }
    }

    private void startSearch(String mLike) {
        // The first page carries no lastId or count; load-more adds them later.
        doGet(1, "https://www.courses.example/practice/api/sl/knowledge/searchCourse?keywords=" + Uri.encode(mLike));
    }

    @Override
    public void getData() {
        // getSearch uses tagAdapter, which initSearch creates, so this requires initView to have
        // run first.
        getSearch();
        doGet(5, "https://www.courses.example/practice/api/common/hotSearch");
    }

    private void getSearch() {
        String search = (String) SPUtil.get(this, "searchhistory_hot_artical2", "");
        List<HotTopicListDetailEntity.ResultBean> entities = null;
        if (!TextUtils.isEmpty(search)) {
            entities = JsonMananger.jsonToList(search, HotTopicListDetailEntity.ResultBean.class);
            // The stored list is oldest first; reversing it shows the newest first. If nothing is
            // stored, historyList is left untouched.
            Collections.reverse(entities);
            historyList.clear();
            historyList.addAll(entities);
            tagAdapter.notifyDataChanged();
            if (historyList.size() <= 0) {
                ll_show_history.setVisibility(View.GONE);
            } else {
                ll_show_history.setVisibility(View.VISIBLE);
            }
        }
    }

    private TagAdapter<HotTopicListDetailEntity.ResultBean> tagAdapter;


    @OnClick({R.id.tv_search_cancel, R.id.iv_search_clean})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                // With text present the button acts as search; with an empty field it closes the
                // keyboard and leaves the screen.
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
            default:
        }
    }


    private void clearRecord() {
        // The empty value is caught by the isEmpty checks in checkLike and getSearch, so the next
        // search starts a fresh history.
        SPUtil.put(this, "searchhistory_hot_artical2", "");
        historyList.clear();
        tagAdapter.notifyDataChanged();
        if (historyList.size() <= 0) {
            ll_show_history.setVisibility(View.GONE);
        } else {
            ll_show_history.setVisibility(View.VISIBLE);
        }
    }
}
