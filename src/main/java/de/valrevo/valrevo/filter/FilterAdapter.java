/*
 * Shows a fixed list of car-feature filters as checkbox rows, each with the number of currently
 * matching cars. setResponseItems stores the search results and runs filter. filter keeps the
 * items that have every checked feature, recounts per feature how many kept items have it,
 * refreshes the rows and passes the kept list to the listener. Clicking an enabled row flips its
 * flag and reruns filter, so the counts always describe the current selection.
 */
package de.valrevo.valrevo.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.valrevo.valrevo.R;
import de.valrevo.valrevo.network.SearchResponseItem;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * The listener receives this same list instance on every run, so its contents change with each
     * filter call.
     */
    private ArrayList<SearchResponseItem> mFilteredItems = new ArrayList<>();
    private SearchResponseItem[] mResponseItems;
    /**
     * Indexed like FILTERS; true means the user checked that feature.
     */
    private boolean[] mActiveFilters = new boolean[FILTERS.length];
    /**
     * Indexed like FILTERS; holds how many of the items kept by the last filter run have that
     * feature.
     */
    private int[] mFilterCounter = new int[FILTERS.length];
    private final Context mContext;
    private LayoutInflater mInflater;

    private OnFilterChangeListener mListener;

    private static class FilterItem {
        String displayName;
        String shortName;
        private FilterItem(String displayName, String shortName) {
            this.displayName = displayName;
            this.shortName = shortName;
        }
    }

    /**
     * A row's position is its index here. The first two entries share the short name tueren, so
     * only the display names passed with it to hasFeature tell them apart.
     */
    private static final FilterItem[] FILTERS = {
            new FilterItem("2/3 Türer", "tueren"),
            new FilterItem("4/5 Türer", "tueren"),
            new FilterItem("Allradantrieb", "allrad"),
            new FilterItem("Anhängerkupplung", "ahk"),
            new FilterItem("Automatik", "Automatik"),
            new FilterItem("Einparkhilfe", "einparkhilfe"),
            new FilterItem("Klimaanlage", "klima"),
            new FilterItem("Lederausstattung", "leder"),
            new FilterItem("Schiebedach", "schiebedach"),
            new FilterItem("Standheizung", "standheizung"),
            new FilterItem("Telefon", "telefon"),
            new FilterItem("Tempomat", "gra"),
            new FilterItem("Xenon", "xenon"),
            new FilterItem("LED", "led"),
    };

    public FilterAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        mListener = listener;
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.mFilterBox.setText(FILTERS[position].displayName);
        // Rows are recycled, so the checked state, listener and colours are set again on every
        // bind.
        viewHolder.mFilterBox.setChecked(mActiveFilters[position]);

        int count = mFilterCounter[position];
        // A feature that no kept item has cannot be toggled: its row gets no click listener, is
        // made unclickable and is greyed out.
        if (count > 0) {
            viewHolder.mFilterBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs, the checkbox has already toggled, so its new state
                    // is stored; position is the one captured at bind time.
                    mActiveFilters[position] = ((CheckBox) view).isChecked();
                    filter();
                }
            });
            viewHolder.mFilterBox.setEnabled(true);
            viewHolder.mFilterBox.setTextColor(mContext.getResources().getColor(R.color.model_list_enabled));
            viewHolder.mFilterCount.setTextColor(mContext.getResources().getColor(R.color.model_list_enabled));
        } else {
            viewHolder.mFilterBox.setOnClickListener(null);
            viewHolder.mFilterBox.setClickable(false);
            viewHolder.mFilterBox.setTextColor(mContext.getResources().getColor(R.color.model_list_disabled));
            viewHolder.mFilterCount.setTextColor(mContext.getResources().getColor(R.color.model_list_disabled));
        }
        viewHolder.mFilterCount.setText(String.valueOf(count));
    }

    @Override
    public int getItemCount() {
        // Zero rows until results arrive, then one row per feature, not one per car.
        return mResponseItems == null ? 0 : FILTERS.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.filter_box)
        CheckBox mFilterBox;

        @InjectView(R.id.filter_count)
        TextView mFilterCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public void setResponseItems(SearchResponseItem[] items) {
        mResponseItems = items;
        filter();
    }

    /**
     * Nothing happens before results arrive. Example: with three items, Klimaanlage checked, and
     * two items having that feature, those two stay and every count is taken over those two only.
     */
    private void filter() {
        if (mResponseItems != null) {
            // A fresh array each run makes every count start from zero.
            mFilterCounter = new int[FILTERS.length];

            mFilteredItems.clear();
            mFilteredItems.addAll(Arrays.asList(mResponseItems));

            // Walking backwards lets remove(i) drop an item without shifting indices still to be
            // visited; the list was just refilled, so its index i matches mResponseItems[i].
            for (int i = mResponseItems.length - 1; i >= 0; i--) {
                SearchResponseItem item = mFilteredItems.get(i);
                if (shouldRemove(item)) {
                    mFilteredItems.remove(i);
                } else {
                    updateFilterCounter(item);
                }
            }

            notifyDataSetChanged();

            if (mListener != null) {
                mListener.onChange(mFilteredItems);
            }
        }
    }

    private void updateFilterCounter(SearchResponseItem item) {
        for (int i = 0; i < mActiveFilters.length; i++) {
            // Counted for every feature, checked or not, so an unchecked row shows how many kept
            // items would remain if it were checked too.
            if (item.hasFeature(FILTERS[i].shortName, FILTERS[i].displayName)) {
                mFilterCounter[i]++;
            }
        }
    }

    private boolean shouldRemove(SearchResponseItem item) {
        for (int i = 0; i < mActiveFilters.length; i++) {
            // One missing checked feature is enough to drop an item; with nothing checked, nothing
            // is dropped.
            if (mActiveFilters[i] && !item.hasFeature(FILTERS[i].shortName, FILTERS[i].displayName)) {
                return true;
            }
        }
        return false;
    }

    public interface OnFilterChangeListener {
        void onChange(ArrayList<SearchResponseItem> items);
    }
}
