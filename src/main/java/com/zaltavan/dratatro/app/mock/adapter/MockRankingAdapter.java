/*
 * Fills the rows of a mock exam score leaderboard on a BaseListAdapter, reusing convertView and
 * fetching child views through ViewHolder.get. Each row shows a circular avatar, the user name,
 * the score and the rank. bindView parses the rank string. Ranks up to 3 hide the number text and
 * show a medal background chosen by getRankingLogo by string comparison. Higher ranks hide the
 * medal view and show the number.
 */
package com.zaltavan.dratatro.app.mock.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MockRankingEntity;

import java.util.List;

/**
 * 功能描述:模考成绩排行榜Adapter
 */
public class MockRankingAdapter extends BaseListAdapter<MockRankingEntity.ResultBean.RankingListBean> {


    public MockRankingAdapter(Activity activity, List<MockRankingEntity.ResultBean.RankingListBean> listBeans) {
        super(activity, listBeans);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        // Stays 0 unless the medal branch sets it.
        int rankingLogo = 0;

        // A new row is inflated only when no recycled view is passed in. Because rows are reused,
        // both rank branches below set the visibility of both rank views, so a recycled medal row
        // cannot keep its medal.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_mock_ranking, null);
        }
        TextView mockRanking = ViewHolder.get(convertView, R.id.tv_mock_ranking);
        TextView mockRankingTxt = ViewHolder.get(convertView, R.id.tv_mock_ranking_txt);
        ImageView mockImg = ViewHolder.get(convertView, R.id.iv_mock_user_img);
        TextView mockName = ViewHolder.get(convertView, R.id.tv_mock_name);
        TextView mockScore = ViewHolder.get(convertView, R.id.tv_mock_score);
        MockRankingEntity.ResultBean.RankingListBean listBean = list.get(position);
        String userImg = listBean.getUserImg();

        // A null or empty avatar skips loading, and the image view shows the default head
        // icon.
        if (userImg != null && userImg.length() > 0) {
            // Avatars whose string starts with "2" load through loadSmallCircleImage. All other
            // non-empty values load through loadSmallCircleImageNew, and both show the default
            // head icon as placeholder.
            if (userImg.startsWith("2")) {
                ImageUtil.loadSmallCircleImage(userImg, mockImg, R.mipmap.icon_mine_userhead);
            } else {
                ImageUtil.loadSmallCircleImageNew(userImg, mockImg, R.mipmap.icon_mine_userhead);
            }
        } else {
            ImageUtil.loadSmallCircleImageNew(null, mockImg, R.mipmap.icon_mine_userhead);
        }
        mockName.setText(listBean.getUserName());
        mockScore.setText(listBean.getScore());

        String rankingNum = listBean.getRankingNum();

        // parseInt throws NumberFormatException for a null or non-numeric rank. Every value of 3
        // or less, including 0 or negatives, takes the medal branch.
        int ranking = Integer.parseInt(rankingNum);
        if (ranking <= 3) {
            // The medal is chosen from the original string, not the parsed number. So "01" parses
            // to 1 but matches no medal and yields 0.
            rankingLogo = getRankingLogo(rankingNum);
            mockRanking.setVisibility(View.VISIBLE);
            mockRankingTxt.setVisibility(View.GONE);
            mockRanking.setBackgroundResource(rankingLogo); //接口返回结果判断名次显示
        } else {
            mockRanking.setVisibility(View.GONE);
            mockRankingTxt.setVisibility(View.VISIBLE);
            mockRankingTxt.setText(rankingNum); //接口返回结果判断名次显示
        }
        return convertView;
    }

    /**
     * 根据排名数字显示相应奖牌
     *
     * @param rankingNum
     * @return
     */
    private int getRankingLogo(String rankingNum) {

        // Returns 0 when the rank is not exactly "1", "2" or "3". setBackgroundResource treats 0
        // as removing the background.
        int rankingLogo = 0;

        if ("1".equals(rankingNum)) {
            rankingLogo = R.mipmap.icon_mock_ranking1;
        } else if ("2".equals(rankingNum)) {
            rankingLogo = R.mipmap.icon_mock_ranking2;
        } else if ("3".equals(rankingNum)) {
            rankingLogo = R.mipmap.icon_mock_ranking3;
        }

        return rankingLogo;
    }
}
