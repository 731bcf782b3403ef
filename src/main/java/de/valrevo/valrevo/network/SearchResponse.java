/*
 * Gson target for search results: the "valrevo" array maps to items.
 */
package de.valrevo.valrevo.network;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {

    @SerializedName("valrevo")
    public SearchResponseItem[] items;

}
