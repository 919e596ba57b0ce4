/*
 * Shows the article list of one hot topic column, paged by a cursor taken from the last loaded
 * item, and opens an article on tap while recording it as read in a local table. createActivity
 * reads the column id and name from the launch intent, initView wires the adapter and the
 * SpringView, and getData fetches the first page. Pull-down clears mList and reloads it, while
 * pull-up sends the last item's sysId, release date and release time as the next-page cursor. All
 * of these go through getRequestDatas, which appends to the shared mList and notifies
 * HotTopicDetailAdapter.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.adapter.HotTopicDetailAdapter;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.RqHotTopicDetailEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTopicDetailActivity extends BaseHttpBackActivity implements View.OnClickListener {
    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    /**
     * Intent extra keys; HotTopicListDetailActivity uses the same key strings for its own launch.
     */
    public static final String SYSID = "SysId";
    public static final String COLUMN_NAME = "columnName";
    private String mSysid;
    /**
     * Sent as the page size on every request. The returned count is never compared with it, so the
     * end of the list is reached only when a page comes back empty.
     */
    public static final int pageSize = 20;
    private String mColumnName;
    private List<HotTopicListDetailEntity.ResultBean> mList = new ArrayList<>();
    private HotTopicDetailAdapter mHotTopicDetailAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_hot_topic_detail;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    /**
     * sysid becomes the column id for every request made by this screen; columnName only feeds the
     * title.
     */
    public static void launch(Activity activity, String sysid, String columnName) {
        Intent intent = new Intent(activity, HotTopicDetailActivity.class);
        intent.putExtra(SYSID, sysid);
        intent.putExtra(COLUMN_NAME, columnName);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        mSysid = getIntent().getStringExtra(SYSID);
        mColumnName = getIntent().getStringExtra(COLUMN_NAME);
        // Only the column name carries a value into setTitleText; the other arguments are empty
        // strings, null listeners and zeros.
        //初始化标题
        setTitleText("", mColumnName, "", null, null, 0, 0);
    }

    @Override
    public void initView() {
        mHotTopicDetailAdapter = new HotTopicDetailAdapter(this, mList);
        lvDiscoveryHotTopic.setAdapter(mHotTopicDetailAdapter);
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到文章详情界面
                HotTopicListDetailEntity.ResultBean bean = mList.get(position);
                // The article opens before the read check. The insert runs only when the query
                // returns an empty list, so repeated taps on the same article add no duplicate
                // rows, and a null query result skips the insert.
                ArticleContentActivity.launch(HotTopicDetailActivity.this, bean.getSysId());
                //跳转之后存储点击了已读 判断表中是否有已存储的点击内容
                List<DbArtitle> lists = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", bean.getSysId());
                if (lists != null && lists.size() == 0) {
                    DbArtitle dbArtitle = new DbArtitle();
                    dbArtitle.setSysId(bean.getSysId());
                    dbArtitle.setTitle(bean.getTitle());
                    DbLitepalHelper.getInstance().saveAsync(dbArtitle);
                    // The list is redrawn only when a new read row was queued; taps on articles
                    // already stored cause no redraw.
                    mHotTopicDetailAdapter.notifyDataSetChanged();
                }
            }
        });
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(this));
        // Unlike the column list, this screen sets a footer, and pull-up paging runs through
        // onLoadmore.
        mSpView.setFooter(new DefaultFooter(this));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list first and then reloads page one with no cursor. A null
                // list only closes the header.
                if (mList != null) {
                    mList.clear();
                    mHotTopicDetailAdapter.notifyDataSetChanged();
                    getRequestDatas(mSysid, null, null, pageSize, null, null);
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                if (mList != null && mList.size() > 0) {
                    // With 40 items loaded, the cursor is item 39: its sysId goes in as nextPage
                    // together with its releaseDate and releaseTime, and the next page is appended
                    // after it. An empty list gives no cursor, so the gesture is only closed.
                    getRequestDatas(mSysid, null, mList.get(mList.size() - 1).getSysId(), pageSize, mList.get(mList.size() - 1).getReleaseDate(), mList.get(mList.size() - 1).getReleaseTime());
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    public void getData() {
        getRequestDatas(mSysid, null, null, pageSize, null, null);
    }

    /**
     * Every caller passes null for keywords.
     */
    private void getRequestDatas(String sysId, String keywords, String nextPage, int pageSize, String releaseDate, String releaseTime) {
        // The dialog is shown for every request, including load-more, and is closed in both
        // callbacks. All six fields are set as given, so first-page calls set nextPage,
        // releaseDate and releaseTime to null.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqHotTopicDetailEntity detailEntity = new RqHotTopicDetailEntity();
        detailEntity.setSysId(sysId);
        detailEntity.setKeywords(keywords);
        detailEntity.setNextPage(nextPage);
        detailEntity.setPageSize(pageSize);
        detailEntity.setReleaseDate(releaseDate);
        detailEntity.setReleaseTime(releaseTime);
        Map<String, String> params = new HashMap<String, String>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(detailEntity).getBytes()));
        httpUtil.doPost("https://www.topic-service.example/api/v3/arti/type/detail/", params, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // When parsing yields null, both the toast and the append are skipped, but the
                // dialog and the spring are still closed below.
                HotTopicListDetailEntity entity = JsonMananger.jsonToBean(result, HotTopicListDetailEntity.class);
                if (entity != null) {
                    // An empty or missing page shows the toast and keeps the list, which is how load-more
                    // reaches the end.
                    if (entity.getResult() == null || entity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HotTopicDetailActivity.this, "暂无更多内容");
                    } else {
                        List<HotTopicListDetailEntity.ResultBean> retList = entity.getResult();
                        if (mList != null) {
                            mList.addAll(retList);
                        }
                        if (mHotTopicDetailAdapter != null) {
                            mHotTopicDetailAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
            @Override
            public void onFailed(Exception e) {
                // A failed load-more keeps the items already loaded, so pulling up again sends the
                // same cursor.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }

}
