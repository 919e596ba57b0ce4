/*
 * Lists per-date study durations for one category. The category is chosen by the type extra (1
 * exercises, 2 articles, 3 videos). createActivity reads the type, sets the matching title and
 * sends the request itself, which leaves getData empty. onSuccess hands the parsed date list to
 * the outer adapter. Each outer row shows a date and fills a nested RecyclerView with that date's
 * entries, each a name and its duration divided by 60.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.MyMath;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.MyDataListEntity;

/**
 * 我的数据列表（习题练习/文章阅读/观看视频）
 */

public class MyDataListActivity extends BaseHttpBackActivity {

    /**
     * The type is stored under TYPE, which createActivity reads back to choose the title and the
     * query.
     */
    public static void launch(Activity context,int type) {
        Intent intent = new Intent(context, MyDataListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    private static final String TYPE = "type";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaseQuickAdapter<MyDataListEntity.ResultBean, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_data_list;
    }

    /**
     * Returns a new adapter on each call. The outer convert calls this for every row it binds, so
     * no inner list is shared between dates.
     */
    private BaseQuickAdapter<MyDataListEntity.ResultBean.DetailListBean, BaseViewHolder> createItemAdapter() {
        return new BaseQuickAdapter<MyDataListEntity.ResultBean.DetailListBean, BaseViewHolder>(R.layout.item_rv_my_data_list_item_item) {
            @Override
            protected void convert(BaseViewHolder helper, MyDataListEntity.ResultBean.DetailListBean item) {
                // Concatenating with "" yields a String, so a null name appears as the text
                // "null". The duration is divided by 60 and labelled "分钟".
                helper.setText(R.id.tv_title, item.getName() + "")
                        .setText(R.id.tv_date, MyMath.divide(item.getDuration(),60L) + "分钟");
            }
        };
    }

    @Override
    public void initView() {
        mAdapter = new BaseQuickAdapter<MyDataListEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_my_data_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, MyDataListEntity.ResultBean item) {
                // Binding an outer row sets its date, then rebuilds the nested list from that
                // row's detailList.
                helper.setText(R.id.tv_date, item.getStatisticsDate());
                List<MyDataListEntity.ResultBean.DetailListBean> detailList = item.getDetailList();
                // each date row gets its own adapter so rows don't share one data set
                BaseQuickAdapter<MyDataListEntity.ResultBean.DetailListBean, BaseViewHolder> itemAdapter = createItemAdapter();
                itemAdapter.setNewData(detailList);
                RecyclerView rvData = helper.getView(R.id.rv_data);
                ViewUtil.setRecycler(MyDataListActivity.this, rvData);
                rvData.setAdapter(itemAdapter);
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // A missing type key falls back to 1. For example, type 2 sets the title "文章阅读" and
        // requests myDetail?type=2. A value outside 1 to 3 sets no title but is still sent in the
        // query.
        int type = getIntent().getExtras().getInt(TYPE,1);
        if(type == 1){
            setTitleText("习题练习");
        }else if(type == 2){
            setTitleText("文章阅读");
        }else if(type == 3){
            setTitleText("观看视频");
        }
        doGet(1,"https://www.studyapp.example/practice/api/statistics/duration/myDetail?type="+type);
    }

    @Override
    public void getData() {

    }

    /**
     * The parsed result list replaces the outer adapter's data. If the entity or its list is
     * empty, the previously shown rows stay.
     */
    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        MyDataListEntity myDataListEntity = JsonMananger.jsonToBean(json,MyDataListEntity.class);
        if(TUtils.isNotEmpty(myDataListEntity)&&TUtils.isNotEmpty(myDataListEntity.getResult())){
            mAdapter.setNewData(myDataListEntity.getResult());
        }
    }

    @Override
    public boolean openToolbar() {
        return false;
    }
}
