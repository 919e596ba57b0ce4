/*
 * Discovery screen listing hot articles under a header that holds a banner carousel, a wrapping
 * grid of topics, a linked course entry and latest/hottest sort tabs. initView inflates the header
 * into the article ListView and wires adapters to the lists mList, mArticalList and mBanBeanList.
 * getData then fires four independent requests whose callbacks append to those lists and notify
 * the adapters, so it needs initView to have run first. Topic and article requests post their
 * parameters as Base64-encoded JSON. Pull-to-refresh clears both lists and reloads their first
 * pages, load-more pages articles from the last loaded item, and mHotIndex picks the article sort.
 */
package com.zaltavan.dratatro.app.ariticle;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.base.CommonResponse;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity;
import com.zaltavan.dratatro.app.ariticle.adapter.HotArticalAdapter;
import com.zaltavan.dratatro.app.ariticle.adapter.RvAdapter;
import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeHotListActivity;
import com.zaltavan.dratatro.app.testbank.adapter.RollViewPagerAdapter;
import com.zaltavan.dratatro.entity.BannerEntity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.HotTopicListEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.zaltavan.dratatro.utils.ResUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;

/**
 * desc   : 公考atricle fragment
 */
public class ArticleFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Page size sent with every article request, both for the first page and for each load-more.
     */
    public static final int pageSize = 20;
    /**
     * leafNode value that marks a leaf topic: tapping one opens HotTopicListDetailActivity, any
     * other topic opens HotTopicDetailActivity.
     */
    public static final String LEAFNODE = "0"; //结果是否为叶子节点
    public static final String TAG = "TAG";
    private LinearLayout mLlSelectedBaseTime;
    private LinearLayout mLlSelectedBaseHotTopic;
    private TextView mTvBaseTime;
    private TextView mTvBaseHot;

    /**
     * Topics shown by mAdapter in the header grid; getHotTopicRequestDatas appends to it and
     * onRefresh empties it.
     */
    private List<HotTopicListEntity.ResultBean> mList = new ArrayList<>();
    /**
     * Banner items for the carousel; created empty in initRollBanner and filled only by getBanner.
     */
    private ArrayList<BannerEntity.ResultBean> mBanBeanList;
    private RollViewPagerAdapter mRollViewPagerAdapter;
    /**
     * Articles below the header: ListView position p maps to index p - 1, and the last entry
     * serves as the load-more cursor.
     */
    private List<HotTopicListDetailEntity.ResultBean> mArticalList = new ArrayList<>();
    @BindView(R.id.sp_view)
    SpringView mSpView;
    /**
     * Not bound by ButterKnife: it lives inside the list header and is looked up in initView, like
     * the other header views.
     */
    RecyclerView mRecyclerView;
    private RelativeLayout mRlArticleSlun38;
    private RollPagerView mRpvBanner;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    /**
     * Found in the header in initView rather than bound; tapping it opens HotTopicActivity.
     */
    LinearLayout mDiscoveryMore;  //查看更多header view
    @BindView(R.id.lv_discover_hot_artical)
    ListView mLvDisvcoverHotArtical;  //热门文章listview
    private RvAdapter mAdapter;
    private HotArticalAdapter mHotArticalAdapter;
    /**
     * Sort sent as hotIndex: it starts as null, the time tab sets null and the hot tab sets "-1".
     * It also decides which cursor fields load-more sends.
     */
    private String mHotIndex;
    /**
     * Course id taken from attr3 of the link response and passed to SLCourseActivity; it stays
     * null until that response arrives.
     */
    private String mSlun38Id;
    private TextView mTvSlunTitle, mTvSlunDetail;
    private RelativeLayout mRlArticleHotTopic;

    @Override
    public int bindLayout() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        // Inflated with no parent, so its views are found on this header view, not on the fragment
        // layout.
        View header = View.inflate(mActivity, R.layout.header_lv_discovery, null);
        mDiscoveryMore = header.findViewById(R.id.ll_discover_more);
        mLlSelectedBaseTime = header.findViewById(R.id.ll_selected_base_time);
        mLlSelectedBaseHotTopic = header.findViewById(R.id.ll_selected_base_hot_topic);

        mTvBaseTime = header.findViewById(R.id.tv_base_time);
        mTvBaseHot = header.findViewById(R.id.tv_base_hot);

        mTvSlunTitle = header.findViewById(R.id.tv_slun_title);
        mTvSlunDetail = header.findViewById(R.id.tv_shenlun_detail);

        mRecyclerView = header.findViewById(R.id.rv_discovery);
        mRlArticleSlun38 = header.findViewById(R.id.rl_article_slun38);
        mRlArticleHotTopic = header.findViewById(R.id.rl_article_hot_topic);
        mRpvBanner = header.findViewById(R.id.rpv_banner);

        // The header is added before initHotArticalAdapter sets the adapter and takes position 0,
        // which shifts every article row down by one.
        mLvDisvcoverHotArtical.addHeaderView(header);
        // These calls come after the header lookups because they use mRecyclerView and mRpvBanner
        // found above.
        initHotTopicAdapter();
        initHotArticalAdapter();
        initRollBanner();

        mLlSearch.setOnClickListener(this);
        mDiscoveryMore.setOnClickListener(this);
        mRlArticleSlun38.setOnClickListener(this);
        mRlArticleHotTopic.setOnClickListener(this);

        mLlSelectedBaseTime.setOnClickListener(this);
        mLlSelectedBaseHotTopic.setOnClickListener(this);
    }


    private void initRollBanner() {
        mBanBeanList = new ArrayList<>();
        // The adapter gets the still-empty list; getBanner fills it later and calls
        // notifyDataSetChanged.
        mRollViewPagerAdapter = new RollViewPagerAdapter(mRpvBanner, mBanBeanList, mActivity);
        mRpvBanner.setAdapter(mRollViewPagerAdapter);
        mRpvBanner.setHintView(new ColorPointHintView(mActivity, getResources().getColor(R.color.bg_header_red), Color.WHITE));
    }

    /**
     * 获取广告位
     */
    private void getBanner() {
        // Appends the returned banners to mBanBeanList without clearing it first; onFailed does
        // nothing, so a failed request leaves the carousel as it is.
        new HttpUtil().doGet("https://www.exam-portal.example/api/v3/common/banner/List/v3", new JsonCallBack() {

            @Override
            public void onSuccess(String resultOk) {
                BannerEntity bannerEntity = JsonMananger.jsonToBean(resultOk, BannerEntity.class);
                // A body that fails to parse adds nothing.
                if (bannerEntity != null) {
                    mBanBeanList.addAll(bannerEntity.getResult());
                    mRollViewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }


    private void initHotArticalAdapter() {

        mHotArticalAdapter = new HotArticalAdapter(mActivity, mArticalList);
        // Tapping the column label inside an article row opens that article's column, using its
        // columnId and columnName.
        mHotArticalAdapter.setOnInViewClickListener(R.id.tv_tab_column, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!(mArticalList == null && mArticalList.get(position) == null)) {
                    HotTopicListDetailEntity.ResultBean resultBean = mArticalList.get(position);
                    HotTopicDetailActivity.launch(mActivity, resultBean.getColumnId(), resultBean.getColumnName());
                }
            }
        });
        mLvDisvcoverHotArtical.setAdapter(mHotArticalAdapter);
        mLvDisvcoverHotArtical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position 0 is the header view
                if (position < 1) {
                    return;
                }
                // Subtract one for the header: tapping position 3 opens mArticalList.get(2).
                HotTopicListDetailEntity.ResultBean resultBean = mArticalList.get(position - 1);
                ArticleContentActivity.launch(mActivity, resultBean.getSysId());

                // Stores the opened article's sysId and title once. A record is saved only when
                // the query for that sysId returns an empty list, and a null result saves nothing.
                List<DbArtitle> dbArtitles = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", resultBean.getSysId());
                if (dbArtitles != null && dbArtitles.size() == 0) {  //如果数据不存在
                    DbArtitle dbArtitle = new DbArtitle();
                    dbArtitle.setSysId(resultBean.getSysId());
                    dbArtitle.setTitle(resultBean.getTitle());
                    DbLitepalHelper.getInstance().saveAsync(dbArtitle);
                    mHotArticalAdapter.notifyDataSetChanged();
                }
            }
        });


        //加入到springView的逻辑
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(mActivity));
        mSpView.setFooter(new DefaultFooter(mActivity));
        mSpView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Both lists are cleared and the first page of each is requested with a null
                // cursor, also when a list is still empty.
                if (mArticalList != null && mList != null) {
                    // Both lists show as empty until the new first pages arrive.
                    mArticalList.clear();
                    mList.clear();
                    mHotArticalAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    // mHotIndex is kept, so a refresh reloads the first page in the current sort.
                    // Only this article request ends the refresh animation; the topic request does
                    // not.
                    getHotArticalRequestDatas(mHotIndex, null, pageSize, null, null);
                    getHotTopicRequestDatas(null);
                } else {
                    // No request is made here, so the animation has to be ended directly.
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                // Load-more needs at least one loaded article to take the cursor from; with none
                // it only ends the animation.
                if (mArticalList != null && mArticalList.size() > 0) {
                    if ("-1".equals(mHotIndex)) {
                        // Hottest sort: the last article's hotIndex, sysId, releaseDate and
                        // releaseTime all form the cursor. With 20 articles loaded, all four
                        // values come from mArticalList.get(19).
                        getHotArticalRequestDatas(mArticalList.get(mArticalList.size() - 1).getHotIndex(), mArticalList.get(mArticalList.size() - 1).getSysId(), pageSize, mArticalList.get(mArticalList.size() - 1).getReleaseDate(), mArticalList.get(mArticalList.size() - 1).getReleaseTime());
                    } else {
                        // Latest sort: only the last article's sysId is sent as nextPage, and the
                        // date and time stay null.
                        getHotArticalRequestDatas(mHotIndex, mArticalList.get(mArticalList.size() - 1).getSysId(), pageSize, null, null);
                    }
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });

    }

    private void initHotTopicAdapter() {
        // Topics flow left to right and wrap onto a new row when a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
//        //设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
//        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置对齐方式
        layoutManager.setAlignItems(AlignItems.STRETCH);

        mAdapter = new RvAdapter(mList, getContext());
        mAdapter.setRvOnItemClickListener((view, position) -> {
            if (!(mList == null && mList.get(position) == null)) {
                if (LEAFNODE.equals(mList.get(position).getLeafNode())) {
                    HotTopicListDetailActivity.launch(mActivity, mList.get(position).getSysId(), mList.get(position).getColumnName());
                } else {
                    HotTopicDetailActivity.launch(mActivity, mList.get(position).getSysId(), mList.get(position).getColumnName());
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void getData() {
        // The four requests run independently and may answer in any order; the null cursors ask
        // for first pages.
        getHotTopicRequestDatas(null);
        getHotArticalRequestDatas(mHotIndex, null, pageSize, null, null);  //发现热门文章
        getShenLun38();
        getBanner();
    }


    /**
     * 获取热门话题列表
     */
    private void getHotTopicRequestDatas(String nextPage) {
        // Each list request shows this same dialog, so whichever request answers first cancels it,
        // even while the other is still running.
        mLoadingDialog.show(mActivity);
        HttpUtil httpUtil = new HttpUtil();
        RqHotListEntity rqHotListEntity = new RqHotListEntity();
        // The topic cursor travels in the sysId field; every call in this class passes null, which
        // asks for the first page.
        rqHotListEntity.setSysId(nextPage);
        // The request bean is serialised to JSON, its bytes in the platform default charset are
        // Base64-encoded, and the result is posted as the single form field encryptJson.
        String params = Base64.encode(JsonMananger.beanToJson(rqHotListEntity).getBytes());
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", params);
        httpUtil.doPost("https://www.exam-portal.example/api/v3/arti/type/list/", map, new JsonCallBack() {

            @Override
            public void onSuccess(String resultOk) {
                HotTopicListEntity hotTopicListEntity = JsonMananger.jsonToBean(resultOk, HotTopicListEntity.class);
                if (hotTopicListEntity != null) {
                    // An empty or missing result only shows "暂无更多内容" and keeps the current list.
                    if (hotTopicListEntity.getResult() == null || hotTopicListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<HotTopicListEntity.ResultBean> list = hotTopicListEntity.getResult();
                        // Results are appended; after onRefresh has cleared the list, they simply
                        // form the new first page.
                        if (mList != null) {
                            mList.addAll(list);
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The dialog is cancelled whatever the response held, including a body that fails
                // to parse.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Only the dialog is closed; the topic list stays as it was.
                mLoadingDialog.cancel();
            }
        });
    }


    /**
     * hotIndex carries the sort and nextPage the sysId of the last loaded article, or null for the
     * first page. releaseDate and releaseTime are set only for load-more in the hottest sort.
     */
    private void getHotArticalRequestDatas(String hotIndex, String nextPage, int pageSize, String releaseDate, String releaseTime) {
        mLoadingDialog.show(mActivity);
        HttpUtil httpUtil = new HttpUtil();
        RqHotListEntity rqHotListEntity = new RqHotListEntity();
        rqHotListEntity.setNextPage(nextPage);
        rqHotListEntity.setHotIndex(hotIndex);
        rqHotListEntity.setPageSize(pageSize);
        rqHotListEntity.setReleaseDate(releaseDate);
        rqHotListEntity.setReleaseTime(releaseTime);
        // Encoded the same way as the topic request.
        String params = Base64.encode(JsonMananger.beanToJson(rqHotListEntity).getBytes());
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", params);
        httpUtil.doPost("https://www.exam-portal.example/api/v3/arti/hotArticle/list/", map, new JsonCallBack() {

            @Override
            public void onSuccess(String resultOk) {
                HotTopicListDetailEntity hotTopicListEntity = JsonMananger.jsonToBean(resultOk, HotTopicListDetailEntity.class);
                if (hotTopicListEntity != null) {
                    // An empty page, such as one past the last article, shows the toast and leaves
                    // mArticalList untouched.
                    if (hotTopicListEntity.getResult() == null || hotTopicListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<HotTopicListDetailEntity.ResultBean> list = hotTopicListEntity.getResult();
                        if (mArticalList != null) {
                            mArticalList.addAll(list);
                        }
                        if (mHotArticalAdapter != null) {
                            mHotArticalAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }

                // Ending refresh and load-more here and in onFailed is what stops the SpringView
                // animation after each article request.
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failed page still ends the refresh or load-more and keeps the articles already
                // loaded.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_article_slun38:
                // mSlun38Id is still null if the link response has not arrived or has failed.
                SLCourseActivity.Companion.launch(mActivity, mSlun38Id);
                break;
            case R.id.rl_article_hot_topic:
                HomeHotListActivity.launch(mActivity);
                break;

            case R.id.ll_search:
                HomePlanSearchActivity.launch(mActivity);
                break;
            case R.id.ll_discover_more:
                HotTopicActivity.launch(mActivity);
                break;
            case R.id.ll_selected_base_time:
                // Time tab: mHotIndex is reset before callFresh, so the refresh it triggers sends
                // a null hotIndex.
                mHotIndex = null;
                mSpView.callFresh();
                selectedBaseTimeOrHot(true);
                break;
            case R.id.ll_selected_base_hot_topic:
                // Hot tab: "-1" is stored before the refresh, which then sends it and switches
                // load-more to the four-field cursor.
                mHotIndex = "-1";
                selectedBaseTimeOrHot(false);
                mSpView.callFresh();
                break;
            default:
                break;
        }
    }

    private void getShenLun38() {
        HttpUtil httpUtil = new HttpUtil();
        // Fills the course entry's title and detail from attr1 and attr2 and keeps attr3 as the
        // course id; a failure leaves the entry unchanged.
        httpUtil.doGet("https://www.exam-portal.example/api/common/bas/entity/ShenlunLink/02", new JsonCallBack() {

            @Override
            public void onSuccess(String resultOk) {
                CommonResponse response = JsonMananger.jsonToBean(resultOk, CommonResponse.class);
                if (response != null) {
                    mTvSlunTitle.setText(response.getResult().getAttr1());
                    mTvSlunDetail.setText(response.getResult().getAttr2());
                    mSlun38Id = response.getResult().getAttr3();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });

    }

    /**
     * 最新、最热样式
     */
    private void selectedBaseTimeOrHot(boolean isTimeOrHot) {
        // true highlights the time tab in colorPrimary and greys the hot tab; false does the
        // reverse.
        if (isTimeOrHot) {
            mTvBaseTime.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.colorPrimary));
            mTvBaseHot.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_grey));
        } else {
            mTvBaseTime.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_grey));
            mTvBaseHot.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.colorPrimary));
        }
    }


}
