/*
 * Shows recommended learning plans: getData requests them with id 1, onSuccess parses the reply
 * into the SLPlanAdapter, and tapping a row opens that plan's detail by its planId.
 */
package com.zaltavan.dratatro.app.plan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.PlanItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter;
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity;

public class PlanChoiceActivity extends BaseHttpBackActivity {

    @BindView(R.id.rv_choice_plans)
    RecyclerView rvChoicePlans;
    @BindView(R.id.srl_choice_plans)
    SmartRefreshLayout srlChoicePlans;

    private SLPlanAdapter learnAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_plan_choice;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle bundle) {
        // Only the middle title text is set; the other arguments are blank, null or 0.
        setTitleText("","精选计划","",null,null,0,0);
    }

    @Override
    public void initView() {
        // The refresh layout and the list are set up before the adapter is attached.
        ViewUtil.setSmartRefresh(this, srlChoicePlans);
        ViewUtil.setRecycler(this, rvChoicePlans);
        learnAdapter = new SLPlanAdapter();
        rvChoicePlans.setAdapter(learnAdapter);
        learnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail only while myShake is false.
                if (!myShake) SLPlanDetailActivity.Companion.launch(PlanChoiceActivity.this, learnAdapter.getData().get(position).getPlanId());
            }
        });
    }

    @Override
    public void getData() {
        // Request id 1 is the only id that onSuccess handles.
        doGet(1, "https://www.study-app.example/practice/api/sl/learning/plans?recommendStatus=1");
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        if (requestId == 1){
            PlanItemEntity entity = JsonMananger.jsonToBean(result, PlanItemEntity.class);
            // If the entity is null or TUtils reports no result, the current list stays as it is.
            if (entity!=null && TUtils.isNotEmpty(entity.getResult())){
                learnAdapter.setNewData(entity.getResult());
            }
        }
    }
}
