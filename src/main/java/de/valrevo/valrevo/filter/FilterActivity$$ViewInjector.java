/*
 * Binds FilterActivity's tab strip and pager to the views with ids indicator and pager inside
 * source, and reset clears both fields. findRequiredView throws when a view is missing, and the
 * cast throws when the view has another type.
 */
package de.valrevo.valrevo.filter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import de.valrevo.valrevo.R;

/**
 * This code is generated using ButterKnife's code generator.
 */
public class FilterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final de.valrevo.valrevo.filter.FilterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mTabStrip'");
    target.mTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
  }

  public static void reset(de.valrevo.valrevo.filter.FilterActivity target) {
    target.mTabStrip = null;
    target.mPager = null;
  }
}
