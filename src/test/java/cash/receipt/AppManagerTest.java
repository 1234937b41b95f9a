package cash.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cash.receipt.singleton.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void readsJsonFileAndNullForMissingFile() throws Exception {
        File file = File.createTempFile("customers", ".json");
        FileWriter writer = new FileWriter(file);
        writer.write("{\"list\":[{\"id\":7}]}");
        writer.close();
        assertEquals("{\"list\":[{\"id\":7}]}", AppManager.getInstance().getJsonStringFromFile(file));
        assertNull(AppManager.getInstance().getJsonStringFromFile(new File(file.getPath() + ".missing")));
        file.delete();
    }

    @Test
    public void isNetworkFollowsWifiAndMobile() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppManager.getInstance().isNetwork(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(AppManager.getInstance().isNetwork(context));
    }
}
