/*
 * Binds the row's name and amount TextViews into a ModelAdapter.ViewHolder by resource id and
 * nulls both on reset. A missing view makes findRequiredView fail, naming the quoted field.
 */
package de.valrevo.valrevo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.valrevo.valrevo.R;

public class ModelAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModelAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = (TextView) view;
  }

  public static void reset(ModelAdapter.ViewHolder target) {
    target.mName = null;
    target.mAmount = null;
  }
}
