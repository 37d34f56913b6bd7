/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import adsupport.AdLogger;
import adtypes.RequestParams;
import callbacks.AdCallback;

/** A full-screen ad. The stand-in network always fills, and each ad shows once. */
public final class FullScreenAd {
    private AdCallback callback = new AdCallback() {};
    private boolean shown;

    /** Answers on the main looper with onLoaded(a new FullScreenAd). */
    public static void load(Context context, String adUnitId, RequestParams params, AdCallback callback) {
        AdLogger.logMessage("Ad request for " + adUnitId + ": " + params);
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new FullScreenAd()));
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /** Shows a solid indigo screen with a "Cerrar" button; closing it calls onDismissed. */
    public void show(Activity activity) {
        if (shown) {
            callback.onShowFailed();
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(0xFF283593);
        Button close = new Button(activity);
        close.setText("Cerrar");
        close.setOnClickListener(v -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> callback.onDismissed());
        dialog.show();
    }
}
