/*
 * Shows a fixed list of ten exam types built locally in initView, with no network call, which is
 * why getData is empty. Tapping a row wraps that row's title in an UpdateUser, posts it on the
 * default EventBus and closes the screen, so whichever subscriber receives UpdateUser gets the
 * choice. Pull-to-refresh and load-more are both attached, but each only ends its animation,
 * because there is nothing to reload.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineExamTypeAdapter;
import com.zaltavan.dratatro.entity.ExamTypeEntity;
import com.zaltavan.dratatro.entity.UpdateUser;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineExamTypeActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_mine_examType)
    ListView lvMinExwamType;
    @BindView(R.id.sp_view)
    SpringView spView;

    private MineExamTypeAdapter mineExamTypeAdapter;
    /**
     * Filled in initView, and the order of the adds there sets the row order on screen.
     */
    private List<ExamTypeEntity> mExamTypeEntities = new ArrayList<>();

    public static void launch(Activity from) {
        Intent intent = new Intent(from, MineExamTypeActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_examtype;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("考试类型");
        // The header's kefu area is hidden on this screen.
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineExamTypeActivity.this.finish();
            }
        });
        // One local variable is reused for each entry. Each add stores a new ExamTypeEntity, so
        // the list ends up with ten distinct items.
        ExamTypeEntity examTypeEntity = null;
        examTypeEntity = new ExamTypeEntity("公务员考试");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("事业单位招考");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("选调选聘计划");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("三支一扶");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("军转干、军队文职");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("教师招聘");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("遴选");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("政法干警");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("社区工作者");
        mExamTypeEntities.add(examTypeEntity);
        examTypeEntity = new ExamTypeEntity("其他");
        mExamTypeEntities.add(examTypeEntity);

        // The adapter is built over the filled list, so the rows appear without any notify call.
        mineExamTypeAdapter = new MineExamTypeAdapter(MineExamTypeActivity.this, mExamTypeEntities);
        lvMinExwamType.setAdapter(mineExamTypeAdapter);
        // Both callbacks only stop the spinner, because the list is static and there is nothing
        // more to load.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//* 触发刷新加载时调用
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                spView.onFinishFreshAndLoad();
            }
        });
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        lvMinExwamType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A new UpdateUser is made on each tap. Its exam type is set only when the title
                // is non-empty, and all ten titles here are.
                UpdateUser mUpdateUser = new UpdateUser();
                String examType = mExamTypeEntities.get(position).getTitle();
                if (!TextUtils.isEmpty(examType)) {
                    mUpdateUser.setExamType(examType);
                }
                // The event is posted before finish, so subscribers receive the chosen type while
                // this screen is closing.
                EventBus.getDefault().post(mUpdateUser);
                MineExamTypeActivity.this.finish();

            }
        });
    }
}
