package de.valrevo.valrevo.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.valrevo.valrevo.R;

/**
 * Sets ModelListFragment's mList to the view with id list. inject throws if that view is missing,
 * and reset drops the reference again.
 */
public class ModelListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
  }

  public static void reset(ModelListFragment target) {
    target.mList = null;
  }
}
