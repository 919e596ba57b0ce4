/*
 * Keeps two parallel lists that addFragment always fills together, so index i of one matches index
 * i of the other. The pager reads pages and tab titles by that index.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles, in the order they are added.
 */
public class HomeZjAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public HomeZjAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles are not checked, so a null title makes getPageTitle return null for that tab.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so pages added later show only once the pager
        // re-reads it.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
