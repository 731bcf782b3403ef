/*
 * Binds the fragment's result list and show_content button, and routes clicks on that button to
 * onShowContentClick. reset nulls both fields but leaves the click listener on the view.
 */
package de.valrevo.valrevo.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.valrevo.valrevo.R;

/**
 * This code is generated using ButterKnife's code generator.
 */
public class FilterListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final de.valrevo.valrevo.filter.FilterListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.show_content, "field 'mShowContentButton' and method 'onShowContentClick'");
    target.mShowContentButton = (TextView) view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the main
    // thread has moved on, so a quick double tap does not call onShowContentClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onShowContentClick();
        }
      });
  }

  public static void reset(de.valrevo.valrevo.filter.FilterListFragment target) {
    target.mList = null;
    target.mShowContentButton = null;
  }
}
