/*
 * One pager page: search results for one model and one motor, filterable by feature, with a button
 * that opens the matches. newInstance stores the arguments. onCreate injects the service, creates
 * the FilterAdapter and starts the search, and onViewCreated binds the views and attaches that
 * adapter. The search reply fills the adapter; each filter run calls onChange, which stores the
 * kept items and updates the button text. A button click opens the details of a single match, or
 * otherwise a result list.
 */
package de.valrevo.valrevo.filter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.valrevo.valrevo.Application;
import de.valrevo.valrevo.R;
import de.valrevo.valrevo.ResultActivity;
import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.network.SearchResponse;
import de.valrevo.valrevo.network.SearchResponseItem;
import de.valrevo.valrevo.network.SearchService;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FilterListFragment extends Fragment implements Callback<SearchResponse>, FilterAdapter.OnFilterChangeListener {

    /**
     * Bundle keys; the values are put only by newInstance.
     */
    private static String MODEL_NAME = "modelName";
    private static String FUEL = "fuel";
    private static String MODEL = "model";

    @InjectView(R.id.list) RecyclerView mList;
    @InjectView(R.id.show_content) TextView mShowContentButton;

    @Inject SearchService mService;

    private ArrayList<SearchResponseItem> mResultItems;

    private FilterAdapter mAdapter;

    /**
     * FilterListPagerAdapter passes the page's motor name as fuel.
     */
    public static Fragment newInstance(String fuel, String model, String modelName) {
        final Fragment f = new FilterListFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(FUEL, fuel);
        bundle.putString(MODEL, model);
        bundle.putString(MODEL_NAME, modelName);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the search below uses mService.
        Application.inject(this, getActivity());
        // Created in onCreate rather than with the view, so the checked filters live as long as
        // the fragment instance, not just its view.
        mAdapter = new FilterAdapter(getActivity());
        mAdapter.setOnFilterChangeListener(this);

        // The reply comes back through success or failure on this fragment.
        mService.search(getArguments().getString(MODEL), getArguments().getString(FUEL), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(mAdapter);
    }

    @Override
    public void success(SearchResponse searchResponse, Response response) {
        // Setting the items runs the adapter's filter at once, which calls onChange with the list
        // as filtered by the current selection.
        mAdapter.setResponseItems(searchResponse.items);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Log.e("", retrofitError.toString());
        // On failure, mResultItems stays null, so the button click does nothing.
        mShowContentButton.setText(R.string.load_failed);
    }

    @Override
    public void onChange(ArrayList<SearchResponseItem> items) {
        mResultItems = items;
        int count = items.size();

        // Example: 12 kept items with fuel Diesel give "12 mit Diesel gefunden"; Locale.GERMAN
        // fixes how the number is formatted.
        mShowContentButton.setText(String.format(
                Locale.GERMAN,
                "%d mit %s gefunden",
                count,
                getArguments().getString(FUEL)));
    }

    @OnClick(R.id.show_content)
    public void onShowContentClick() {
        // Until a search has answered there is nothing to show.
        if (mResultItems == null) {
            return;
        }
        Intent intent;
        // Exactly one match goes straight to its details; zero or several go to the result list.
        // Items travel as Gson JSON strings in the intent.
        if (mResultItems.size() == 1) {
            intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra(DetailsActivity.ITEM, new Gson().toJson(mResultItems.get(0)));
            intent.putExtra(DetailsActivity.MODEL_NAME, getArguments().getString(MODEL_NAME));
        } else {
            intent = new Intent(getActivity(), ResultActivity.class);
            intent.putExtra(ResultActivity.FILTER_RESULTS, new Gson().toJson(mResultItems));
            intent.putExtra(ResultActivity.CURRENT_MODEL_NAME, getArguments().getString(MODEL_NAME));
        }
        startActivity(intent);
    }
}
