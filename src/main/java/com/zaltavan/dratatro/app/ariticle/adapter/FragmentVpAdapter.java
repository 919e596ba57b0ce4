/*
 * Supplies a ViewPager's pages from two lists held by reference. The fragment list decides the
 * page count and each page's fragment, and the title list gives the tab label at the same index.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the caller's lists of titles and fragments; call notifyDataSetChanged after changing them.
 */
public class FragmentVpAdapter extends FragmentPagerAdapter {

    /**
     * Must have at least as many entries as mFragments, because getPageTitle reads it at each page
     * position.
     */
    private final ArrayList<String> mTitles;
    private final ArrayList<Fragment> mFragments;

    public FragmentVpAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
