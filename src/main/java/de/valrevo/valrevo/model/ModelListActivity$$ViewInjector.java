/*
 * Binds a ModelListActivity's tab strip and view pager from its content by resource id. If either
 * view is missing, the lookup fails and names the field. reset sets both fields back to null.
 */
package de.valrevo.valrevo.model;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import de.valrevo.valrevo.R;

public class ModelListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mTabStrip'");
    target.mTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
  }

  public static void reset(ModelListActivity target) {
    target.mTabStrip = null;
    target.mPager = null;
  }
}
