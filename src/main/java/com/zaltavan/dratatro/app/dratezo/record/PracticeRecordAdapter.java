/*
 * Pager adapter that shows at most one page, a SpecialPracticeFragment built from the question
 * bean passed to setData. The bean is turned into JSON each time getItem runs, so a page created
 * later carries the bean's state at that moment.
 */
package com.zaltavan.dratatro.app.dratezo.record;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeRecordBean;
import com.zaltavan.dratatro.app.dratezo.train.fragment.SpecialPracticeFragment;

public class PracticeRecordAdapter extends FragmentStatePagerAdapter {


    private PracticeRecordBean.SpecialExamQusetionBean questionsBean;

    public PracticeRecordAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(PracticeRecordBean.SpecialExamQusetionBean questionsBean) {
        this.questionsBean = questionsBean;
    }

    @Override
    public Fragment getItem(int position) {
        return SpecialPracticeFragment.newInstance(JsonMananger.beanToJson(questionsBean));
    }

    @Override
    public int getCount() {
        // There are zero pages until setData receives a non-null bean, then exactly one, and the
        // position is never consulted.
        return questionsBean == null ? 0 : 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
