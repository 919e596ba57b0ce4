/*
 * Shows one column's article list with pull-to-refresh and paging. getInstance stores the column
 * id and name as arguments, and createFragment reads them back. onLazyInitView builds the list and
 * sends the first request. Each response from the detail endpoint is appended to mList. A page
 * shorter than pageSize sets loadALL, which stops further load-more requests. Load-more sends the
 * last row's sysId, release date and release time as a cursor, while refresh clears the list and
 * sends no cursor. Tapping a row opens the article and records it locally, once per sysId.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.RqHotTopicDetailEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.zaltavan.dratatro.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleFundSubFragment extends BaseHttpFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Argument keys. createFragment reads the same literal strings, so renaming a key means
     * changing both places.
     */
    public static final String SYSID = "SysId";
    public static final String COLUMN_NAME = "columnName";

    @BindView(R.id.rv_article_sub)
    RecyclerView rvArticleSub;
    @BindView(R.id.srl_article_sub)
    SmartRefreshLayout srlArticleSub;

    /**
     * The list handed to mAdapter. onSuccess appends to it, and only onRefresh clears it.
     */
    private List<HotTopicListDetailEntity.ResultBean> mList = new ArrayList<>();
    private BaseQuickAdapter<HotTopicListDetailEntity.ResultBean, BaseViewHolder> mAdapter;
    /**
     * True after a page shorter than pageSize comes back; onLoadMore then reports no more data
     * instead of sending a request.
     */
    private boolean loadALL;
    private String sysid;
    private String columnName;
    public static ArticleFundSubFragment getInstance(String sysid, String name) {
        Bundle arg = new Bundle();
        ArticleFundSubFragment fragment = new ArticleFundSubFragment();
        arg.putString(SYSID, sysid);
        arg.putString(COLUMN_NAME, name);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Sent with every request and also used as the threshold for loadALL. A full page of 20 means
     * more may follow; 19 or fewer ends paging.
     */
    public static final int pageSize = 20;

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Needs the arguments set by getInstance; without them getArguments() returns null and
        // this line throws.
        sysid = getArguments().getString("SysId");
        columnName = getArguments().getString("columnName");
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initMyView();
        // First page, so no cursor values are sent.
        sendPost(null, null, null);
    }

    private void initMyView() {
        ViewUtil.setSmartRefresh(_mActivity, srlArticleSub);
        ViewUtil.setRecycler(_mActivity, rvArticleSub);
        // Refresh and load-more both call back into this fragment's onRefresh and onLoadMore.
        srlArticleSub.setOnRefreshListener(this);
        srlArticleSub.setEnableLoadMore(true);
        srlArticleSub.setOnLoadMoreListener(this);
        (mAdapter = new BaseQuickAdapter<HotTopicListDetailEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_learning_plan, mList) {
            @Override
            protected void convert(BaseViewHolder helper, HotTopicListDetailEntity.ResultBean item) {
                ImageView img = helper.getView(R.id.iv_learn_plan_logo);
                ImageUtil.loadSmallImageNew(item.getThumbnail(), img, R.mipmap.icon_bg_article_default);
                // Appending an empty string lets the non-title fields be set as text; a null field
                // would show as null, unlike the title, which goes through
                // StringUtil.getValidString.
                helper.setText(R.id.tv_learn_plan_title, StringUtil.getValidString(item.getTitle()))
                        .setText(R.id.tv_learn_plan_type, item.getColumnName() + "")
                        .setText(R.id.tv_learn_plan_num, item.getReleaseDate() + "")
                        .setText(R.id.tv_learn_plan_state, item.getClickNum() + "")
                        .setText(R.id.tv_learn_plan_time, item.getCommentsNum() + "");
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the inherited myShake flag is true.
                if (myShake) {
                    return;
                }
                HotTopicListDetailEntity.ResultBean bean = mAdapter.getData().get(position);
                ArticleContentActivity.launch(_mActivity, bean.getSysId());

                // A local row is saved only when the lookup returns an empty list, so each sysId
                // is stored once. A null lookup result skips the save as well.
                List<DbArtitle> dbArtitles = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", bean.getSysId());
                if (dbArtitles != null && dbArtitles.size() == 0) {
                    DbArtitle dbArtitle = new DbArtitle();
                    dbArtitle.setSysId(bean.getSysId());
                    dbArtitle.setTitle(bean.getTitle());
                    DbLitepalHelper.getInstance().saveAsync(dbArtitle);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        rvArticleSub.setAdapter(mAdapter);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        // The refresh or load-more indicator is stopped before parsing, so it ends even when the
        // body holds no rows.
        ViewUtil.setSmartFinish(srlArticleSub);

        HotTopicListDetailEntity entity = JsonMananger.jsonToBean(result, HotTopicListDetailEntity.class);
        if (TUtils.isNotEmpty(entity)) {
            if (TUtils.isNotEmpty(entity.getResult())) {

                // For example, 20 rows keep loadALL false, while 7 rows set it true.
                if (entity.getResult().size() < pageSize) {
                    loadALL = true;
                } else {
                    loadALL = false;
                }
                // Rows are appended because refresh clears mList before its request; a load-more
                // page therefore extends the existing list.
                mList.addAll(entity.getResult());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Exception e) {
        super.onFailed(requestCode, e);
        // On failure only the indicator stops; mList and loadALL keep their current values.
        ViewUtil.setSmartFinish(srlArticleSub);
    }

    /**
     * All three null requests the first page. Non-null values carry the last shown row as the
     * cursor.
     */
    private void sendPost(String nextPage, String releaseDate, String releaseTime) {

        RqHotTopicDetailEntity rqHotListEntity = new RqHotTopicDetailEntity();
        rqHotListEntity.setSysId(sysid);
        rqHotListEntity.setKeywords(null);
        rqHotListEntity.setNextPage(nextPage);
        rqHotListEntity.setPageSize(pageSize);
        rqHotListEntity.setReleaseDate(releaseDate);
        rqHotListEntity.setReleaseTime(releaseTime);

        Map<String, String> sendMap = new HashMap<>();
        String json = JsonMananger.beanToJson(rqHotListEntity);
        String encodedJson = Base64.encode(json.getBytes());
        sendMap.put("encryptJson", encodedJson);
        // Request code 1 is the only code this fragment sends, so onSuccess does not check
        // requestCode.
        doPost(1, "https://www.app.example/api/v3/arti/type/detail/", sendMap);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a short page, the footer switches to its no-more-data state without sending a
        // request.
        if (loadALL) {
            srlArticleSub.finishLoadMoreWithNoMoreData();
        } else {
            if (mList.size() > 0) {
                // The cursor is taken from the last row. For example, a last row with sysId X,
                // date D and time T sends nextPage X, releaseDate D and releaseTime T.
                String nextPage = mList.get(mList.size() - 1).getSysId();
                String releaseDate = mList.get(mList.size() - 1).getReleaseDate();
                String releaseTime = mList.get(mList.size() - 1).getReleaseTime();
                sendPost(nextPage, releaseDate, releaseTime);
            } else {
                // An empty list gives no cursor, so the load simply ends.
                srlArticleSub.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing before the request lets onSuccess rebuild the list from page one. loadALL is
        // recomputed only if that response contains rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        sendPost(null, null, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_article_fund_sub;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

    }
}
