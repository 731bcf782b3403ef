/*
 * Reads a model name and a JSON array of search results from the starting intent, decodes the
 * results with Gson, and shows them in a vertical RecyclerView through a SearchAdapter that also
 * receives the model name.
 */
package de.valrevo.valrevo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;

import de.valrevo.valrevo.network.SearchResponseItem;

/**
 * Shows the search results passed in the intent as a list.
 */
public class ResultActivity extends Activity  {

    private SearchAdapter mAdapter;
    public static final String FILTER_RESULTS = "results";
    public static final String CURRENT_MODEL_NAME = "currentModelName";

    @InjectView(R.id.list)
    RecyclerView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView, because the injector requires the list view to be present in
        // the inflated layout.
        ButterKnife.inject(this);

        String model = null;
        SearchResponseItem[] responses = null;
        if (getIntent() != null) {
            model = getIntent().getStringExtra(CURRENT_MODEL_NAME);
            getActionBar().setTitle(model);
            String json = getIntent().getStringExtra(FILTER_RESULTS);
            // Gson yields null for a null JSON string, and the adapter then reports zero items.
            responses = new Gson().fromJson(json,SearchResponseItem[].class);
        }

        mAdapter = new SearchAdapter(this, responses);
        mAdapter.setModelName(model);

        mList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(mAdapter);
    }
}
