/*
 * Shows a leaderboard: a header row with the current user's own score and rank, followed by a
 * paged list of ranked entries with pull-to-refresh and load-more. initView inflates that header
 * by hand, attaches it to the ListView, and wires the adapter to mRankDataList. getData then
 * starts getMyRank and getRankList and fills the header name and avatar from cached user info. Any
 * of these that runs later overwrites the same header views. Paging works the same way as the
 * question list: the cursor is the last row's sysId, and an empty cursor clears the list on
 * success.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineRankListAdapter;
import com.zaltavan.dratatro.entity.MyRankEntity;
import com.zaltavan.dratatro.entity.NextPageEntity;
import com.zaltavan.dratatro.entity.RankListEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRankListActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_mine_rankList)
    ListView lvMineRankList;
    @BindView(R.id.sp_view)
    SpringView spView;

    /**
     * The header row and the views inside it come from a separately inflated layout. They are
     * looked up with findViewById in initView, not bound by ButterKnife, so unbind never clears
     * them.
     */
    private View mRankListHeader;
    ImageView iv_rank_userHead;
    TextView tv_rank_userName;
    TextView tv_rank_state;
    TextView tv_rank_state_ming;
    /**
     * These views animate a number into their text using a format string, as used in getMyRank.
     */
    CountNumberView tv_rank_userScore, tv_rank_num, tv_rank_state_num;


    private MineRankListAdapter mineRankListAdapter;
    private List<RankListEntity.ResultBean> mRankDataList;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineRankListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_rank;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("排行榜");
        llHeaderKefu.setVisibility(View.GONE);

        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        // Inflated with no parent. The ListView supplies the layout params when the view is added
        // as a header.
        mRankListHeader = View.inflate(MineRankListActivity.this, R.layout.header_listview_rank, null);
        if (mRankListHeader != null) {
            // The header is added before setAdapter is called below, an order that older Android
            // ListView versions require. It occupies list position 0 ahead of the adapter's rows.
            lvMineRankList.addHeaderView(mRankListHeader);
            iv_rank_userHead = (ImageView) mRankListHeader.findViewById(R.id.iv_rank_userHead);
            tv_rank_userName = (TextView) mRankListHeader.findViewById(R.id.tv_rank_userName);
            tv_rank_userScore = (CountNumberView) mRankListHeader.findViewById(R.id.tv_rank_userScore);
            tv_rank_num = (CountNumberView) mRankListHeader.findViewById(R.id.tv_rank_num);
            tv_rank_state = (TextView) mRankListHeader.findViewById(R.id.tv_rank_state);
            tv_rank_state_num = (CountNumberView) mRankListHeader.findViewById(R.id.tv_rank_state_num);
            tv_rank_state_ming = (TextView) mRankListHeader.findViewById(R.id.tv_rank_state_ming);

            // Tapping the user's avatar in the header opens MineInforActivity.
            iv_rank_userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineInforActivity.launch(MineRankListActivity.this);
                }
            });
        }

        mRankDataList = new ArrayList<>();
        mineRankListAdapter = new MineRankListAdapter(this, mRankDataList);
        lvMineRankList.setAdapter(mineRankListAdapter);


        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getRankList(null, 20);
            }

            @Override
            public void onLoadmore() {
                // sysId is turned into a String cursor. For example, after one page of 20 rows it
                // is the 20th row's sysId. With an empty list the spinner is just stopped.
                if (mRankDataList != null && mRankDataList.size() != 0) {
                    getRankList(String.valueOf(mRankDataList.get(mRankDataList.size() - 1).getSysId()), 20);
                } else {
                    spView.onFinishFreshAndLoad();
                }
            }
        });

    }

    @Override
    public void getData() {
        // Both requests are started here, one after the other. The loading dialog is shown and
        // cancelled only by getMyRank, not by the list request.
        getMyRank();
        getRankList(null, 20);

        // Cached user info fills the header at once. A successful getMyRank reply writes the name,
        // and the avatar when it has an imageId, into the same views. Whichever of the two runs
        // later is what the user sees.
        UserEntity.ResultBean info = UserDataUtil.getUserInfo().getResult();
        if (info != null) {
            String name = info.getName();
            String userHead = info.getImageId();
            if (!TextUtils.isEmpty(name)) {
                tv_rank_userName.setText(name);
            }
            // With no cached image id, the default user-head icon is shown instead.
            if (!TextUtils.isEmpty(userHead)) {
                ImageUtil.loadSmallCircleImage(userHead, iv_rank_userHead, R.mipmap.icon_mine_userhead);
            } else {
                iv_rank_userHead.setImageResource(R.mipmap.icon_mine_userhead);
            }
        }
    }

    /**
     * Loads a page of the rank list; an empty nextPage starts over from the first page.
     */
    private void getRankList(final String nextPage, int pageSize) {
        // No loading dialog is shown for this request; the pull spinner alone signals that it
        // finished.
        HttpUtil httpUtil = new HttpUtil();
        NextPageEntity nextPageEntity = new NextPageEntity();
        nextPageEntity.setNextPage(nextPage);
        nextPageEntity.setPageSize(pageSize);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(nextPageEntity).getBytes()));
        httpUtil.doPost("https://www.app-backend.example/api/paper/rank/List", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The clear happens before parsing and only on success. A failed refresh therefore
                // keeps the old rows, while a first-page reply that parses to null empties the
                // list.
                if (TextUtils.isEmpty(nextPage)) {
                    mRankDataList.clear();
                }
                RankListEntity rankListEntity = JsonMananger.jsonToBean(json, RankListEntity.class);
                if (rankListEntity != null) {
                    // An empty page only shows a toast, leaving the rows as they were (or empty
                    // after a refresh).
                    if (rankListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MineRankListActivity.this, "暂无更多内容");
                    } else {
                        mRankDataList.addAll(rankListEntity.getResult());
                    }
                }
                // The adapter is notified and the spinner stopped whether or not the reply parsed.
                mineRankListAdapter.notifyDataSetChanged();
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Exception ex) {
                // On failure the rows are left as they were; only the spinner is stopped.
                spView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Loads the current user's own rank into the list header.
     */
    private void getMyRank() {
        // The dialog shown here is cancelled in both onSuccess and onFailed.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();

        httpUtil.doGet("https://www.app-backend.example/app/paper/rank/myRank", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyRankEntity myRankEntity = JsonMananger.jsonToBean(json, MyRankEntity.class);
                if (myRankEntity != null) {
                    // The avatar is replaced only when the reply carries an image id. Otherwise
                    // the image set in getData stays.
                    if (!TextUtils.isEmpty(myRankEntity.getResult().getImageId()))
                        ImageUtil.loadSmallCircleImage(myRankEntity.getResult().getImageId(), iv_rank_userHead, R.mipmap.icon_mine_userhead);
                    tv_rank_userName.setText(myRankEntity.getResult().getName());
                    // Each number is converted with String.valueOf and then parseFloat before it
                    // is animated. "%1$01.2f" gives two decimals, so an average of 87.456 shows as
                    // 87.46. "%1$01.0f" gives none, so a rank of 12 shows as 12.
                    tv_rank_userScore.showNumberWithAnimation(Float.parseFloat(String.valueOf(myRankEntity.getResult().getAvgSocre())), "%1$01.2f");
                    tv_rank_num.showNumberWithAnimation(Float.parseFloat(String.valueOf(myRankEntity.getResult().getTodayRank())), "%1$01.0f");
                    String state = myRankEntity.getResult().getState();
                    // Codes "01" and "03" set the same label, and "02" sets the other one; all
                    // three animate changeRank. "04" sets its own label and hides both the change
                    // count and the text after it. Any other code leaves these header views as
                    // they were.
                    switch (state) {
                        case "01":
                            tv_rank_state.setText("上升 ");
                            tv_rank_state_num.showNumberWithAnimation(Float.parseFloat(String.valueOf(myRankEntity.getResult().getChangeRank())), "%1$01.0f");
                            break;
                        case "02":
                            tv_rank_state.setText("下降 ");
                            tv_rank_state_num.showNumberWithAnimation(Float.parseFloat(String.valueOf(myRankEntity.getResult().getChangeRank())), "%1$01.0f");
                            break;
                        case "03":
                            tv_rank_state.setText("上升 ");
                            tv_rank_state_num.showNumberWithAnimation(Float.parseFloat(String.valueOf(myRankEntity.getResult().getChangeRank())), "%1$01.0f");
                            break;
                        case "04":
                            tv_rank_state.setText("暂无排名");
                            tv_rank_state_num.setVisibility(View.GONE);
                            tv_rank_state_ming.setVisibility(View.GONE);
                            break;
                    }
                }
                // The dialog is cancelled even when the reply did not parse.
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception ex) {
                mLoadingDialog.cancel();
            }
        });
    }
}
