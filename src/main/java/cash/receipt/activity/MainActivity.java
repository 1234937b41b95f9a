/*
 * Drives one screen that signs a user up or logs them in against the receipt web service, adds
 * entries and shows that user's list. Every network action first passes isNetwork, then calls
 * RetrofitInterface with the shared API key, and each failure ends in a toast. A successful login
 * or signup saves the typed email in this activity's private preferences. That saved email is the
 * account sent with adds and list requests, and it is why onCreate reloads the list at start. Each
 * load replaces the RecyclerView adapter.
 */
package cash.receipt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cash.receipt.R;
import cash.receipt.adapter.NumberListAdapter;
import cash.receipt.interaface.RetrofitInterface;
import cash.receipt.model.CustomerBase;
import cash.receipt.model.CustomerListBase;
import cash.receipt.model.CustomerListChild;
import cash.receipt.singleton.AppManager;
import cash.receipt.singleton.Constants;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class MainActivity extends Activity {

    private static final String FONT = "fonts/DejaVuSans.ttf";

    RetrofitInterface retrofitInterface;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppManager appManager = AppManager.getInstance();
        ViewGroup layoutMain = (ViewGroup) findViewById(R.id.layoutMain);
        // Only direct children of layoutMain get the font; views nested in inner layouts keep
        // their own.
        for (int i = 0; i < layoutMain.getChildCount(); i++) {
            View view = layoutMain.getChildAt(i);
            // Button and EditText both extend TextView, so they must be tested first; with the
            // TextView test first, every such view would take the plain TextView branch.
            if (view instanceof Button) {
                appManager.setCustomFontButton(this, (Button) view, FONT);
            } else if (view instanceof EditText) {
                appManager.setCustomFontEditText(this, (EditText) view, FONT);
            } else if (view instanceof TextView) {
                appManager.setCustomFont(this, (TextView) view, FONT);
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The receipt.url system property, when set, replaces RetrofitInterface.url. It is read
        // only here, once per activity creation, so it must be set before the activity starts.
        retrofitInterface = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("receipt.url", RetrofitInterface.url))
                .build().create(RetrofitInterface.class);
        // A saved email means an earlier login or signup succeeded, so the list loads without
        // asking again.
        if (getEmail() != null) {
            loadList();
        }
    }

    public void onLogin(View view) {
        if (isNetwork()) {
            retrofitInterface.login(Constants.API_KEY, text(R.id.editTextEmail), text(R.id.editTextPassword), loggedIn("Login failed"));
        }
    }

    public void onSignup(View view) {
        if (isNetwork()) {
            retrofitInterface.signup(Constants.API_KEY, text(R.id.editTextEmail), text(R.id.editTextPassword), loggedIn("Sign up failed"));
        }
    }

    public void onAdd(View view) {
        if (isNetwork()) {
            // The account is the saved email, not the one in the field, so before any successful
            // login getEmail() gives null here.
            retrofitInterface.addData(Constants.API_KEY, getEmail(), text(R.id.editTextName), text(R.id.editTextDate),
                    text(R.id.editTextAmount), text(R.id.editTextDesc), new Callback<Response>() {
                        @Override
                        public void success(Response result, Response response) {
                            // The body is parsed as CustomerBase and the first child's partner ID
                            // is shown, so the reply must hold at least one child.
                            toast("Added entry " + parse(response, CustomerBase.class).getCustomerChildArrayList().get(0).getPartnerID());
                            loadList();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            toast("Entry refused");
                        }
                    });
        }
    }

    void loadList() {
        if (isNetwork()) {
            retrofitInterface.viewCustomers(Constants.API_KEY, getEmail(), new Callback<Response>() {
                @Override
                public void success(Response result, Response response) {
                    ArrayList<CustomerListChild> rows = parse(response, CustomerListBase.class).getCustomerListChildArrayList();
                    // A fresh adapter is built on every load, with the row count passed as text,
                    // for example "2" for two rows.
                    recyclerView.setAdapter(new NumberListAdapter(MainActivity.this, rows, String.valueOf(rows.size())));
                }

                @Override
                public void failure(RetrofitError error) {
                    toast("Could not load the list");
                }
            });
        }
    }

    /**
     * Builds the callback that login and signup share. The email is read from the field now, when
     * the request goes out, so edits made during the wait don't change what gets saved.
     */
    Callback<Response> loggedIn(final String failed) {
        final String email = text(R.id.editTextEmail);
        return new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                // commit writes synchronously, so the getEmail call inside loadList, right after,
                // already sees the new value.
                getPreferences(MODE_PRIVATE).edit().putString(Constants.PREF_EMAIL, email).commit();
                loadList();
            }

            @Override
            public void failure(RetrofitError error) {
                toast(failed);
            }
        };
    }

    String getEmail() {
        return getPreferences(MODE_PRIVATE).getString(Constants.PREF_EMAIL, null);
    }

    String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    /**
     * Shows the toast itself, so callers only skip their request when this is false; no request is
     * made and no callback runs.
     */
    boolean isNetwork() {
        if (!AppManager.getInstance().isNetwork(this)) {
            toast("No network");
            return false;
        }
        return true;
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    <T> T parse(Response response, Class<T> type) {
        // Decodes the body bytes with the platform default charset and lets Gson map them onto
        // type. The cast needs the body to be a TypedByteArray, read fully into memory; any other
        // body type throws ClassCastException.
        return new Gson().fromJson(new String(((TypedByteArray) response.getBody()).getBytes()), type);
    }
}
