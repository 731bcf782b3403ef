/*
 * Shows the models of one manufacturer as a vertical RecyclerView list. newInstance stores the
 * manufacturer in the fragment's arguments. onCreate injects the search service, creates the
 * adapter and starts the asynchronous model request; because this fragment is its Retrofit
 * callback, the answer arrives in success or failure. The view is bound later, in onViewCreated,
 * and receives the adapter that already exists. This is why items can arrive either before or
 * after the list is shown.
 */
package de.valrevo.valrevo.model;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.valrevo.valrevo.Application;
import de.valrevo.valrevo.R;
import de.valrevo.valrevo.network.ModelResponse;
import de.valrevo.valrevo.network.SearchService;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One pager page: the models of one manufacturer with their numbers of offers.
 */
public class ModelListFragment extends Fragment implements Callback<ModelResponse> {

    /**
     * This is the key under which newInstance stores the manufacturer and onCreate reads it back.
     */
    private static String MANUFACTURER = "manufacturer";

    @InjectView(R.id.list) RecyclerView mList;

    @Inject SearchService mService;

    private ModelAdapter mAdapter;

    public static Fragment newInstance(String manufacturer) {
        final Fragment f = new ModelListFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(MANUFACTURER, manufacturer);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to run before the request below, because mService stays null until the object
        // graph injects it.
        Application.inject(this, getActivity());
        mAdapter = new ModelAdapter(getActivity());

        // The request is made once per fragment creation, not once per view. A rebuilt view
        // therefore reuses the items the adapter already holds.
        mService.getModels(getArguments().getString(MANUFACTURER), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This fills mList, which the two lines below use.
        ButterKnife.inject(this, view);

        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(mAdapter);
    }

    @Override
    public void success(ModelResponse modelResponse, Response response) {
        mAdapter.setItems(modelResponse.items);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Log.e("", retrofitError.toString());
        Toast.makeText(mList.getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
