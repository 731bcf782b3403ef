/*
 * Binds DetailsActivity's view fields to views found in a layout source and wires four floating
 * buttons to their click handlers; reset later clears every field again. inject must run after the
 * layout is in place, because every lookup is required and Butter Knife's finder fails when an id
 * is absent. The quoted description names the field and method for that failure message.
 */
package de.valrevo.valrevo.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.viewpagerindicator.CirclePageIndicator;

import de.valrevo.valrevo.R;

public class DetailsActivity$$ViewInjector {
  /**
   * source is what the finder searches, and DetailsActivity passes itself; target is final so the
   * anonymous click listeners below can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final DetailsActivity target, Object source) {
    View view;
    // Each lookup pairs one resource id with one field and casts the view to that field's declared
    // type, so a layout view of another class fails here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.motor, "field 'mMotor'");
    target.mMotor = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.mileage, "field 'mMileage'");
    target.mMileage = (TextView) view;
    view = finder.findRequiredView(source, R.id.mileage_date, "field 'mAvailabilityDate'");
    target.mAvailabilityDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.registration, "field 'mRegistration'");
    target.mRegistration = (TextView) view;
    view = finder.findRequiredView(source, R.id.doors, "field 'mDoors'");
    target.mDoors = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // The id zusatz feeds mTitleInfo, while the separate id zusat near the end feeds mZusatz; they
    // are two different ids.
    view = finder.findRequiredView(source, R.id.zusatz, "field 'mTitleInfo'");
    target.mTitleInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.colorOutside, "field 'mColorOutside'");
    target.mColorOutside = (TextView) view;
    view = finder.findRequiredView(source, R.id.colorInside, "field 'mColorInside'");
    target.mColorInside = (TextView) view;
    view = finder.findRequiredView(source, R.id.features, "field 'mFeatures'");
    target.mFeatures = (TextView) view;
    view = finder.findRequiredView(source, R.id.infos, "field 'mInfos'");
    target.mInfos = (TextView) view;
    view = finder.findRequiredView(source, R.id.plz, "field 'mPLZ'");
    target.mPLZ = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_one, "field 'mFloatingButtonPhoneOne' and method 'onFabPhoneOneClick'");
    target.mFloatingButtonPhoneOne = (FloatingActionButton) view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the view has run,
    // so a quick double tap calls the handler only once. The View argument is unused because the
    // handlers take no parameters.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabPhoneOneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_two, "field 'mFloatingButtonPhoneTwo' and method 'onFabPhoneTwoClick'");
    target.mFloatingButtonPhoneTwo = (FloatingActionButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabPhoneTwoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.handy, "field 'mFloatingButtonHandy' and method 'onFabPhoneMobileClick'");
    target.mFloatingButtonHandy = (FloatingActionButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabPhoneMobileClick();
        }
      });
    view = finder.findRequiredView(source, R.id.mail, "field 'mFloatingButtonMail' and method 'onFabMailClick'");
    target.mFloatingButtonMail = (FloatingActionButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabMailClick();
        }
      });
    // The menu, pager and indicator get no listeners here; DetailsActivity sets the menu listener
    // and the pager adapter itself.
    view = finder.findRequiredView(source, R.id.floating_menu, "field 'mFloatingMenu'");
    target.mFloatingMenu = (FloatingActionsMenu) view;
    view = finder.findRequiredView(source, R.id.gallerypager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.circle_pager, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.zusat, "field 'mZusatz'");
    target.mZusatz = (TextView) view;
  }

  /**
   * Sets every field bound in inject back to null, so DetailsActivity needs another inject before
   * it uses any of them.
   */
  public static void reset(DetailsActivity target) {
    target.mMotor = null;
    target.mPrice = null;
    target.mMileage = null;
    target.mAvailabilityDate = null;
    target.mRegistration = null;
    target.mDoors = null;
    target.mTitle = null;
    target.mTitleInfo = null;
    target.mColorOutside = null;
    target.mColorInside = null;
    target.mFeatures = null;
    target.mInfos = null;
    target.mPLZ = null;
    target.mFloatingButtonPhoneOne = null;
    target.mFloatingButtonPhoneTwo = null;
    target.mFloatingButtonHandy = null;
    target.mFloatingButtonMail = null;
    target.mFloatingMenu = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mZusatz = null;
  }
}
