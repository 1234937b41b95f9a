/*
 * Gson model for the customer-list response, mapping its "mobile" JSON array to CustomerListChild
 * entries like those the list adapter displays. The list stays null when that key is absent.
 */
package cash.receipt.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerListBase {

    @SerializedName("mobile")
    private ArrayList<CustomerListChild> customerListChildArrayList;

    public ArrayList<CustomerListChild> getCustomerListChildArrayList() {
        return customerListChildArrayList;
    }

    public void setCustomerListChildArrayList(ArrayList<CustomerListChild> customerListChildArrayList) {
        this.customerListChildArrayList = customerListChildArrayList;
    }
}
