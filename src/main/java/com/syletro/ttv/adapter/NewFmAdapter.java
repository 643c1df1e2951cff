/*
 * Backs a ViewPager with a fixed, prebuilt list of fragments, returning the same instance for each
 * position and using the list size as the page count.
 */
package com.syletro.ttv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NewFmAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFmList;

    public NewFmAdapter(FragmentManager fm, List<Fragment> fmList) {
        super(fm);
        this.mFmList = fmList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFmList.get(position);
    }

    @Override
    public int getCount() {
        return mFmList.size();
    }
}
