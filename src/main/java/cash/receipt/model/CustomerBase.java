/*
 * Gson model for a response whose "list" JSON array maps to customer entries. The list stays null
 * when that key is absent.
 */
package cash.receipt.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerBase {

    @SerializedName("list")
    private ArrayList<CustomerChild> customerChildArrayList;

    public ArrayList<CustomerChild> getCustomerChildArrayList() {
        return customerChildArrayList;
    }

    public void setCustomerChildArrayList(ArrayList<CustomerChild> customerChildArrayList) {
        this.customerChildArrayList = customerChildArrayList;
    }
}
