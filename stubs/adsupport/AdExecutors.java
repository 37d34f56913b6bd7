/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adsupport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The threads that the ad client may initialize on. */
public final class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor WORKER = Executors.newSingleThreadExecutor();
}
