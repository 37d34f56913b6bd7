/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adsupport;

import android.content.Context;

import java.util.Map;

import adclient.ClientConfig;

/**
 * The ad client's flags, read from the app's SharedPreferences file "ad_flags" (boolean values
 * named ASYNC_INIT, BACKGROUND, WORKER). A flag that is not set is false.
 */
public final class AdFlags {
    public static final String SETTINGS = "ad_flags";
    public static final String ASYNC_INIT = "ASYNC_INIT";

    public static void initialize(Context context) {
        ClientConfig.Flags flags = ClientConfig.INSTANCE.flags;
        flags.clear();
        for (Map.Entry<String, ?> flag : context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (flag.getValue() instanceof Boolean) {
                flags.put(flag.getKey(), (Boolean) flag.getValue());
            }
        }
    }
}
