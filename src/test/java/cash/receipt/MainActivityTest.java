/*
 * Runs MainActivity under Robolectric against ReceiptServer on local port 18080, which is started
 * once for the class. Before each test, a fresh activity signs up a new user and waits for the
 * list, so every test begins logged in with a loaded adapter. Clicks go through press, which
 * treats a non-null adapter as the sign that a request finished. Retrofit posts its callbacks to
 * the main looper, and press idles that looper by hand.
 */
package cash.receipt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cash.receipt.activity.MainActivity;
import cash.receipt.singleton.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ReceiptServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static int users;
    MainActivity activity;
    String email;

    @BeforeClass
    public static void startServer() throws Exception {
        ReceiptServer.main(new String[]{"18080", Constants.API_KEY});
        System.setProperty("receipt.url", "http://127.0.0.1:18080/cashapp/webservice");
    }

    @Before
    public void signUp() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        type(R.id.editTextEmail, email = "user" + users++ + "@example.com");
        type(R.id.editTextPassword, "secret");
        press(R.id.buttonSignup);
    }

    @Test
    public void logInNeedsTheRightPassword() throws Exception {
        // Clearing preferences forgets the email that signUp saved, so only the logins below can
        // store it again.
        activity.getPreferences(0).edit().clear().commit();
        type(R.id.editTextPassword, "wrong");
        press(R.id.buttonLogin);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertNull(keptEmail());
        type(R.id.editTextPassword, "secret");
        press(R.id.buttonLogin);
        assertEquals(email, keptEmail());
        assertNotNull(list().getAdapter());
    }

    @Test
    public void addedEntriesAreListedAndShared() throws Exception {
        // An empty name makes the server answer 400, which reaches the failure callback; with no
        // reload, press waits its full time.
        add("");
        assertEquals("Entry refused", ShadowToast.getTextOfLatestToast());
        add("Ann");
        add("Bob");
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Added entry [1-9][0-9]*"));
        assertEquals("Bob", row(1, R.id.textViewName));
        assertEquals("Ann 50 2/3", row(0, R.id.textViewName) + " " + row(0, R.id.textViewAmount) + " " + row(0, R.id.textViewDate));
        list().getChildAt(0).findViewById(R.id.buttonSend).performClick();
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser wraps it.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Name: Ann\nAmount: 50\nDate: 2/3\nDescription: rent", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineNothingIsSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both network types removed, the test expects MainActivity's network check to fail
        // before any request.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        press(R.id.buttonLogin);
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        // press cleared the adapter that signUp had set, so a null one proves no list was loaded.
        assertNull(list().getAdapter());
    }

    void add(String name) throws Exception {
        type(R.id.editTextName, name);
        type(R.id.editTextDate, "2/3");
        type(R.id.editTextAmount, "50");
        type(R.id.editTextDesc, "rent");
        press(R.id.buttonAdd);
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // Clicks, then runs the main looper until the list loads or three seconds pass.
    void press(int id) throws Exception {
        // Reset so that the latest toast belongs to this click only.
        ShadowToast.reset();
        // A cleared adapter lets the loop below notice the next load. A click that loads nothing
        // leaves it null, and the loop runs out its time.
        list().setAdapter(null);
        activity.findViewById(id).performClick();
        for (int i = 0; i < 150 && list().getAdapter() == null; i++) {
            // The sleep gives the HTTP call on Retrofit's background thread time to finish, and
            // idle then runs any callback it posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /**
     * position counts laid-out child views, not adapter positions, so it matches only while the
     * wanted row is on screen.
     */
    String row(int position, int id) {
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Reads the same private preferences that MainActivity.getEmail uses; 0 is MODE_PRIVATE.
     */
    String keptEmail() {
        return activity.getPreferences(0).getString(Constants.PREF_EMAIL, null);
    }
}
