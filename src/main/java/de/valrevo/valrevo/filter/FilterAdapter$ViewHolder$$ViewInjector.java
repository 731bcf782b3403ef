/*
 * Binds a filter row holder's checkbox and count text to the views with ids filter_box and
 * filter_count in the row view passed as source; reset nulls both fields. ViewHolder's constructor
 * reaches this through ButterKnife.inject.
 */
package de.valrevo.valrevo.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.valrevo.valrevo.R;

/**
 * This code is generated using ButterKnife's code generator.
 */
public class FilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final de.valrevo.valrevo.filter.FilterAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_box, "field 'mFilterBox'");
    target.mFilterBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.filter_count, "field 'mFilterCount'");
    target.mFilterCount = (TextView) view;
  }

  public static void reset(de.valrevo.valrevo.filter.FilterAdapter.ViewHolder target) {
    target.mFilterBox = null;
    target.mFilterCount = null;
  }
}
