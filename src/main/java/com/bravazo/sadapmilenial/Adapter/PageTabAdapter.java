/*
 * Supplies the pages of a tabbed view over one dataset. Page 0 is a chart fragment and page 1 is a
 * table fragment, both built from the same list of string maps passed in at construction. The page
 * count comes from the caller, not from the switch.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravazo.sadapmilenial.FragmentChartDataPokok;
import com.bravazo.sadapmilenial.FragmentTabelDataPokok;

import java.util.ArrayList;
import java.util.HashMap;

public class PageTabAdapter extends FragmentPagerAdapter {

    private int numOfTabs;
    private ArrayList<HashMap<String, String>> data;

    public PageTabAdapter(FragmentManager fm, int numOfTabs, ArrayList<HashMap<String, String>> data) {
        super(fm);
        this.numOfTabs = numOfTabs;
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet, so
        // each fragment gets the list as it stood then.
        switch (position) {
            case 0:
                return new FragmentChartDataPokok(data);
            case 1:
                return new FragmentTabelDataPokok(data);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
