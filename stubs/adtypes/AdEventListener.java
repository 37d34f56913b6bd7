/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adtypes;

/** Listener that a banner view holds. */
public interface AdEventListener {
}
