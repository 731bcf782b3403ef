/*
 * Gson-mapped model entry with a display name, an identifier passed on as an extra, and an entry
 * count.
 */
package de.valrevo.valrevo.network;

import com.google.gson.annotations.SerializedName;

public class ModelResponseItem {

    @SerializedName("modellname")
    public String name;
    @SerializedName("modellfeld")
    public String identifier;
    @SerializedName("amount")
    public int amount;
}
