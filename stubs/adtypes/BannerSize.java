/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adtypes;

import android.content.Context;

/** A banner's size in dp: the given width, and a standard banner's height of 50 dp. */
public final class BannerSize {
    private final int widthDp;
    private final int heightDp;

    private BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp, 50);
    }

    public int widthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int heightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
