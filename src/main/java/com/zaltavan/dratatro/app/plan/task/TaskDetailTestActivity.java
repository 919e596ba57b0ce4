/*
 * Hosts TaskDetailTestFragment, either as a new test for a plan task or as a review of saved
 * question records, and times new tests. For a new test, mRunnable reposts itself every second on
 * mHandler and adds a second to learnTime only while isTiming is true, which onResume sets and
 * onPause clears. learnTime is written in onSaveInstanceState and read back when the activity is
 * recreated with its fragment already present. On leaving through back or outAndSave, saveTimer
 * uploads the elapsed time once, and only when the user is logged in and at least 15 seconds were
 * counted.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.FormatUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.TestReportEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;

import java.io.Serializable;
import java.util.List;

public class TaskDetailTestActivity extends BaseHttpActivity {
    public static final String IS_NEW = "isNew";
    public static final String PLAN_Id = "planId";
    public static final String TASK_ID = "taskId";
    public static final String CURRENT = "current";
    public static final String BEAN_LIST = "beanList";
    @BindView(R.id.dv_time)
    DragView dvTime;
    /**
     * isTiming follows the resumed state; saveOnce lets the duration upload happen at most once
     * for this instance.
     */
    private boolean isTiming, saveOnce = true;
    private long learnTime = 0;
    private Handler mHandler = new Handler();


    @Override
    protected void onResume() {
        super.onResume();
        isTiming = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTiming = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setNewTheme is called before super.onCreate, so whatever it sets is in place before the
        // base onCreate runs.
        setNewTheme(R.style.AppTheme_New);
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, boolean isNew, long planId, long taskId) {
        Intent intent = new Intent(context, TaskDetailTestActivity.class);
        intent.putExtra(IS_NEW, isNew);
        intent.putExtra(PLAN_Id, planId);
        intent.putExtra(TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * Review mode: the cast to Serializable only succeeds for a Serializable list implementation
     * such as ArrayList, otherwise it throws ClassCastException.
     */
    public static void launch(Context context, boolean isNew, int current, List<TestReportEntity.ResultBean.QuestionRecordListBean> beanList) {
        Intent intent = new Intent(context, TaskDetailTestActivity.class);
        intent.putExtra(IS_NEW, isNew);
        intent.putExtra(CURRENT, current);
        intent.putExtra(BEAN_LIST, (Serializable) beanList);
        context.startActivity(intent);
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // A fragment found here means the activity was recreated with its state, so the fragment
        // is not added again and only the timer is restarted.
        TaskDetailTestFragment fragment = findFragment(TaskDetailTestFragment.class);
        if (fragment == null) {
            if (getIntent().getExtras().getBoolean(IS_NEW)) {
                loadRootFragment(R.id.fl_container, TaskDetailTestFragment.newInstance(true, getIntent().getExtras().getLong(PLAN_Id), getIntent().getExtras().getLong(TASK_ID)));
                dvTime.setVisibility(View.VISIBLE);
                // Calling run directly starts the one-second loop; the first call counts a second
                // only if isTiming is already true.
                mRunnable.run();
            } else {
                loadRootFragment(R.id.fl_container, TaskDetailTestFragment.newInstance(false, getIntent().getExtras().getInt(CURRENT), (List<TestReportEntity.ResultBean.QuestionRecordListBean>) getIntent().getExtras().getSerializable(BEAN_LIST)));
                dvTime.setVisibility(View.GONE);
            }
        } else if (getIntent().getExtras().getBoolean(IS_NEW)) {
            // Only the recreated path restores learnTime; a fresh test starts counting from 0.
            if (savedInstanceState != null) {
                learnTime = savedInstanceState.getLong("learnTime");
            }
            dvTime.setVisibility(View.VISIBLE);
            mRunnable.run();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("learnTime", learnTime);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_detail_test;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the loop, which otherwise keeps reposting itself and holding
        // this activity after it is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //每隔1s循环执行run方法
            if (isTiming) {
                learnTime++;
                dvTime.setText(FormatUtil.formatTime(learnTime));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private void saveTimer() {
        //是否可以保存时间
        if (saveOnce && MyApplication.isLogin()) {
            // Under 15 seconds nothing is sent and saveOnce stays true, so a later call can still
            // upload once enough time has passed.
            if (learnTime < 15) {
                return;
            }
            saveOnce = false;
            TimerSaveEntity entity = new TimerSaveEntity();
            // The plan id is sent as a string relation id, with relation type 1 and test type 3
            // fixed.
            entity.setRelationId("" + getIntent().getExtras().getLong(PLAN_Id));
            entity.setRelationType(1);
            entity.setTestType(3);
            entity.setDuration(learnTime);
            String json = JsonMananger.beanToJson(entity);
            new MyHttpUtil<String>("https://www.exam-practice.example/practice/api/statistics/duration/upload") {
                @Override
                public void onDataSuccess(String s) {
                }
            }.doPost(json);
        }
    }


    /**
     * Public so code outside the activity can leave the test and save the time in one step.
     */
    public void outAndSave() {
        saveTimer();
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one fragment on the back stack, back only pops the top one, such as the
        // answer card; leaving the last one saves the time and closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            saveTimer();
            finish();
        }
    }
}
