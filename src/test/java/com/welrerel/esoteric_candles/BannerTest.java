/*
 * Checks banner layout. The menu's ad_main frame must hold a banner as wide as the screen and 50
 * dp tall, with its creative attached. BannerAdView must measure from its BannerSize when it has
 * no visible child, from the child otherwise, and center that child.
 */
package com.welrerel.esoteric_candles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.BannerAdView;
import adtypes.BannerSize;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Converts dp to pixels the same way BannerSize does, with Math.round.
     */
    private final float density = context.getResources().getDisplayMetrics().density;

    @Test
    public void mainShowsABannerOfTheScreenWidthInAdMain() {
        // The test relies on the creative posted by loadBanner having been attached by the end of
        // setup.
        main menu = Robolectric.buildActivity(main.class).setup().get();
        FrameLayout frame = menu.findViewById(R.id.ad_main);
        BannerAdView banner = (BannerAdView) frame.getChildAt(0);
        View creative = banner.getChildAt(0);
        assertTrue(creative.getBackground() instanceof ColorDrawable);
        assertEquals(menu.getResources().getDisplayMetrics().widthPixels, banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());
    }

    private static void measure(View view, int width, int height) {
        // A size of 0 means UNSPECIFIED and any other size means EXACTLY, so measure(view, 0, 0)
        // lets the banner choose its own size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width == 0 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, height == 0 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY));
    }

    @Test
    public void bannerViewMeasuresFromItsSizeWithoutAChildAndCentersItsChild() {
        BannerAdView banner = new BannerAdView(context);
        measure(banner, 0, 0);
        assertEquals(0, banner.getMeasuredWidth());
        assertEquals(0, banner.getMeasuredHeight());

        banner.setAdSize(BannerSize.forWidth(context, 300));
        View child = new View(context);
        // A GONE child is ignored, so the 300 by 50 dp BannerSize decides the size.
        child.setVisibility(View.GONE);
        banner.addView(child, new ViewGroup.LayoutParams(100, 20));
        measure(banner, 0, 0);
        assertEquals(Math.round(300 * density), banner.getMeasuredWidth());
        assertEquals(Math.round(50 * density), banner.getMeasuredHeight());

        child.setVisibility(View.VISIBLE);
        measure(banner, 0, 0);
        assertEquals(100, banner.getMeasuredWidth());
        // 121 - 100 leaves 21 spare pixels: the child's left is 10 and its right is 110. 31 - 20
        // leaves 11 spare pixels: its top is 5.
        measure(banner, 121, 31);
        banner.layout(0, 0, 121, 31);
        assertEquals(10, child.getLeft());
        assertEquals(5, child.getTop());
        assertEquals(110, child.getRight()); // the odd pixel goes right
    }
}
