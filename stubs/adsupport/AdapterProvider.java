/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adsupport;

/** Provides mediation adapters; the stand-in network has none. */
public class AdapterProvider {
}
