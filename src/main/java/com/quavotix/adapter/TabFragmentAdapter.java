/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles. Each addTab call
 * appends to both lists at once, so the index of a fragment and the index of its title stay
 * matched, and the order of the calls is the page order. Each fragment receives its type through
 * its arguments Bundle.
 */
package com.quavotix.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页适配器：每页一个Fragment，标题显示在TabLayout上，type放进Fragment的参数
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the fragment's whole arguments Bundle with a new one that holds only type. Any
     * arguments set on the fragment earlier are dropped. Tabs added after the pager is showing
     * appear only once the adapter is notified.
     */
    public void addTab(Fragment fragment, String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, not a new fragment, so each position always maps to
        // the fragment added at that index.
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
