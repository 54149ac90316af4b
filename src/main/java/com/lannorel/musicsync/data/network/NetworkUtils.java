/*
 * Reports whether the device has a network at all, using the ConnectivityManager it looks up on
 * each call.
 */
package com.lannorel.musicsync.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private final Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    /**
     * Any active network counts as connected, the same rule as ActivityBase.isNetworkConnected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which is the only case
        // that yields false.
        return activeNetwork != null;
    }
}
