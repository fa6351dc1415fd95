/*
 * Static helpers that read the display density and the connectivity state from a passed Context.
 */
package com.welnovo.cpxjbc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
