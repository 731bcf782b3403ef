/*
 * Shows one car offer. onCreate either decodes a complete SearchResponseItem passed as JSON in the
 * Intent, or asks SearchService for it and waits for the success or failure callback. updateUI
 * then fills the text views, starts a background fetch of a page whose img tags become the gallery
 * URLs, and shows only those contact buttons whose field is present. mCar is shared state read by
 * updateUI, the image fetch, setActionButtons and every click handler, so it must be set before
 * any of them runs.
 */
package de.valrevo.valrevo.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.viewpagerindicator.CirclePageIndicator;

import de.valrevo.valrevo.Application;
import de.valrevo.valrevo.R;
import de.valrevo.valrevo.network.SearchResponse;
import de.valrevo.valrevo.network.SearchResponseItem;
import de.valrevo.valrevo.network.SearchService;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit.Callback;
import retrofit.RetrofitError;

public class DetailsActivity extends Activity
    implements Callback<SearchResponse>, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

  /**
   * These are Intent extra keys. A true MODEL_LIST_FRAGMENT flag means MODEL holds a search query;
   * otherwise ITEM holds the JSON item. MODEL_NAME prefixes the title in both cases.
   */
  public static final String MODEL_LIST_FRAGMENT = "model_list_fragment";
  public static final String ITEM = "item";
  public static final String MODEL = "model";
  public static final String MODEL_NAME = "model_name";

  /**
   * This base is prepended to each img src from the gallery page; the request URL takes the car id
   * in its %d slot.
   */
  private static final String IMAGE_URL = "http://www.used-cars.example/vwwa/fn/";
  private static final String IMAGE_REQUEST_URL =
      "http://www.used-cars.example/vwwa/fn/bildershowbig.php?lfdnr=%d";
  private String mModelName;

  private SearchResponseItem mCar;
  @Inject
  SearchService mService;
  // views
  private GalleryPagerAdapter adapter;
  @InjectView(R.id.gallerypager)
  ViewPager mViewPager;
  @InjectView(R.id.circle_pager)
  CirclePageIndicator mIndicator;
  @InjectView(R.id.motor)
  TextView mMotor;
  @InjectView(R.id.price)
  TextView mPrice;
  @InjectView(R.id.mileage)
  TextView mMileage;
  @InjectView(R.id.mileage_date)
  TextView mAvailabilityDate;
  @InjectView(R.id.registration)
  TextView mRegistration;
  @InjectView(R.id.doors)
  TextView mDoors;
  @InjectView(R.id.title)
  TextView mTitle;
  @InjectView(R.id.zusatz)
  TextView mTitleInfo;
  @InjectView(R.id.colorOutside)
  TextView mColorOutside;
  @InjectView(R.id.colorInside)
  TextView mColorInside;
  @InjectView(R.id.features)
  TextView mFeatures;
  @InjectView(R.id.infos)
  TextView mInfos;
  @InjectView(R.id.plz)
  TextView mPLZ;
  @InjectView(R.id.phone_one)
  FloatingActionButton mFloatingButtonPhoneOne;
  @InjectView(R.id.phone_two)
  FloatingActionButton mFloatingButtonPhoneTwo;
  @InjectView(R.id.handy)
  FloatingActionButton mFloatingButtonHandy;
  @InjectView(R.id.mail)
  FloatingActionButton mFloatingButtonMail;
  @InjectView(R.id.floating_menu)
  FloatingActionsMenu mFloatingMenu;
  @InjectView(R.id.zusat)
  TextView mZusatz;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.inject, which looks the views up in it.
    // Application.inject must fill mService before the search call below uses it.
    setContentView(R.layout.details);
    Application.inject(this);
    ButterKnife.inject(this);
    if (getIntent() != null) {
      if (getIntent().getBooleanExtra(MODEL_LIST_FRAGMENT, false)) {
        // This activity is passed as the Retrofit callback, so the screen stays unfilled until
        // success or failure runs. mModelName is read later, when success calls updateUI.
        mService.search(getIntent().getStringExtra(MODEL), null, this);
        mModelName = getIntent().getStringExtra(MODEL_NAME);
      } else {
        // Gson fills the item from the JSON string and updateUI runs straight away, so no search
        // request is made on this path.
        mCar = new Gson().fromJson(getIntent().getStringExtra(ITEM), SearchResponseItem.class);
        mModelName = getIntent().getStringExtra(MODEL_NAME);
        updateUI(mCar);
      }
    }
    mFloatingMenu.setOnFloatingActionsMenuUpdateListener(this);
  }

  private void getAllPictures() {
    new AsyncTask<String, String, ArrayList<String>>() {

      @Override
      protected ArrayList<String> doInBackground(String... strings) {
        OkHttpClient client = new OkHttpClient();
        String bodyString = null;
        ArrayList<String> imageUrls = new ArrayList<>();
        Request request = new Request.Builder()
            .url(String.format(IMAGE_REQUEST_URL, mCar.id))
            .build();
        Response response = null;
        try {
          response = client.newCall(request).execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
        Document doc = null;
        try {
          if (response != null) {
            bodyString = response.body().string();
          }
          if (bodyString == null) {
            return imageUrls;
          }
          doc = Jsoup.parse(bodyString);
          Element body = doc.body();
          Elements images = body.select("img");
          for (Element element : images) {
            String imagePath = element.attr("src");
            // This is plain concatenation, so a src of photo1.jpg becomes the base followed by
            // photo1.jpg.
            String imageUrl = IMAGE_URL + imagePath;
            imageUrls.add(imageUrl);
          }
        }
        catch (IOException e) {
          e.printStackTrace();
        }
        return imageUrls;
      }

      @Override
      protected void onPostExecute(ArrayList<String> imageUrls) {
        super.onPostExecute(imageUrls);
        adapter =
            new GalleryPagerAdapter(DetailsActivity.this.getApplicationContext(), imageUrls);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mIndicator.setViewPager(mViewPager);
      }
    }.execute();
  }

  private void updateUI(SearchResponseItem car) {
    if (getActionBar() != null) {
      getActionBar().setTitle(Html.fromHtml(car.firstName + " " + car.lastName));
    }
    getAllPictures();
    mTitle.setText(mModelName + " " + car.getModelInformation());
    mTitleInfo.setText(car.getBasisExtraString());
    mMotor.setText(getString(R.string.details_motor_kw_ps, car.motor, car.kw, car.ps));
    // The last group in the pattern is three digits wide, so 123456 becomes 123,456 in an English
    // locale; the grouping character follows the default locale.
    final DecimalFormat format = new DecimalFormat("#,###,##0");
    String formatKm = format.format(Double.valueOf(car.mileage));
    mMileage.setText(getString(R.string.details_mileage, formatKm));
    mAvailabilityDate.setText(parseDate(car.availabilityDate));
    mRegistration.setText(car.registration);
    mPrice.setText(getString(R.string.details_price, car.getNegotiatingBasis(), car.price));
    // Reads mCar rather than car; every caller passes mCar, so both are the same item. For
    // example, 4 doors and 1 sliding door give "4" with the plural string for 1 on a second line,
    // while 0 sliding doors leaves just "4".
    String doorSlidingSpecification = String.valueOf(mCar.numDoors);
    String doors = mCar.numSlidingDoor == 0 ? "" :
        getResources().getQuantityString(R.plurals.slidingDoors, mCar.numSlidingDoor,
            mCar.numSlidingDoor);
    if (!TextUtils.isEmpty(doors)) {
      doorSlidingSpecification  = doorSlidingSpecification+ "\n" + doors;
    }
    mDoors.setText(doorSlidingSpecification);
    mColorOutside.setText(car.colorOutside);
    mColorInside.setText(car.colorInside);
    mFeatures.setText(car.getExtrasString());
    mInfos.setText(Html.fromHtml(car.extras));
    mPLZ.setText(car.plz);
    setActionButtons();
  }

  private void setActionButtons() {
    final String phoneNumberOne = mCar.telefon1;
    final String phoneNumberTwo = mCar.telefon2;
    final String mobileNumber = mCar.mobile;
    final String mail = mCar.eMail;
    // Each button is VISIBLE only when its field is non-empty and GONE otherwise.
    // TextUtils.isEmpty treats both null and "" as empty.
    if (!TextUtils.isEmpty(phoneNumberOne)) {
      mFloatingButtonPhoneOne.setVisibility(View.VISIBLE);
    }
    else {
      mFloatingButtonPhoneOne.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(phoneNumberTwo)) {
      mFloatingButtonPhoneTwo.setVisibility(View.VISIBLE);
    }
    else {
      mFloatingButtonPhoneTwo.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(mobileNumber)) {
      mFloatingButtonHandy.setVisibility(View.VISIBLE);
    }
    else {
      mFloatingButtonHandy.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(mail)) {
      mFloatingButtonMail.setVisibility(View.VISIBLE);
    }
    else {
      mFloatingButtonMail.setVisibility(View.GONE);
    }
  }

  @Override
  public void success(SearchResponse searchResponse, retrofit.client.Response response) {
    // An empty result means there is no offer to show, so the activity closes after a toast. Only
    // the first item of a longer result is used.
    if (searchResponse.items.length == 0) {
      Toast.makeText(this, R.string.no_offer, Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    mCar = searchResponse.items[0];
    updateUI(mCar);
  }

  @Override
  public void failure(RetrofitError retrofitError) {
    // Any network or conversion error ends the activity after the toast, since there is nothing
    // else to display.
    Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
    finish();
  }

  @OnClick(R.id.phone_one)
  public void onFabPhoneOneClick() {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + mCar.telefon1));
    startActivity(callIntent);
  }

  @OnClick(R.id.phone_two)
  public void onFabPhoneTwoClick() {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + mCar.telefon2));
    startActivity(callIntent);
  }

  @OnClick(R.id.handy)
  public void onFabPhoneMobileClick() {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + mCar.mobile));
    startActivity(callIntent);
  }

  @OnClick(R.id.mail)
  public void onFabMailClick() {
    // The mailto URI carries the item's eMail field, so a mail app opens a draft addressed to it.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setType("text/plain");
    intent.setData(Uri.parse("mailto:" + mCar.eMail));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  public void onMenuExpanded() {

  }

  @Override
  public void onMenuCollapsed() {

  }

  /**
   * A yyyy/MM value parses to midnight on the first day of that month. If that instant is at or
   * before now, the method returns "sofort"; a later date, or the literal "sofort", comes back
   * unchanged. Text that fails to parse yields an empty string.
   */
  private String parseDate(String date) {
    String stringReturn = "";
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
    // get current time
    long currentLong = System.currentTimeMillis();

    try {
      // The literal is checked first because it is not in yyyy/MM form and would otherwise fail in
      // parse.
      if (!date.equals("sofort")) {
        Date newDate = formatter.parse(date);
        // a date that has already passed is shown as "sofort"
        if (newDate.getTime() <= currentLong) {
          stringReturn = "sofort";
        }
        else stringReturn = date ;
      }
      else stringReturn = date;
    }
    catch (ParseException e) {
      e.printStackTrace();
    }
    return stringReturn;
  }
}
