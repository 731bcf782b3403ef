/*
 * Checks one unit at a time the rules that the end-to-end tests rely on. These cover
 * FilterAdapter's counts and narrowing, SearchResponseItem's feature checks and text builders, and
 * DetailsActivity and ResultActivity built from hand-made intents. Offers come from the server's
 * data file through offer, so a test can change one field before passing the offer on. item parses
 * the same JSON into the app's model class. Filter rows are created and bound directly, without a
 * RecyclerView, so each read reflects the adapter's current state.
 */
package de.valrevo.valrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.filter.FilterAdapter;
import de.valrevo.valrevo.network.SearchResponseItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on. */
public class RulesTest extends PortalTestCase {

    /**
     * These are positions of filter rows in FilterAdapter, and they have to match the adapter's
     * row order.
     */
    private static final int TWO_THREE_DOORS = 0;
    private static final int FOUR_WHEEL_DRIVE = 2;
    private static final int AIR_CONDITION = 6;
    private static final int XENON = 12;

    private static SearchResponseItem item(long id) throws Exception {
        return new Gson().fromJson(offer(id), SearchResponseItem.class);
    }

    /** DetailsActivity for an offer, as a result row opens it. */
    private static Activity details(JsonObject offer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        // The offer travels as JSON text in the ITEM extra, so the screen reads it from the
        // intent.
        intent.putExtra(DetailsActivity.ITEM, offer.toString());
        intent.putExtra(DetailsActivity.MODEL_NAME, "Golf");
        return start(intent);
    }

    /** A freshly bound row of the adapter. */
    private static View row(FilterAdapter adapter, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // Each call builds a new holder, so every row shows the adapter's state at that moment
        // rather than an older binding.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder((FilterAdapter.ViewHolder) holder, position);
        return holder.itemView;
    }

    private static String count(FilterAdapter adapter, int position) {
        return text(row(adapter, position).findViewById(R.id.filter_count));
    }

    private static void click(FilterAdapter adapter, int position) {
        // The click changes the adapter's filter state, which the counts and the listener then
        // reflect, not only the row that was clicked.
        row(adapter, position).findViewById(R.id.filter_box).performClick();
    }

    @Test
    public void filtersNarrowToOffersHavingAllCheckedFeatures() throws Exception {
        // 4711: air condition, 5 doors; 4712: air condition, 3 doors; 4713: air condition, xenon.
        List<List<Long>> changes = new ArrayList<>();
        FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication());
        adapter.setOnFilterChangeListener(items -> {
            List<Long> ids = new ArrayList<>();
            for (SearchResponseItem item : items) {
                ids.add(item.id);
            }
            changes.add(ids);
        });
        adapter.setResponseItems(new SearchResponseItem[]{item(4711), item(4712), item(4713)});
        // setResponseItems reports the full list to the listener once, before any filter has been
        // checked.
        assertEquals(List.of(4711L, 4712L, 4713L), changes.get(0));
        // A count is the number of shown offers that have the feature: all three offers have air
        // conditioning, and one has xenon.
        assertEquals("3", count(adapter, AIR_CONDITION));
        assertEquals("1", count(adapter, XENON));

        // Checking the two-or-three-door filter leaves only 4712. The xenon count falls to 0
        // because 4713 is no longer shown.
        click(adapter, TWO_THREE_DOORS);
        assertEquals(List.of(4712L), changes.get(1));
        assertEquals("0", count(adapter, XENON));
        // 4712 also has air conditioning, so adding that filter keeps the same set, since the
        // checked filters combine as AND. The listener still fires.
        click(adapter, AIR_CONDITION);
        assertEquals(List.of(4712L), changes.get(2));
        // Unchecking the door filter leaves only air conditioning, which all three offers have, so
        // the full list returns.
        click(adapter, TWO_THREE_DOORS);
        assertEquals(List.of(4711L, 4712L, 4713L), changes.get(3));

        // No offer has four-wheel drive, so its box is greyed and not clickable. A click reports
        // nothing, and the number of changes stays at 4.
        View noOffers = row(adapter, FOUR_WHEEL_DRIVE);
        CheckBox box = noOffers.findViewById(R.id.filter_box);
        assertFalse(box.isClickable());
        assertEquals(box.getContext().getColor(R.color.model_list_disabled), box.getCurrentTextColor());
        box.performClick();
        assertEquals(4, changes.size());
    }

    @Test
    public void doorFiltersAndTextsOfAnOffer() throws Exception {
        SearchResponseItem threeDoors = item(4712);
        SearchResponseItem fiveDoors = item(4711);
        // Each offer matches exactly one of the two door values.
        assertTrue(threeDoors.hasFeature("tueren", "2/3 Türer"));
        assertFalse(threeDoors.hasFeature("tueren", "4/5 Türer"));
        assertTrue(fiveDoors.hasFeature("tueren", "4/5 Türer"));
        assertFalse(fiveDoors.hasFeature("tueren", "2/3 Türer"));

        // Basic extras are joined with " - ", and an offer without any gives an empty string.
        assertEquals("Nichtraucher - Garagenwagen - Unfallfrei", fiveDoors.getBasisExtraString());
        assertEquals("Unfallfrei", threeDoors.getBasisExtraString());
        assertEquals("", item(5102).getBasisExtraString());
        assertEquals("- Klimaanlage\n", threeDoors.getExtrasString());
        assertEquals("1.4 TSI Highline", fiveDoors.getModelInformation());
    }

    @Test
    public void availabilityIsSofortOnceTheMonthIsReached() throws Exception {
        JsonObject offer = offer(4711);
        // The data file's availability date for 4711 has already been reached, so it shows sofort.
        // A date one year ahead, in yyyy/MM form, is shown as written, and the literal sofort is
        // kept as it is.
        assertEquals("sofort", text(details(offer).findViewById(R.id.mileage_date)));
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        String later = new SimpleDateFormat("yyyy/MM").format(nextYear.getTime());
        offer.addProperty("abgabe", later);
        assertEquals(later, text(details(offer).findViewById(R.id.mileage_date)));
        offer.addProperty("abgabe", "sofort");
        assertEquals("sofort", text(details(offer).findViewById(R.id.mileage_date)));
    }

    @Test
    public void doorsWithoutSlidingDoorsAndPriceWithoutVb() throws Exception {
        Activity details = details(offer(4712));
        // 4712 has no sliding doors, so the doors field shows only the number. Without VB, the
        // price keeps the leading space where that prefix would stand.
        assertEquals("3", text(details.findViewById(R.id.doors)));
        assertEquals(" 11500 €", text(details.findViewById(R.id.price)));
    }

    @Test
    public void emptyContactsAreHiddenAndAnUnreadableGalleryHasNoPages() throws Exception {
        JsonObject offer = offer(4712);
        // With its id changed to 1, the offer's gallery request finds no pictures, and the gallery
        // ends up with zero pages.
        offer.addProperty("lfdnr", 1);
        Activity details = details(offer);
        // Only the first phone field of 4712 is filled. Each empty contact field hides its button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.phone_one).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.phone_two).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.handy).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.mail).getVisibility());
        ViewPager gallery = details.findViewById(R.id.gallerypager);
        waitFor(() -> gallery.getAdapter() != null);
        assertEquals(0, gallery.getAdapter().getCount());
    }

    @Test
    public void resultListWithoutResultsIsEmpty() throws Exception {
        // Started without any results, the screen still sets a list adapter, which is empty.
        Activity results = start(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class));
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
