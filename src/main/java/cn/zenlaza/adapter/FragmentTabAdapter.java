/*
 * Supplies pages and tab titles for a ViewPager from two parallel lists, indexing both by page
 * position.
 */
package cn.zenlaza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles){

        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public final int getCount() {
        // The page count is fixed at 3 whatever the list sizes, so fragments and titles each need
        // at least three entries; extra entries are never shown.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position){
        return titles.get(position);
    }

}
