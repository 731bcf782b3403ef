/*
 * Drives the app from end to end under Robolectric against the portal server. Each test starts the
 * launcher or a prepared intent, uses waitFor to wait for asynchronous answers, and then checks
 * texts, counts and the next started activity. The helpers build on each other: models waits for
 * the first tab's rows, tapModel clicks a row by its name, the filter helper opens the filter
 * screen from that tap and waits for its button text, and showResults clicks that button. Failure
 * cases run inside whilePortalDown, which stops the server for their duration. Expected values
 * follow the server's data file.
 */
package de.valrevo.valrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.filter.FilterActivity;
import de.valrevo.valrevo.model.ModelListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each of the app's jobs, from the launcher, against the portal replacement. */
public class JobsTest extends PortalTestCase {

    /** The launcher's first tab, once its models have loaded. */
    private static ViewGroup models(Activity launcher) throws Exception {
        // firstPage reads the pager's first child, which these tests treat as the first tab's
        // list.
        ViewGroup list = firstPage(launcher);
        // Rows appear only after the model request has answered and the main looper has run its
        // callback, so checking straight away would find an empty list.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the row of the launcher's first tab that shows the model. */
    private static Activity tapModel(String name) throws Exception {
        Activity launcher = launch();
        ViewGroup list = models(launcher);
        // Every row whose name matches is clicked. A name that has no row clicks nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i).findViewById(R.id.name)).equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        // The launcher is returned rather than the opened screen, so callers read the started
        // intent from it.
        return launcher;
    }

    /** FilterActivity for the Golf, with the button of its first motor's page filled. */
    private static Activity golfFilters() throws Exception {
        Activity filters = next(tapModel("Golf"));
        // The button text is filled only when the first page's own search answers, so the wait
        // checks both that the page exists and that its text is non-empty.
        waitFor(() -> firstPage(filters) != null && !text(firstPage(filters).findViewById(R.id.show_content)).isEmpty());
        return filters;
    }

    /**
     * Finds the checkbox with the given label on the first filter page. A missing label fails the
     * test, with the label as the message.
     */
    private static CheckBox filter(Activity filters, String name) {
        ViewGroup list = firstPage(filters).findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.filter_box);
            if (text(box).equals(name)) {
                return box;
            }
        }
        throw new AssertionError(name);
    }

    private static Activity showResults(Activity filters) throws Exception {
        // The click decides which screen is started, and next then starts whichever intent was
        // recorded.
        firstPage(filters).findViewById(R.id.show_content).performClick();
        return next(filters);
    }

    /** Asserts that the screen closes itself with the message. */
    private static void closesWith(Activity screen, int message) throws Exception {
        // isFinishing becomes true once the screen has finished after its failed or empty answer.
        // The toast checked afterwards is the last one shown.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherShowsTitleAndOneTabPerManufacturer() throws Exception {
        Activity launcher = launch();
        assertEquals(ModelListActivity.class, launcher.getClass());
        assertEquals("Gebrauchtwagen", launcher.getActionBar().getTitle());
        ViewPager pager = launcher.findViewById(R.id.pager);
        // The four entries of the manufacturers array give four tabs, and position 1 is the second
        // entry.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Audi", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void firstTabListsModelsWithTheirOffers() throws Exception {
        ViewGroup list = models(launch());
        // The first manufacturer has three models. The amount column shows each model's number of
        // offers, which the server counts from the offers for that model.
        assertEquals(3, list.getChildCount());
        assertEquals("Golf", text(list.getChildAt(0).findViewById(R.id.name)));
        assertEquals("4", text(list.getChildAt(0).findViewById(R.id.amount)));
        assertEquals("Sharan", text(list.getChildAt(1).findViewById(R.id.name)));
        assertEquals("1", text(list.getChildAt(1).findViewById(R.id.amount)));
    }

    @Test
    public void filtersNarrowTheOffersOfAMotor() throws Throwable {
        Activity filters = golfFilters();
        assertEquals(FilterActivity.class, filters.getClass());
        assertEquals("Golf", filters.getActionBar().getTitle());
        ViewPager pager = filters.findViewById(R.id.pager);
        // The model's offers give the filter screen one page per motor, two here.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Benzin", pager.getAdapter().getPageTitle(0));
        assertEquals("Diesel", pager.getAdapter().getPageTitle(1));
        TextView button = firstPage(filters).findViewById(R.id.show_content);
        assertEquals("2 mit Benzin gefunden", text(button));

        // The assertion directly after each click shows that the count changes at once. Unchecking
        // the box restores the earlier count.
        filter(filters, "2/3 Türer").performClick();
        assertEquals("1 mit Benzin gefunden", text(button));
        // idle runs the queued work between the two clicks, so the debounce does not swallow the
        // second click.
        idle();
        filter(filters, "2/3 Türer").performClick();
        assertEquals("2 mit Benzin gefunden", text(button));

        // A failed search closes the screen with a message; a failed page search shows it on the
        // page's button, which then opens nothing.
        Intent intent = shadowOf(tapModel("Golf")).getNextStartedActivity();
        // start runs the whole lifecycle with the server stopped, so even the screen's own search
        // fails.
        whilePortalDown(() -> closesWith(start(intent), R.string.load_failed));
        // The portal stops once the screen's search has answered, before the pages search.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class, intent).create();
        // awaitAnswer only polls whether the looper is idle. The queued answer is then run later,
        // inside start and resume, after the server has gone down.
        awaitAnswer();
        whilePortalDown(() -> {
            Activity failed = controller.start().resume().visible().get();
            waitFor(() -> firstPage(failed) != null && !text(firstPage(failed).findViewById(R.id.show_content)).isEmpty());
            TextView failedButton = firstPage(failed).findViewById(R.id.show_content);
            assertEquals(failed.getString(R.string.load_failed), text(failedButton));
            failedButton.performClick();
            // The failed page's button records no started intent.
            assertNull(shadowOf(failed).getNextStartedActivity());
        });
    }

    @Test
    public void buttonOpensResultsOrTheOnlyOffer() throws Exception {
        Activity filters = golfFilters();
        Activity results = showResults(filters);
        assertEquals(ResultActivity.class, results.getClass());
        assertEquals("Golf", results.getActionBar().getTitle());
        ViewGroup list = results.findViewById(R.id.list);
        // The first motor has two offers. The result rows appear asynchronously, which is why the
        // test waits for them.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Golf 1.4 TSI Highline", text(list.getChildAt(0).findViewById(R.id.full_model)));
        assertEquals("VB 15990 €", text(list.getChildAt(0).findViewById(R.id.price)));
        assertEquals("11500 €", text(list.getChildAt(1).findViewById(R.id.price)));

        // Once narrowing leaves a single offer, the same button opens that offer's details
        // directly instead of the result list.
        filter(filters, "2/3 Türer").performClick();
        idle();
        Activity details = showResults(filters);
        assertEquals(DetailsActivity.class, details.getClass());
        assertEquals("Anna Schröder", details.getActionBar().getTitle().toString());
    }

    @Test
    public void modelWithOneOfferOpensItsDetails() throws Throwable {
        // A model with one offer skips the filter screen, and the launcher starts DetailsActivity
        // itself.
        Intent intent = shadowOf(tapModel("Sharan")).getNextStartedActivity();
        Activity details = start(intent);
        assertEquals(DetailsActivity.class, details.getClass());
        // The title stays empty until the details request answers.
        waitFor(() -> !text(details.findViewById(R.id.title)).isEmpty());
        assertEquals("Sharan 2.0 TDI Highline", text(details.findViewById(R.id.title)));
        assertEquals("Jens Bäcker", details.getActionBar().getTitle().toString());

        // A failed search, or an offer that is gone, closes the screen with a message.
        whilePortalDown(() -> closesWith(start(intent), R.string.load_failed));
        // This model value matches no offer, and the screen reports that with the no_offer
        // message.
        intent.putExtra(DetailsActivity.MODEL, "phaeton");
        closesWith(start(intent), R.string.no_offer);
    }

    @Test
    public void modelWithNoOffersIsGreyAndDoesNothing() throws Exception {
        // The third row's model has no offers. Tapping it starts nothing, and its name is drawn in
        // the disabled colour.
        Activity launcher = tapModel("Phaeton");
        assertNull(shadowOf(launcher).getNextStartedActivity());
        TextView name = firstPage(launcher).getChildAt(2).findViewById(R.id.name);
        assertEquals(launcher.getColor(R.color.model_list_disabled), name.getCurrentTextColor());
    }

    @Test
    public void resultRowOpensItsOffer() throws Exception {
        Activity results = showResults(golfFilters());
        ViewGroup list = results.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        // The second row opens the details of its own offer, not those of the first row.
        list.getChildAt(1).performClick();
        Activity details = next(results);
        assertEquals("Anna Schröder", details.getActionBar().getTitle().toString());
        assertEquals("Golf 1.0 TSI Trendline", text(details.findViewById(R.id.title)));
    }

    @Test
    public void detailsShowTheOfferAndItsPictures() throws Exception {
        Activity details = next(tapModel("Sharan"));
        ViewPager gallery = details.findViewById(R.id.gallerypager);
        waitFor(() -> gallery.getAdapter() != null);
        // The gallery adapter appears asynchronously, hence the wait. Its page count equals the
        // offer's number of pictures, two here.
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals("Jens Bäcker", details.getActionBar().getTitle().toString());
        assertEquals("Unfallfrei", text(details.findViewById(R.id.zusatz)));
        assertEquals("Diesel, 110 KW / 150 PS", text(details.findViewById(R.id.motor)));
        assertEquals("67,300 km", text(details.findViewById(R.id.mileage)));
        assertEquals("sofort", text(details.findViewById(R.id.mileage_date)));
        assertEquals("05/2018", text(details.findViewById(R.id.registration)));
        assertEquals("VB 24900 €", text(details.findViewById(R.id.price)));
        // The sliding doors appear on a second line after the number of doors. An offer without
        // sliding doors shows only the number.
        assertEquals("5\n2 Schiebetüren", text(details.findViewById(R.id.doors)));
        assertEquals("Grau", text(details.findViewById(R.id.colorOutside)));
        assertEquals("Schwarz", text(details.findViewById(R.id.colorInside)));
        // Each extra takes its own line, starting with "- " and ending with a newline, including
        // the last one.
        assertEquals("- Klimaanlage\n- Navigationssystem\n- Einparkhilfe\n- Allrad\n- Lederausstattung\n"
                + "- Schiebedach\n- Standheizung\n- Telefon/Vorbereitung\n", text(details.findViewById(R.id.features)));
        assertEquals("7 Sitze", text(details.findViewById(R.id.infos)));
        assertEquals("01067", text(details.findViewById(R.id.plz)));
    }

    @Test
    public void contactButtonsDialAndMail() throws Exception {
        Activity details = next(tapModel("Sharan"));
        waitFor(() -> !text(details.findViewById(R.id.title)).isEmpty());
        // Each pair holds a view id name and the URI that its click must start. The id is looked
        // up by name at run time.
        String[][] buttons = {{"phone_one", "tel:0351 778899"}, {"phone_two", "tel:0351 778800"},
                {"handy", "tel:0152 4455667"}, {"mail", "mailto:baecker@example.org"}};
        for (String[] button : buttons) {
            View view = details.findViewById(details.getResources().getIdentifier(button[0], "id", details.getPackageName()));
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            Intent intent = shadowOf(details).getNextStartedActivity();
            // The mail button sends ACTION_SENDTO; every other button sends ACTION_DIAL.
            assertEquals(button[0].equals("mail") ? Intent.ACTION_SENDTO : Intent.ACTION_DIAL, intent.getAction());
            assertEquals(button[1], intent.getDataString());
            // Idling between buttons keeps each click out of the debounce left by the previous
            // one.
            idle();
        }
    }

    @Test
    public void menuOpensInfoLicenseAndImprint() throws Exception {
        Activity launcher = launch();
        // Each menu item id is paired with the string that its screen must show.
        int[][] items = {{R.id.info, R.string.info_text}, {R.id.license, R.string.license_text},
                {R.id.imprint, R.string.imprint_text}};
        for (int[] item : items) {
            // The launcher stays the same activity, so next reads each item's intent before the
            // following click.
            shadowOf(launcher).clickMenuItem(item[0]);
            Activity screen = next(launcher);
            // The first child of the content root is the layout's root view, and the text is that
            // view's first child.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(launcher.getString(item[1]), text(scroll.getChildAt(0)));
        }
    }
}
