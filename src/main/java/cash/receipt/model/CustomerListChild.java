/*
 * Holds one list row as Gson fills it from JSON: the description comes from key "des", and all
 * four values stay strings, amount included.
 */
package cash.receipt.model;

import com.google.gson.annotations.SerializedName;

public class CustomerListChild {

    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private String amount;

    @SerializedName("date")
    private String date;

    @SerializedName("des")
    private String desc;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }
}
