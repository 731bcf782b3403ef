/*
 * Gives a ViewPager one tab for each entry of the manufacturers string array, which is read once
 * in the constructor. Each page title is the entry itself, and each page is a ModelListFragment
 * for that entry.
 */
package de.valrevo.valrevo.model;

import android.app.Activity;
import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;

import de.valrevo.valrevo.R;

/**
 * Supplies one ModelListFragment per manufacturer of the manufacturers array, titled with its name.
 */
public class ModelListPagerAdapter extends FragmentPagerAdapter {

    private final String[] mManufacturers;

    public ModelListPagerAdapter(Activity activity) {
        super(activity.getFragmentManager());
        mManufacturers = activity.getResources().getStringArray(R.array.manufacturers);
    }

    @Override
    public int getCount() {
        return mManufacturers.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mManufacturers[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment yet for the position;
        // after that it reuses the one it stored.
        return ModelListFragment.newInstance(mManufacturers[position]);
    }
}
