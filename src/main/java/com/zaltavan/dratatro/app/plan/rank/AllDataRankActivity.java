/*
 * Shows a three-tab duration ranking (日榜, 月榜, 总榜): a header with the signed-in user's name,
 * avatar, rank and duration, a podium of the top three, and a per-tab fragment listing the rest.
 * onResume and tab selection call doGet with the request code tab+1, which is also sent as the
 * type parameter. onSuccess maps the code back to the tab, caches the result in mData, fills the
 * header when that tab is selected and hands the remaining entries to the tab's fragment. index is
 * the state shared by the page listener, onResume and onSuccess.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.MyMath;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.RankingEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class AllDataRankActivity extends BaseHttpActivity {


    @BindView(R.id.iv_user_img_2)
    ImageView ivUserImg2;
    @BindView(R.id.tv_user_name_2)
    TextView tvUserName2;
    @BindView(R.id.tv_data_2)
    TextView tvData2;
    @BindView(R.id.iv_user_img_3)
    ImageView ivUserImg3;
    @BindView(R.id.tv_user_name_3)
    TextView tvUserName3;
    @BindView(R.id.tv_data_3)
    TextView tvData3;
    @BindView(R.id.iv_user_img_1)
    ImageView ivUserImg1;
    @BindView(R.id.tv_user_name_1)
    TextView tvUserName1;
    @BindView(R.id.tv_data_1)
    TextView tvData1;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_ranking_detail)
    TextView tvRankingDetail;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_ranking)
    LinearLayout llRanking;
    @BindView(R.id.ll_minute_1)
    LinearLayout llMinute1;
    @BindView(R.id.ll_minute_2)
    LinearLayout llMinute2;
    @BindView(R.id.ll_minute_3)
    LinearLayout llMinute3;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserTime)
    TextView tvUserTime;
    @BindView(R.id.iv_user_img)
    ImageView ivMineUserHead;

    /**
     * Currently selected page. onSuccess shows a response's header only while its page is the
     * selected one.
     */
    private int index = 0;

    /**
     * Filled with three fragments in initView, in the same order as the titles, so position i
     * serves type i+1.
     */
    private ArrayList<AllDataRankFragment> mFragments = new ArrayList<>();
    /**
     * Results are stored at the index of the page that requested them, so an entry's position
     * matches the page it was requested for.
     */
    private ArrayList<RankingEntity.ResultBean> mData = new ArrayList<>();

    public static void launch(Activity mActiviy) {
        mActiviy.startActivity(new Intent(mActiviy, AllDataRankActivity.class));
    }

    /**
     * Refreshes the header on every return to the screen, since login state or profile data may
     * have changed while it was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //用户信息
        if (MyApplication.isLogin()) {
            UserEntity.ResultBean mUserInfo = UserDataUtil.getUserInfo().getResult();
            if (mUserInfo != null) {
                String name = mUserInfo.getName();
                String headUrl = mUserInfo.getImageId();
                String mobile = mUserInfo.getMobile();
                //设置昵称 如果为空则昵称显示手机号
                if (!TextUtils.isEmpty(name) && !name.equals(".")) {
                    tvUserName.setText(name);
                } else if (!TextUtils.isEmpty(mobile)) {
                    // Masks the middle of the number: "12345678901" becomes "123" + "****" +
                    // "8901". A number shorter than 11 characters leaves the name view unchanged.
                    if (mobile.length() >= 11) {
                        tvUserName.setText(mobile.subSequence(0, 3) + "****" + mobile.substring(7, mobile.length()));
                    }
                }
                if (!TextUtils.isEmpty(headUrl)) {
                    // The avatar loader is chosen by whether the stored image value starts with
                    // "2"; both show icon_mine_userhead as the placeholder.
                    if (headUrl.startsWith("2")) {
                        ImageUtil.loadSmallCircleImage(headUrl, ivMineUserHead, R.mipmap.icon_mine_userhead);
                    } else {
                        ImageUtil.loadSmallCircleImageNew(headUrl, ivMineUserHead, R.mipmap.icon_mine_userhead);
                    }
                } else {
                    //headUrl为空默认头像
                    ImageUtil.loadSmallCircleImageNew(headUrl, ivMineUserHead, R.mipmap.icon_mine_userhead);

                }
            }
        } else {
            // Logged out: resets the avatar and clears the name and time, so no earlier user's
            // data stays on screen.
            ivMineUserHead.setImageResource(R.mipmap.icon_mine_userhead);
            tvUserName.setText("");
            tvUserTime.setText("");
        }
        // Requests the type of the selected tab; the request code is that type, so the result lands
        // in the fragment that asked for it.
        doGet(index+1,"https://api.ranking.example/practice/api/statistics/duration/ranking?type="+(index+1));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_all_data_rank;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

        // The count of three must match the three titles in mDataList and the three types, because
        // tab, page and type+1 are used as the same index.
        for (int i = 0; i < 3; i++) {
            mFragments.add(AllDataRankFragment.getInstance());
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // index is set before any request so that a response for this page passes the page
                // == index check in onSuccess and updates the header.
                index = position;
                // A tab whose fragment already has a list is not fetched again on reselection;
                // only an empty or unset list triggers doGet.
                if (TUtils.isNotEmpty(mFragments.get(position).getListData())) {
                } else {
                    doGet(position+1,"https://api.ranking.example/practice/api/statistics/duration/ranking?type="+(position+1));
                }
                // Guards against mData having no slot for this page yet, e.g. selecting page 2
                // before any response for it or a later page has arrived.
                if (mData.size() > position) {
                    setTitleData(mData.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 with three pages keeps every fragment created, so each keeps its list and
        // onSuccess can fill a tab that is not on screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Serves the prebuilt fragments rather than creating new ones, so mFragments.get(page) in
        // onSuccess is the instance the pager shows.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }
        });

        // Title order matches the type numbers: position 0 is type 1, 1 is type 2, 2 is type 3.
        final ArrayList<String> mDataList = new ArrayList<>();
        mDataList.add("日榜");
        mDataList.add("月榜");
        mDataList.add("总榜");

        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ClipPagerTitleView pagerTitleView = new ClipPagerTitleView(context);
                pagerTitleView.setText(mDataList.get(i));
                pagerTitleView.setTextColor(Color.parseColor("#06C2C3"));
                pagerTitleView.setClipColor(Color.WHITE);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager fires onPageSelected, which updates index, the header
                        // and, if needed, the request.
                        viewPager.setCurrentItem(i);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator minus a 1dp border top and bottom: with a 30px
                // navigator and a 3px border the line is 24px tall, its radius is 12px and it is
                // offset 3px.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#06C2C3"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binds the indicator to the pager so it follows swipes as well as title clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        RankingEntity rankingEntity = JsonMananger.jsonToBean(result, RankingEntity.class);
        // Undoes the +1 from the request: request code 3 (type 3, 总榜) maps to page 2.
        int page = method - 1;
        if (TUtils.isNotEmpty(rankingEntity)) {
            if (TUtils.isNotEmpty(rankingEntity.getResult())) {
                // Pads mData so the result can sit at its page index: if only type 3 has answered,
                // mData becomes [null, null, result].
                while (mData.size() <= page) {
                    mData.add(null);
                }
                mData.set(page, rankingEntity.getResult());
                // Tabs other than the selected one only cache their result here; their header is
                // shown later when onPageSelected reads mData.
                if (page == index) {
                    setTitleData(rankingEntity.getResult());
                }
                if (rankingEntity.getResult().getRankingList() != null){
                    // Lists with 3 or fewer entries set an empty list. For 10, entries 3 to 9
                    // become the page list.
                    if(rankingEntity.getResult().getRankingList().size() >=3){
                        ArrayList<RankingEntity.ResultBean.RankingListBean> list = new ArrayList<>();
                        for (int i=3;i<rankingEntity.getResult().getRankingList().size();i++){
                            list.add(rankingEntity.getResult().getRankingList().get(i));
                        }
                        mFragments.get(page).setListData(list);
                    } else {
                        mFragments.get(page).setListData(new ArrayList<RankingEntity.ResultBean.RankingListBean>());
                    }
                }
            }
        }
    }

    /**
     * Fills the header texts first, then the podium; it stops early if dataBean is empty, and
     * after the header if the ranking list is empty, leaving the podium as it was.
     */
    private void setTitleData(RankingEntity.ResultBean dataBean) {
        if (!TUtils.isNotEmpty(dataBean)) {
            return;
        }
        // Only ranks 1 to 100 are shown as numbers: 57 shows "57", while 0 or 150 show "无".
        if (dataBean.getUserRanking() == 0 || dataBean.getUserRanking() > 100) {
            tvRanking.setText("无");
        } else {
            tvRanking.setText(dataBean.getUserRanking() + "");
        }
        if (TUtils.isValue(dataBean.getEncourage())) {
            tvRankingDetail.setText(dataBean.getEncourage());
        } else {
            tvRankingDetail.setText("");
        }
        if (TUtils.isValue(dataBean.getDurationS())) {
            tvUserTime.setText(dataBean.getDurationS());
        } else {
            tvUserTime.setText("");
        }

        List<RankingEntity.ResultBean.RankingListBean> rankingList = dataBean.getRankingList();

        if (!TUtils.isNotEmpty(rankingList)) {
            return;
        }

        // Slots beyond the list size show "求占" with "0" and hide their avatar and minute row; one
        // entry fills slot 1, two fill slots 1 and 2.
        int size = rankingList.size();
        if (size == 0) {
            ivUserImg1.setVisibility(View.GONE);
            tvUserName1.setText("求占");
            tvData1.setText("0");
            llMinute1.setVisibility(View.GONE);

            ivUserImg2.setVisibility(View.GONE);
            tvUserName2.setText("求占");
            tvData2.setText("0");
            llMinute2.setVisibility(View.GONE);

            ivUserImg3.setVisibility(View.GONE);
            tvUserName3.setText("求占");
            tvData3.setText("0");
            llMinute3.setVisibility(View.GONE);

        } else if (size == 1) {
            ImageUtil.loadSmallCircleImageNew(rankingList.get(0).getAvatar(), ivUserImg1,R.mipmap.icon_mine_userhead);
            ivUserImg1.setVisibility(View.VISIBLE);
            tvUserName1.setText(rankingList.get(0).getUserName());
            tvData1.setText(checkTime(rankingList.get(0).getDurationS()));
            llMinute1.setVisibility(View.VISIBLE);

            ivUserImg2.setVisibility(View.GONE);
            tvUserName2.setText("求占");
            tvData2.setText("0");
            llMinute2.setVisibility(View.GONE);

            ivUserImg3.setVisibility(View.GONE);
            tvUserName3.setText("求占");
            tvData3.setText("0");
            llMinute3.setVisibility(View.GONE);

        } else if (size == 2) {

            ImageUtil.loadSmallCircleImageNew(rankingList.get(0).getAvatar(), ivUserImg1,R.mipmap.icon_mine_userhead);
            ivUserImg1.setVisibility(View.VISIBLE);
            tvUserName1.setText(rankingList.get(0).getUserName());
            tvData1.setText(checkTime(rankingList.get(0).getDurationS()));
            llMinute1.setVisibility(View.VISIBLE);

            ImageUtil.loadSmallCircleImageNew(rankingList.get(1).getAvatar(), ivUserImg2,R.mipmap.icon_mine_userhead);
            tvUserName2.setText(rankingList.get(1).getUserName());
            tvData2.setText(checkTime(rankingList.get(1).getDurationS()));
            llMinute2.setVisibility(View.VISIBLE);
            ivUserImg2.setVisibility(View.VISIBLE);

            ivUserImg3.setVisibility(View.GONE);
            tvUserName3.setText("求占");
            tvData3.setText("0");
            llMinute3.setVisibility(View.GONE);

        } else if (size >= 3) {

            // Only the first three entries reach the podium; entries from index 3 on go to the
            // fragment list in onSuccess.
            ImageUtil.loadSmallCircleImageNew(rankingList.get(0).getAvatar(), ivUserImg1,R.mipmap.icon_mine_userhead);
            tvUserName1.setText(rankingList.get(0).getUserName());
            tvData1.setText(checkTime(rankingList.get(0).getDurationS()));

            ImageUtil.loadSmallCircleImageNew(rankingList.get(1).getAvatar(), ivUserImg2,R.mipmap.icon_mine_userhead);
            tvUserName2.setText(rankingList.get(1).getUserName());
            tvData2.setText(checkTime(rankingList.get(1).getDurationS()));

            ImageUtil.loadSmallCircleImageNew(rankingList.get(2).getAvatar(), ivUserImg3,R.mipmap.icon_mine_userhead);
            tvUserName3.setText(rankingList.get(2).getUserName());
            tvData3.setText(checkTime(rankingList.get(2).getDurationS()));

            ivUserImg1.setVisibility(View.VISIBLE);
            ivUserImg2.setVisibility(View.VISIBLE);
            ivUserImg3.setVisibility(View.VISIBLE);

            llMinute1.setVisibility(View.VISIBLE);
            llMinute2.setVisibility(View.VISIBLE);
            llMinute3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Back button closes the screen.
     */
    @OnClick(R.id.fl_common_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * When MyMath.divide(time, 60) returns "0", shows the raw seconds with 秒; otherwise shows that
     * quotient with 分钟.
     */
    private String checkTime(long time) {
        String minute = MyMath.divide(time, 60L);
        if ("0".equals(minute)) {
            return time + "秒";
        } else {
            return MyMath.divide(time, 60L) + "分钟";
        }
    }

    /**
     * Returns the duration text when TUtils.isValue accepts it, else an empty string, so the view
     * never gets the rejected value.
     */
    private String checkTime(String time) {
        if (TUtils.isValue(time)) {
            return time;
        } else {
            return "";
        }
    }
}
