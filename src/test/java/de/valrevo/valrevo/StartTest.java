package de.valrevo.valrevo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import de.valrevo.valrevo.model.ModelListActivity;

import org.junit.Test;

public class StartTest extends PortalTestCase {

    @Test
    public void launcherShowsTitleAndOneTabPerManufacturer() throws Exception {
        Activity activity = launch();

        assertEquals(ModelListActivity.class, activity.getClass());
        assertEquals("Gebrauchtwagen", activity.getActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Audi", pager.getAdapter().getPageTitle(1));
    }
}
