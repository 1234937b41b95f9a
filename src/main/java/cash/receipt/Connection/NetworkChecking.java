/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, using ConnectivityManager's
 * per-type network queries, so callers can avoid network work while offline.
 */
package cash.receipt.Connection;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecking {

    public boolean isOnline(ConnectivityManager cm) {
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network may be missing on devices without that hardware
        if ((wifi != null && wifi.isConnectedOrConnecting()) || (mobile != null && mobile.isConnectedOrConnecting())) {
            return true;
        }
        return false;
    }
}
