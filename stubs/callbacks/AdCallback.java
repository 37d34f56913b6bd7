/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package callbacks;

import adtypes.LoadError;

/** Answers of an ad load and of showing a full-screen ad; override the ones you need. */
public abstract class AdCallback {
    public void onLoaded(Object ad) {}

    public void onLoadFailed(LoadError error) {}

    public void onDismissed() {}

    public void onShowFailed() {}
}
