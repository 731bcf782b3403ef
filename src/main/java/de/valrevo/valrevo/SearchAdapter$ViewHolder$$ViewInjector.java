/*
 * Fills the six view fields of a SearchAdapter row holder from its item view and nulls them again
 * in reset. Each lookup uses findRequiredView, so a row layout lacking any of these ids fails at
 * inject time instead of leaving a null field; the string passed with each id names the field
 * being bound.
 */
package de.valrevo.valrevo;

import android.view.View;

import butterknife.ButterKnife;

public class SearchAdapter$ViewHolder$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final de.valrevo.valrevo.SearchAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.full_model, "field 'mFullModel'");
        target.mFullModel = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.mileage, "field 'mMileage'");
        target.mMileage = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (android.widget.TextView) view;
        // The erstzulassung id feeds the mRegistration field, which the adapter fills with the
        // registration text.
        view = finder.findRequiredView(source, R.id.erstzulassung, "field 'mRegistration'");
        target.mRegistration = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.infoMotor, "field 'mMotorInfo'");
        target.mMotorInfo = (android.widget.TextView) view;
    }

    public static void reset(de.valrevo.valrevo.SearchAdapter.ViewHolder target) {
        target.mImage = null;
        target.mFullModel = null;
        target.mMileage = null;
        target.mPrice = null;
        target.mRegistration = null;
        target.mMotorInfo = null;
    }
}
