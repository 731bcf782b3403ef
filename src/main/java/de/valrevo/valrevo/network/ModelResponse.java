/*
 * Gson target for a model list response: the "modelle" array maps to items.
 */
package de.valrevo.valrevo.network;

import com.google.gson.annotations.SerializedName;

public class ModelResponse {

    @SerializedName("modelle")
    public ModelResponseItem[] items;
}
