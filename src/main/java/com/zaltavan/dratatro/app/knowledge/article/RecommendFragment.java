/*
 * Shows a paged, pull-to-refresh list of hot articles under a header with two entry buttons.
 * getData posts the first page request and also fetches a course id that the header's right button
 * uses. onSuccess appends each returned page to mArticalList and redraws the adapter. onLoadMore
 * asks for the next page, keyed by the last article's sysId, and onRefresh clears the list before
 * asking for the first page again. The list, the loadALL flag and mSlun38Id are shared between the
 * network callbacks and the UI listeners, and tapping an article opens it and records it locally
 * the first time.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.base.CommonResponse;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.hot.mvp.ui.activity.SLHotListActivity;

public class RecommendFragment extends BaseHttpFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.srl_recommend)
    SmartRefreshLayout srlRecommend;
    /**
     * The adapter renders mArticalList directly, so every change to that list must be followed by
     * a notify call.
     */
    private BaseQuickAdapter<HotTopicListDetailEntity.ResultBean, BaseViewHolder> mAdapter;
    private List<HotTopicListDetailEntity.ResultBean> mArticalList = new ArrayList<>();
    /**
     * Page size sent with each request; a reply shorter than this marks the end of the data.
     */
    public static final int pageSize = 20;
    /**
     * Set when the last page came back short; onLoadMore then reports no more data instead of
     * sending a request.
     */
    private boolean loadALL = false;
    /**
     * Filled in asynchronously by getShenLun38 and empty until that reply arrives, so a tap on the
     * right header button before then launches with "".
     */
    String mSlun38Id = "";


    public static RecommendFragment getInstance() {
        return new RecommendFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void createFragment(Bundle mSavedInstanceState) {

    }

    @Override
    public void initView() {
        initHeader();
        ViewUtil.setRecycler(_mActivity, rvRecommend);
        ViewUtil.setSmartRefresh(_mActivity, srlRecommend);
        srlRecommend.setOnRefreshListener(this);
        srlRecommend.setEnableLoadMore(true);
        srlRecommend.setOnLoadMoreListener(this);
        // Each row shows the thumbnail (loaded only when present, with a placeholder image),
        // column name, title, release date, click count and comment count; the counts become text
        // by concatenating with "".
        mAdapter = new BaseQuickAdapter<HotTopicListDetailEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_learning_plan, mArticalList) {
            @Override
            protected void convert(BaseViewHolder helper, HotTopicListDetailEntity.ResultBean item) {
                ImageView logoView = helper.getView(R.id.iv_learn_plan_logo);
                if (TUtils.isValue(item.getThumbnail())) {
                    ImageUtil.loadSmallImageNew(item.getThumbnail(), logoView, R.mipmap.icon_hold_img);
                }
                helper.setText(R.id.tv_learn_plan_type, StringUtil.getValidString(item.getColumnName()))
                        .setText(R.id.tv_learn_plan_title, StringUtil.getValidString(item.getTitle()))
                        .setText(R.id.tv_learn_plan_num, item.getReleaseDate())
                        .setText(R.id.tv_learn_plan_state, item.getClickNum() + "")
                        .setText(R.id.tv_learn_plan_time, item.getCommentsNum() + "");
            }
        };

        mAdapter.addHeaderView(initHeader());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while the inherited myShake flag is true.
                if (myShake)
                    return;
                HotTopicListDetailEntity.ResultBean bean = mArticalList.get(position);
                ArticleContentActivity.launch(_mActivity, bean.getSysId());

                // Looks for a stored record with this sysId so each article is saved at most once;
                // if the helper returns null, nothing is saved.
                List<DbArtitle> dbArtitleInInterest = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", bean.getSysId());
                if (dbArtitleInInterest != null && dbArtitleInInterest.size() == 0) {
                    DbArtitle dbArtitle = new DbArtitle();
                    dbArtitle.setSysId(bean.getSysId());
                    dbArtitle.setTitle(bean.getTitle());
                    DbLitepalHelper.getInstance().saveAsync(dbArtitle);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        rvRecommend.setAdapter(mAdapter);
    }

    private View initHeader() {
        // The header is inflated without a parent. The left text opens the hot list screen, and
        // the right one opens the course screen with mSlun38Id as it stands at click time.
        View headerView = View.inflate(_mActivity, R.layout.layout_header_recommend, null);
        View viewById = headerView.findViewById(R.id.tv_left);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myShake) {
                    SLHotListActivity.Companion.launch(_mActivity);
                }
            }
        });
        View viewById1 = headerView.findViewById(R.id.tv_right);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myShake) {
                    SLCourseActivity.Companion.launch(_mActivity, mSlun38Id);
                }
            }
        });
        return headerView;
    }

    @Override
    public void getData() {
        sendPost(null);
        getShenLun38();
    }

    /**
     * A null nextPage asks for the first page; otherwise it is the sysId of the last loaded
     * article. The bean becomes JSON, is Base64-encoded and is sent as the single encryptJson
     * field under tag 1.
     */
    private void sendPost(String nextPage) {
        RqHotListEntity rqHotListEntity = new RqHotListEntity();
        rqHotListEntity.setNextPage(nextPage);
        rqHotListEntity.setHotIndex(null);
        rqHotListEntity.setPageSize(pageSize);
        rqHotListEntity.setReleaseDate(null);
        rqHotListEntity.setReleaseTime(null);

        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqHotListEntity).getBytes()));
        doPost(1, "https://www.exam-portal.example/api/v3/arti/hotArticle/list/", map);
    }

    @Override
    public void onSuccess(int tag, String json) {
        super.onSuccess(tag, json);
        // Ends the refresh or load-more spinner before parsing, so it stops even when the reply
        // holds no articles.
        ViewUtil.setSmartFinish(srlRecommend);
        HotTopicListDetailEntity hotTopicListDetailEntity = JsonMananger.jsonToBean(json, HotTopicListDetailEntity.class);
        if (TUtils.isNotEmpty(hotTopicListDetailEntity)) {
            List<HotTopicListDetailEntity.ResultBean> result = hotTopicListDetailEntity.getResult();
            // An empty or missing result returns without touching loadALL or the list.
            if (!TUtils.isNotEmpty(result))
                return;
            // Example: with pageSize 20, a reply of 20 items keeps paging on, while a reply of 7
            // sets loadALL.
            if (result.size() < pageSize) {
                loadALL = true;
            } else {
                loadALL = false;
            }
            // Appends rather than replaces; onRefresh clears the list first, so a fresh first page
            // does not sit on top of the old rows.
            mArticalList.addAll(hotTopicListDetailEntity.getResult());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(int tag, Exception e) {
        super.onFailed(tag, e);
        // Only ends the spinner; the list and loadALL keep their values.
        ViewUtil.setSmartFinish(srlRecommend);
    }

    //获取申论38课程的 id
    private void getShenLun38() {
        // The reply's result attr3 becomes the course id; a null response leaves the previous
        // value in place.
        new MyHttpUtil<CommonResponse>("https://www.exam-portal.example/api/common/bas/entity/ShenlunLink/02") {
            @Override
            public void onDataSuccess(CommonResponse commonResponse) {
                if (commonResponse != null) {
                    mSlun38Id = commonResponse.getResult().getAttr3();
                }
            }
        }.doGet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging continues only when at least one article is loaded and loadALL is false. The last
        // article's sysId is the cursor: with 40 items loaded, it is the sysId at index 39.
        if (TUtils.isNotEmpty(mArticalList) && mArticalList.size() > 0 && !loadALL) {
            String nextPage = mArticalList.get(mArticalList.size() - 1).getSysId();
            sendPost(nextPage);
        } else {
            srlRecommend.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears and redraws first so the reply to the null-cursor request rebuilds from an empty
        // list; that reply resets loadALL if it is non-empty.
        mArticalList.clear();
        mAdapter.notifyDataSetChanged();
        sendPost(null);
    }
}
