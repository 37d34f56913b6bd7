/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adclient;

import android.content.Context;

import initialization.InitListener;

/** Initializes the ad client on the worker thread. */
public final class WorkerInitTask extends BackgroundInitTask {
    public WorkerInitTask(AdClientManager manager, Context context, InitListener listener) {
        super(manager, context, listener);
    }
}
