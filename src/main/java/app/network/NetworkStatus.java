/*
 * Reports the device's active connection as one of three status strings. It asks
 * ConnectivityManager for the active network and maps its type to a small integer code, which
 * getNetworkStatus then translates.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkStatus {

    /**
     * Returns 1 for Wi-Fi, 2 for mobile, and 0 when there is no service, no active network, or a
     * network of any other type such as Ethernet.
     */
    private static int getConnectionType(final Context context) {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = (manager != null) ? manager.getActiveNetworkInfo() : null;

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return (1);
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return (2);
            }
        }

        return (0);
    }

    public static String getNetworkStatus(final Context context) {
        final int type = getConnectionType(context);
        String status = "";

        if (type == 1) {
            status = "NETWORK_STATUS_WIFI";
        }
        else if (type == 2) {
            status = "NETWORK_STATUS_MOBILE";
        }
        else if (type == 0) {
            status = "NETWORK_STATUS_NOT_CONNECTED";
        }

        return (status);
    }

}
