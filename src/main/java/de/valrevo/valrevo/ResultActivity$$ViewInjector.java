/*
 * Looks up the required list view and stores it in ResultActivity.mList, and reset nulls it again;
 * inject needs the content view already set.
 */
package de.valrevo.valrevo;

import android.view.View;

import butterknife.ButterKnife;

public class ResultActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final de.valrevo.valrevo.ResultActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (android.support.v7.widget.RecyclerView) view;
    }

    public static void reset(de.valrevo.valrevo.ResultActivity target) {
        target.mList = null;
    }
}
