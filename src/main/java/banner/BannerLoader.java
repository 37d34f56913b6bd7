/*
 * Builds a banner view inside the given frame and asks the shared ad client for its creative,
 * which is added as the banner's child once it arrives. The consent string decides whether the
 * request carries the non-personalized extra.
 */
package banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import ads.BannerAdView;
import adclient.AdClientManager;
import adtypes.BannerSize;
import adtypes.RequestParams;
import callbacks.AdCallback;

/**
 * Puts a banner into a frame and requests its ad.
 */
public final class BannerLoader {

    /**
     * Every consent except "PERSONALIZADO" sends the extra npa=1, as in main.loadInterstitialAd.
     */
    public static void load(Context context, FrameLayout frame, String consent, BannerSize adSize) {
        // The banner is added to the frame before any ad answers, so the frame holds an empty
        // banner until onLoaded runs.
        BannerAdView adView = new BannerAdView(context);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(adSize);
        frame.addView(adView);

        RequestParams.Builder builder = new RequestParams.Builder();
        // Any consent other than that exact string, including null, gets npa=1. Calling equals on
        // the literal keeps a null consent from throwing.
        if (!"PERSONALIZADO".equals(consent)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addExtras(extras);
        }
        AdClientManager.getInstance().loadBanner(context, adView.getAdUnitId(), adView.getAdSize(),
                new RequestParams(builder), new AdCallback() {
                    @Override
                    public void onLoaded(Object creative) {
                        adView.addView((View) creative);
                    }
                });
    }
}
