/*
 * Holds one ranking tab's list below the podium. The activity pushes entries in through
 * setListData, which stores them for getListData and hands them to a quick adapter that renders
 * rank, name, duration and avatar per row. The adapter exists only after initView, so setListData
 * must not run before the view is set up.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.MyMath;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.RankingEntity;

import java.util.List;

public class AllDataRankFragment extends BaseHttpFragment {


    @BindView(R.id.rv_rank)
    RecyclerView rvRank;


    /**
     * Last list passed to setListData and null before that; the activity reads it to decide
     * whether this tab needs a request.
     */
    private List<RankingEntity.ResultBean.RankingListBean> rankingList;
    private BaseQuickAdapter<RankingEntity.ResultBean.RankingListBean, BaseViewHolder> mAdapter;

    public static AllDataRankFragment getInstance() {

        return new AllDataRankFragment();
    }

    public void setListData(List<RankingEntity.ResultBean.RankingListBean> rankingList) {
        this.rankingList = rankingList;
        mAdapter.setNewData(rankingList);
    }

    public List<RankingEntity.ResultBean.RankingListBean> getListData() {
        return rankingList;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_data_rank;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        mAdapter = new BaseQuickAdapter<RankingEntity.ResultBean.RankingListBean, BaseViewHolder>(R.layout.item_rv_all_rank) {
            @Override
            protected void convert(BaseViewHolder helper, RankingEntity.ResultBean.RankingListBean item) {
                // The rank is concatenated with "" so it is passed to setText as text.
                helper.setText(R.id.tv_ranking, item.getRanking() + "")
                        .setText(R.id.tvUserName, item.getUserName() + "")
                        .setText(R.id.tvUserTime, checkTime(item.getDurationS()));
                // Rows without a loadable avatar show icon_mine_userhead.
                ImageUtil.loadSmallCircleImageNew(item.getAvatar(), (ImageView) helper.getView(R.id.iv_user_img),R.mipmap.icon_mine_userhead);

            }
        };
        // The RecyclerView is set up through ViewUtil before the adapter is attached.
        ViewUtil.setRecycler(_mActivity, rvRank);
        rvRank.setAdapter(mAdapter);

    }

    /**
     * Same rule as the activity's helper: a quotient of "0" from MyMath.divide shows seconds with
     * 秒, otherwise minutes with 分钟.
     */
    private String checkTime(long time){
        String minute = MyMath.divide(time,60L);
        if ("0".equals(minute)){
            return time+"秒";
        }else {
            return MyMath.divide(time,60L)+"分钟";
        }
    }

    private String checkTime(String time){
        if (TUtils.isValue(time)){
            return time;
        }else {
            return "";
        }
    }
}
