/*
 * Shows the ranking list for one mock exam, with a header card for the current user's own rank,
 * score, name and avatar. The mock id comes in as an Intent extra through launch, is read in
 * createActivity and is used in every request path. getRequestDatas fetches one page, updates the
 * header card and appends the rows to mList, the list the ListView adapter reads. It then ends the
 * SpringView animation. Pulling down clears the list and fetches from the start. Pulling up sends
 * the last row's sysId and rankingNum as the cursor.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mock.adapter.MockRankingAdapter;
import com.zaltavan.dratatro.entity.MockRankingEntity;
import com.zaltavan.dratatro.entity.RqMockRankingEntity;
import com.zaltavan.dratatro.utils.StatusbarUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockRankingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.lv_discovery_hot_topic)
    ListView mLvDiscoveryHotTopic;
    @BindView(R.id.iv_header_left)
    ImageView mIvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    @BindView(R.id.iv_mock_ranking_user_img)
    ImageView mIvMockRankingImg;
    @BindView(R.id.tv_mock_ranking_user_name)
    TextView mTvMockRankingUserName;
    @BindView(R.id.tv_mock_ranking_score)
    TextView mTvMockRankingScore;
    @BindView(R.id.tv_mock_ranking_num)
    TextView mTvMockRanking;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mToobar;
    /**
     * Rows of the ranking list. The adapter holds this same list, so it is changed in place and
     * then notified.
     */
    private List<MockRankingEntity.ResultBean.RankingListBean> mList = new ArrayList<>();
    private MockRankingAdapter mMockRankingAdapter;
    /**
     * Id of the mock exam whose rankings are shown. It is set only from the launching Intent.
     */
    private String mMockId;
    /**
     * Extra key shared by launch and createActivity.
     */
    private static final String MOCK_ID = "mock_id";
    public static final int pageSize = 20;


    /**
     * The mock id given here becomes part of every request path this screen sends.
     */
    public static void launch(Activity activity, String mockId) {
        Intent intent = new Intent(activity, MockRankingActivity.class);
        intent.putExtra(MOCK_ID, mockId);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mMockId = intent.getStringExtra(MOCK_ID);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mock_ranking;
    }

    @Override
    public void getData() {
        // First page: no nextPage cursor and an empty query suffix.
        getRequestDatas(mMockId, null, pageSize, "");
    }

    @Override
    public void initView() {
        //透明状态栏
        StatusbarUtils.enableTranslucentStatusbar(this);
        mToobar.setBackgroundColor(getResources().getColor(R.color.text_color_alpha_0));
        mTvHeaderTitle.setText("排行榜");
        mIvHeaderLeft.setOnClickListener(this);
        mMockRankingAdapter = new MockRankingAdapter(this, mList);
        mLvDiscoveryHotTopic.setAdapter(mMockRankingAdapter);
        mLvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList == null && mList.size() < 0) {
                    return;
                }
            }
        });
        // FOLLOW mode with the default header and footer gives the pull-down refresh and pull-up
        // load views that call the listener below.
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(this));
        mSpView.setFooter(new DefaultFooter(this));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (mList != null) {
                    // Refresh empties the shown rows before fetching again, so the first page
                    // replaces the old list instead of being appended to it.
                    mList.clear();
                    if (mMockRankingAdapter != null) {
                        mMockRankingAdapter.notifyDataSetChanged();
                    }
                    getRequestDatas(mMockId, null, pageSize, "");
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                if (mList != null && mList.size() > 0) {
                    String keyStr = "";
                    // The cursor travels twice. The last row's rankingNum goes into the request
                    // body as nextPage, and sysId plus rankingNum go into the query. For example,
                    // a last row with sysId 88 and rankingNum 40 gives ?sysId=88&rankingNum=40.
                    keyStr = "?sysId=" + mList.get(mList.size() - 1).getSysId() + "&" + "rankingNum=" + mList.get(mList.size() - 1).getRankingNum();
                    getRequestDatas(mMockId, mList.get(mList.size() - 1).getRankingNum(), pageSize, keyStr);
                } else {
                    // With no rows there is no cursor, so the pull-up animation is simply ended.
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 获取数据
     *
     * @param mockId
     * @param nextPage
     * @param pageSize
     */
    private void getRequestDatas(String mockId, String nextPage, int pageSize, String querySuffix) {
        // The dialog is shown for each request and cancelled in both callbacks.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqMockRankingEntity rqMockRankingEntity = new RqMockRankingEntity();
        rqMockRankingEntity.setMockId(mockId);
        rqMockRankingEntity.setNextPage(nextPage);
        rqMockRankingEntity.setPageSize(pageSize);
        Map params = new HashMap();
        String testJson = JsonMananger.beanToJson(rqMockRankingEntity);
        // The request bean (mock id, cursor, page size) is turned into JSON, then Base64 text, and
        // put under encryptJson.
        String encryptJson = Base64.encode(testJson.getBytes());
        params.put("encryptJson", encryptJson);
        // querySuffix is appended as is, so it must be empty or start with "?".
        httpUtil.doGet("https://www.exam-portal.example/practice/api/sl/exam/" + mockId + "/" + "mock/rankings" + querySuffix,
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MockRankingEntity mockRankingEntity = JsonMananger.jsonToBean(json, MockRankingEntity.class);
                        if (mockRankingEntity != null) {
                            if (mockRankingEntity.getResult() != null) {
                                // The user's own ranking is refreshed on every page, load-more
                                // pages included, whenever the reply carries it.
                                MockRankingEntity.ResultBean.SlExamMockRankingDTO myRanking = mockRankingEntity.getResult().getSlExamMockRankingDTO();
                                if (myRanking != null) {
                                    freshUi(myRanking);
                                }
                                // An empty or missing page shows a toast and leaves the list as is. No end
                                // flag is kept, so a later load-more asks again with the same
                                // cursor.
                                if (mockRankingEntity.getResult().getSlExamMockRankingList() == null || mockRankingEntity.getResult().getSlExamMockRankingList().size() == 0) {
                                    ToastUtil.showShortToast(MockRankingActivity.this, "暂无更多内容");
                                } else {
                                    List<MockRankingEntity.ResultBean.RankingListBean> tempList = mockRankingEntity.getResult().getSlExamMockRankingList();
                                    if (mList != null) {
                                        mList.addAll(tempList);
                                    }
                                    if (mMockRankingAdapter != null) {
                                        mMockRankingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        // Ends the SpringView animation whether rows were added, the page was
                        // empty, or nothing parsed.
                        if (mSpView != null) {
                            mSpView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        if (mSpView != null) {
                            mSpView.onFinishFreshAndLoad();
                        }
                    }
                }, "YOUR_APP_ID");
    }

    private void freshUi(MockRankingEntity.ResultBean.SlExamMockRankingDTO myRanking) {
        // Concatenating with an empty string turns the rank into a String for setText.
        mTvMockRanking.setText(myRanking.getRankingNum() + "");
        mTvMockRankingScore.setText(myRanking.getScore());
        mTvMockRankingUserName.setText(myRanking.getUserName());
        // A null or empty avatar leaves the view's current image. A value starting with "2" is
        // loaded with loadSmallCircleImage and any other with loadSmallCircleImageNew, both given
        // the default head icon resource.
        if (!TextUtils.isEmpty(myRanking.getUserImg())) {
            if (myRanking.getUserImg().startsWith("2")) {
                ImageUtil.loadSmallCircleImage(myRanking.getUserImg(), mIvMockRankingImg, R.mipmap.icon_mine_userhead);
            } else {
                ImageUtil.loadSmallCircleImageNew(myRanking.getUserImg(), mIvMockRankingImg, R.mipmap.icon_mine_userhead);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Only the header back image is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            default:
        }
    }
}
