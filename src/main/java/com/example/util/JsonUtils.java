/*
 * Reports whether the device has an active network that is connected right now.
 */
package com.example.util;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JsonUtils {

    public static boolean isNetworkAvailable(Activity activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and the null check
        // turns that into false.
        return info != null && info.isConnected();
    }
}
