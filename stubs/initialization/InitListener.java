/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package initialization;

/** Told once the ad client has initialized. */
public interface InitListener {
    void onInitialized();
}
