/*
 * Pages through a list of questions, one fragment per question, each built from its question
 * serialised to JSON. When type is nonzero, one extra last page shows the answer card.
 */
package com.zaltavan.dratatro.app.dratezo.train.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.zaltavan.dratatro.app.dratezo.bean.SpecialPracticeBean;
import com.zaltavan.dratatro.app.dratezo.train.fragment.PracticeCardFragment;
import com.zaltavan.dratatro.app.dratezo.train.fragment.SpecialPracticeFragment;

import java.util.List;

public class SpecialPracticeAdapter extends FragmentStatePagerAdapter {

    int type;
    private List<SpecialPracticeBean.SpecialExamQusetionBean> questionsBean;

    public SpecialPracticeAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    /**
     * The new list is only stored here, and nothing is notified, so the caller has to trigger the
     * pager's refresh itself.
     */
    public void setData(List<SpecialPracticeBean.SpecialExamQusetionBean> questionsBean) {
        this.questionsBean = questionsBean;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past the last question yields the card fragment. For example, 10 questions
        // give question pages at 0 to 9 and the card at 10.
        if (position < questionsBean.size()) {
            return SpecialPracticeFragment.newInstance(JsonMananger.beanToJson(questionsBean.get(position)));
        } else {
            return PracticeCardFragment.newInstance(type);
        }
    }

    @Override
    public int getCount() {
        // Type 0 has no card page. Null data gives zero pages, so the pager shows nothing before
        // setData is called.
        if (type == 0) {
            return questionsBean != null ? questionsBean.size() : 0;
        } else {
            return questionsBean != null ? questionsBean.size() + 1 : 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on a data change, so fragments
        // for a replaced list are not reused.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
