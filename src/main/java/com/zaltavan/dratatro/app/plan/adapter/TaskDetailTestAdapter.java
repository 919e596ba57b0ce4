/*
 * Turns a list of test questions or of report question records into one pager fragment per item,
 * held in fragmentList and served to the pager by position. Each setter replaces the whole list,
 * numbering items from 1 and flagging only the last one.
 */
package com.zaltavan.dratatro.app.plan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaltavan.dratatro.app.plan.task.TaskDetailTestQuestionFragment;
import com.zaltavan.dratatro.entity.TestQuestionsEntity;
import com.zaltavan.dratatro.entity.TestReportEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:测试列表里面的FragmentAdapter
 */
public class TaskDetailTestAdapter extends FragmentStatePagerAdapter

{
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public TaskDetailTestAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Passes true as the first argument, where setData passes false; for three items the numbers
     * are 1, 2, 3 and only the third fragment gets the last-item flag.
     */
    public void setNewData(List<TestQuestionsEntity.ResultBean> list){
        fragmentList.clear();
        for(int i=0;i<list.size();i++){
            fragmentList.add(TaskDetailTestQuestionFragment.newInstance(true,list.get(i),i+1,i==list.size()-1));
        }

    }
    public void setData(List<TestReportEntity.ResultBean.QuestionRecordListBean> list) {
        fragmentList.clear();
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(TaskDetailTestQuestionFragment.newInstance(false,list.get(i), i + 1,i==list.size()-1));

        }

    }

    public int getDataSize() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
