/*
 * Supplies one FilterListFragment per motor name, titled with that name, for FilterActivity's
 * pager. The three setters must be called before the adapter is attached, because getCount and
 * getPageTitle read mMotors directly.
 */
package de.valrevo.valrevo.filter;

import android.app.Activity;
import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;

public class FilterListPagerAdapter extends FragmentPagerAdapter {

    private String mModel;
    private String mModelName;
    private String[] mMotors;

    public FilterListPagerAdapter(Activity activity) {
        super(activity.getFragmentManager());
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setMotors has not been called.
        return mMotors.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mMotors[position];
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the motor array yields null instead of a fragment.
        if (position >= 0 && position < mMotors.length) {
            return FilterListFragment.newInstance(mMotors[position], mModel, mModelName);
        }
        return null;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setModelName(String modelName) {
        mModelName = modelName;
    }

    public void setMotors(String[] motors) {
        mMotors = motors;
    }
}
