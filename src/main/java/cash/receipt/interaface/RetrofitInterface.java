/*
 * Declares the form-encoded POST endpoints of the receipt web service for Retrofit: login,
 * sign-up, adding a customer entry and listing customers. Each call sends the API key and the
 * user's email. It delivers the raw HTTP Response asynchronously through the Callback, so callers
 * parse the body themselves.
 */
package cash.receipt.interaface;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RetrofitInterface {

    String url = "https://www.receipt-service.example/cashapp/webservice";

    @FormUrlEncoded
    @POST("/login.php")
    public void login(@Field("key") String key, @Field("email") String email, @Field("password") String password, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/register.php")
    public void signup(@Field("key") String key, @Field("email") String email, @Field("password") String password, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/add_customer.php")
    public void addData(@Field("key") String key, @Field("email") String email, @Field("name") String name,
                        @Field("date") String date, @Field("amount") String amount, @Field("des") String description, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/view_customer.php")
    public void viewCustomers(@Field("key") String key, @Field("email") String email, Callback<Response> callback);
}
