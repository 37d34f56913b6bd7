/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adsupport;

import android.util.Log;

/** The ad client's log, under the tag "Ads". */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logFailure(String message, Throwable failure) {
        Log.w(TAG, message, failure);
    }

    public static void logException(String message, Throwable exception) {
        Log.e(TAG, message, exception);
    }
}
