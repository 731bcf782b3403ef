/*
 * Hosts the model lists in a swipeable pager with a tab strip and offers menu entries that open
 * the info, license and imprint screens. onCreate sets the layout, injects the views, sets the
 * action bar title and then wires the pager to the tabs. Each known menu item starts its activity
 * with a plain intent and is reported as handled.
 */
package de.valrevo.valrevo.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import de.valrevo.valrevo.ImprintActivity;
import de.valrevo.valrevo.InfoActivity;
import de.valrevo.valrevo.LicenseActivity;
import de.valrevo.valrevo.R;

public class ModelListActivity extends Activity {

    @InjectView(R.id.indicator)
    PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.pager)
    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_pager);

        // Must follow setContentView, because injection looks the views up in the inflated layout
        // and the required lookups would fail before it.
        ButterKnife.inject(this);

        getActionBar().setTitle(R.string.model_list_actionbar_title);
        mPager.setAdapter(new ModelListPagerAdapter(this));
        // The strip builds its tabs from the pager's adapter, so the adapter is set first.
        mTabStrip.setViewPager(mPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.model_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.info:
                openInfo();
                result = true;
                break;
            case R.id.license:
                openLicense();
                result = true;
                break;
            case R.id.imprint:
                openImprint();
                result = true;
                break;
            default:
                // Items without a case go to the framework's default handling, and its result is
                // returned unchanged.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void openLicense() {
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
    }

    private void openInfo() {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }

    private void openImprint() {
        Intent intent = new Intent(this, ImprintActivity.class);
        startActivity(intent);
    }
}
