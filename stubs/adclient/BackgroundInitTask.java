/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adclient;

import android.content.Context;

import initialization.InitListener;

/** Initializes the ad client on the thread that runs it. */
public class BackgroundInitTask implements Runnable {
    private final AdClientManager manager;
    private final Context context;
    private final InitListener listener;

    public BackgroundInitTask(AdClientManager manager, Context context, InitListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initializeNow(context, listener);
    }
}
