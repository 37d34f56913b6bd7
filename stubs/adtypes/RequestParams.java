/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adtypes;

import android.os.Bundle;

/** An ad request: the extras that its Builder was given, such as npa=1. */
public final class RequestParams {
    private final Bundle extras;

    public RequestParams(Builder builder) {
        extras = builder.extras;
    }

    @Override
    public String toString() {
        return "RequestParams " + extras;
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        public Builder addExtras(Bundle more) {
            extras.putAll(more);
            return this;
        }
    }
}
