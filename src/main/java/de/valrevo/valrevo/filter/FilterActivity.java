/*
 * Shows a car model's motor variants as tabs. onCreate reads the model identifier and display name
 * from the launching intent, sets the title, and starts a search through the injected
 * SearchService with this activity as the callback. success collects the distinct motors from the
 * reply, sorts them, and hands them with the model data to a FilterListPagerAdapter whose pages
 * sit under a tab strip. failure shows a toast and closes the activity.
 */
package de.valrevo.valrevo.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import de.valrevo.valrevo.Application;
import de.valrevo.valrevo.R;
import de.valrevo.valrevo.network.SearchResponse;
import de.valrevo.valrevo.network.SearchResponseItem;
import de.valrevo.valrevo.network.SearchService;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FilterActivity extends Activity implements Callback<SearchResponse> {

    public static final String ID = "id";
    public static final String NAME = "name";

    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.indicator)
    PagerSlidingTabStrip mTabStrip;

    @Inject
    SearchService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_pager);

        // Injection must happen before the search below, which uses mService.
        Application.inject(this);

        // Views must be bound before success touches mPager and mTabStrip.
        ButterKnife.inject(this);

        String modelName = getIntent().getStringExtra(NAME);
        getActionBar().setTitle(modelName);

        String identifier = getIntent().getStringExtra(ID);
        // The second argument is null here; each page later searches again, passing its own motor
        // as that argument.
        mService.search(identifier, null, this);
    }

    @Override
    public void success(SearchResponse searchResponse, Response response) {
        // The contains check keeps each motor once, in first-seen order, before sorting; for
        // example, motors B, A, B give [B, A] and then [A, B].
        final ArrayList<String> motors = new ArrayList<> (4);
        for (SearchResponseItem item : searchResponse.items) {
            if (!motors.contains(item.motor)) {
                motors.add(item.motor);
            }
        }
        Collections.sort(motors);

        final String[] motorsArrays = motors.toArray(new String[motors.size()]);

        final String identifier = getIntent().getStringExtra(ID);
        final String modelName = getIntent().getStringExtra(FilterActivity.NAME);
        final FilterListPagerAdapter adapter = new FilterListPagerAdapter(this);
        adapter.setModel(identifier);
        adapter.setModelName(modelName);
        adapter.setMotors(motorsArrays);

        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(adapter);

        mTabStrip.setViewPager(mPager);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
        finish();
    }
}
