/*
 * Retrofit interface for two backend calls: a search filtered by model and motor, and the model
 * list for a manufacturer. Both calls deliver their results asynchronously through the callback.
 */
package de.valrevo.valrevo.network;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface SearchService {

    @GET("/main_json_live_2")
    void search(@Query("modell") String model, @Query("motor") String motor, Callback<SearchResponse> callback);

    @GET("/navi_hersteller_{manufacturer}_2")
    void getModels(@Path("manufacturer") String manufacturer, Callback<ModelResponse> callback);
}
