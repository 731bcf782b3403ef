/*
 * Supplies networking objects for the listed activities and fragments. These are the context given
 * at construction, one OkHttp-backed Retrofit client per graph, and a SearchService built over
 * that client. The service uses a Gson converter set up with the ISO-8859-1 charset, targets a
 * fixed endpoint and logs at FULL level.
 */
package de.valrevo.valrevo.network;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.valrevo.valrevo.ResultActivity;
import de.valrevo.valrevo.details.DetailsActivity;
import de.valrevo.valrevo.filter.FilterActivity;
import de.valrevo.valrevo.filter.FilterListFragment;
import de.valrevo.valrevo.model.ModelListFragment;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@Module(
        injects = {
                DetailsActivity.class,
                FilterActivity.class,
                FilterListFragment.class,
                ModelListFragment.class,
                ResultActivity.class
        }
)
public class NetworkModule {

    private static final String ENDPOINT = "http://www.used-car-portal.example/baseportal/th/vwwa";

    private final Context mApplicationContext;

    // Whatever context is passed becomes the graph's Context binding and the base for the HTTP
    // cache directory.
    public NetworkModule(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    @Provides
    public Context provideContext() {
        return mApplicationContext;
    }

    // One client per graph, because its cache directory must not be shared by several caches.
    @Provides
    @Singleton
    public Client provideClient(Context context) {
        return new OkClient(OkHttpClientBuilder.from(context));
    }

    @Provides
    public SearchService provideSearchService(Client client) {
        // Each call builds a fresh RestAdapter and service proxy; only the Client passed in is
        // reused between them.
        return new RestAdapter.Builder()
                .setConverter(new GsonConverter(new Gson(), "ISO8859-1"))
                .setClient(client)
                .setEndpoint(ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build()
                .create(SearchService.class);
    }
}
