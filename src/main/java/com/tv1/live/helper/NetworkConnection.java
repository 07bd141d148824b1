/*
 * Checks network state through ConnectivityManager in two ways. isConnectingToInternet relies on
 * the static context saved by the latest constructor call, so an instance must be created before
 * it is used or _context is null. isOnline takes its context as an argument and also counts a
 * connection that is still being set up as online.
 */
package com.tv1.live.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnection {
    /**
     * Static, so shared by all instances; each new NetworkConnection overwrites it.
     */
    private static Context _context;

    public NetworkConnection(Context context) {
        _context = context;
    }


    public static boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself both available and connected.
        if (connectivity.getActiveNetworkInfo() != null
                && connectivity.getActiveNetworkInfo().isAvailable()
                && connectivity.getActiveNetworkInfo().isConnected()) {


            Log.e("NET AVAILABLE", "Internet Connection is Present");
            return true;
        } else {
            Log.e("NET AVAILABLE", "Internet Connection Not Present");

        }
        return false;
    }

    public static Boolean isOnline(Context con) {
        ConnectivityManager cm =
                (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
