/*
 * Reports whether the device has a connected active network.
 */
package branolor.bd.mwcs.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network info when the device is offline, so null gives false.
        return info != null && info.isConnected();
    }
}
