/*
 * Holds an ad unit id, a BannerSize and an event listener for a banner, and sizes and places the
 * first child view. The getters and setters only store fields; nothing here loads an ad. onMeasure
 * takes its size from child 0 when it exists and is not GONE, and otherwise from the stored
 * BannerSize in pixels. onLayout then centers that same child inside the bounds it is given.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adsupport.AdLogger;
import adtypes.AdEventListener;
import adtypes.BannerSize;

/**
 * Container view that centers its single child. When there is no visible child,
 * it measures itself from the ad size.
 */
public final class BannerAdView extends ViewGroup {
    private static final String UNABLE_TO_RETRIEVE_AD_SIZE = "Unable to retrieve ad size.";

    private AdEventListener adListener;
    private BannerSize adSize;
    private String adUnitId;

    protected BannerAdView() {super(null);}

    public BannerAdView(Context context) {super(context);}

    public AdEventListener getAdListener() {
        return adListener;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }
    /**
     * Only child 0 is positioned; other children get no layout call here. Offsets use integer
     * division, so a 321 px wide parent and a 300 px child give a left edge of (321-300)/2 = 10,
     * leaving the spare pixel on the right. A child wider than the parent gets a negative offset
     * and overflows both sides equally.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // Don't do anything if the child is absent or gone.
        if (child == null || child.getVisibility() == GONE) {
            return;
        }

        final int width = r - l;
        final int height = b - t;

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        int childLeft = (width - childWidth) / 2;
        int childTop = (height - childHeight) / 2;

        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View childView = getChildAt(0);
        int width = 0;
        int height = 0;
        if (childView != null && childView.getVisibility() != GONE) {
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            width = childView.getMeasuredWidth();
            height = childView.getMeasuredHeight();
        } else {
            // With no usable child, the stored size gives the measurement; when it is null, width
            // and height stay 0 until the minimum checks below.
            BannerSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLogger.logException(UNABLE_TO_RETRIEVE_AD_SIZE, e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.widthInPixels(context);
                height = adSize.heightInPixels(context);
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
