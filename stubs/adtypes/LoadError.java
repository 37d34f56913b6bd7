/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adtypes;

/** Why an ad could not be loaded. */
public final class LoadError {
    private final int code;
    private final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadError " + code + ": " + message;
    }
}
