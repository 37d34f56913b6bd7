/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adsupport.AdFlags;
import adsupport.AdLogger;
import adsupport.AdapterProvider;
import adtypes.BannerSize;
import adtypes.RequestParams;
import callbacks.AdCallback;
import initialization.InitListener;

/**
 * The one ad client of the app. The caller guards initializing, initialized and listeners with
 * lock; the service reports through its InitStatusCallback.
 */
public final class AdClientManager {
    private static final AdClientManager INSTANCE = new AdClientManager();

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public Service service;
    public SharedPreferences settings;

    public static AdClientManager getInstance() {
        return INSTANCE;
    }

    public void bindService(Context context) {
        service = new Service();
        settings = context.getSharedPreferences(AdFlags.SETTINGS, Context.MODE_PRIVATE);
    }

    /** The caller has queued the listener: the service reports to every queued one. */
    public void initializeNow(Context context, InitListener listener) {
        service.initialize();
    }

    public void reportStatus() {
        AdLogger.logMessage("Ad client initialized: " + initialized);
    }

    /** The network always fills: the answer, on the main looper, is a solid amber view of the banner's size. */
    public void loadBanner(Context context, String adUnitId, BannerSize size, RequestParams params, AdCallback callback) {
        AdLogger.logMessage("Ad request for " + adUnitId + ": " + params);
        new Handler(Looper.getMainLooper()).post(() -> {
            View creative = new View(context);
            creative.setBackgroundColor(0xFFFFB300);
            creative.setLayoutParams(new ViewGroup.LayoutParams(size.widthInPixels(context), size.heightInPixels(context)));
            callback.onLoaded(creative);
        });
    }

    /** The ad service that the client binds to. */
    public static final class Service {
        private InitStatusCallback statusCallback;

        public void setStatusCallback(InitStatusCallback callback) throws RemoteException {
            statusCallback = callback;
        }

        /** The stand-in network has no mediation adapters to ask for. */
        public void setAdapterProvider(AdapterProvider provider) throws RemoteException {
        }

        void initialize() {
            statusCallback.onInitialized();
        }
    }
}
