/*
 * Gson model for one customer entry, read from the JSON "id" field.
 */
package cash.receipt.model;

import com.google.gson.annotations.SerializedName;

public class CustomerChild {

    @SerializedName("id")
    private int partnerID;

    public int getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(int partnerID) {
        this.partnerID = partnerID;
    }
}
