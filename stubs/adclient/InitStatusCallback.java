/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adclient;

import java.util.ArrayList;
import java.util.List;

import initialization.InitListener;

/** Told by the service when it has initialized: marks the client initialized and tells each queued listener once. */
public final class InitStatusCallback implements InitListener {
    private final AdClientManager manager;

    public InitStatusCallback(AdClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitialized() {
        List<InitListener> queued;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitialized();
        }
    }
}
