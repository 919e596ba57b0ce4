/*
 * Pages exam questions in a fragment pager: setData stores the whole exam entity, getCount reports
 * the size of its result list, and getItem serializes the result at a position to JSON and hands
 * it, with that position, to a new SlExamDetailFragment.
 */
package com.zaltavan.dratatro.app.exam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.zaltavan.dratatro.app.exam.fragment.SlExamDetailFragment;
import com.zaltavan.dratatro.entity.SlExamEntity;

public class SlExamAdapter extends FragmentPagerAdapter {
    private SlExamEntity mData;

    public SlExamAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(SlExamEntity data){
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        String json = JsonMananger.beanToJson(mData.getResult().get(position));
        return SlExamDetailFragment.newInstance(json,position);
    }

    @Override
    public int getCount() {
        // Before any data is set the pager reports no pages.
        if (mData != null){
            return mData.getResult().size();
        }
        return 0;
    }
}
