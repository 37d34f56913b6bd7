/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adclient;

import java.util.concurrent.ConcurrentHashMap;

/** The ad client's configuration: the flags that AdFlags.initialize loads. */
public enum ClientConfig {
    INSTANCE;

    public final Flags flags = new Flags();

    public static final class Flags extends ConcurrentHashMap<String, Boolean> {
        public Boolean read(String flag) {
            return getOrDefault(flag, false);
        }
    }
}
