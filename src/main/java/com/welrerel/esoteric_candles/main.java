/*
 * Main menu of the app. It reads the stored ad consent, starts the ad client unless it is already
 * starting or started, and loads a banner sized to the screen width and an interstitial. Taps on
 * twelve buttons then open the p01 to p12 pages. Three fields carry state between calls: consent,
 * refreshed on each interstitial load; interstitialAd, set by the load callbacks and cleared once
 * an ad closes or fails; and clickCount, which gates both when an interstitial may appear and when
 * a new one is requested.
 */
package com.welrerel.esoteric_candles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import adclient.AdClientManager;
import adclient.BackgroundInitTask;
import adclient.ClientConfig;
import adclient.InitStatusCallback;
import adclient.WorkerInitTask;

import adsupport.AdExecutors;
import adsupport.AdFlags;
import adsupport.AdLogger;
import adsupport.AdapterProvider;
import adsupport.InitModes;

import adtypes.BannerSize;
import adtypes.LoadError;
import adtypes.RequestParams;

import banner.BannerLoader;

import callbacks.AdCallback;

import initialization.InitListener;

import interstitial.FullScreenAd;

import java.util.Objects;
import java.util.Random;

public class main extends Activity {

    /**
     * Null while no interstitial is ready; every button checks it before calling show.
     */
    public FullScreenAd interstitialAd;
    public String consent = null;
    /**
     * Page opens counted since the last reset; incrementClickCount explains how it wraps.
     */
    public int clickCount=0;
    /**
     * Re-reads consent on every call, so a choice changed on the consent screen applies to the
     * next request. Any value except PERSONALIZADO, including the default desconocido when nothing
     * is stored, sends the npa=1 extra. The result arrives later through the callback, so
     * interstitialAd keeps its old value until then.
     */
    public final void loadInterstitialAd() {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        consent= prefs.getString("CONSENTIMIENTO", "desconocido");
        RequestParams adRequest = null;
        boolean consentimientoOk=(consent!= null && "PERSONALIZADO".equals(consent));
        if(consentimientoOk)
            adRequest = new RequestParams(new RequestParams.Builder());
        else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.addExtras(extras);
            adRequest = new RequestParams(builder);
        }

        // onLoaded stores the ad for the buttons to show; onLoadFailed clears the field so that
        // incrementClickCount can later request a new one.
        FullScreenAd.load(main.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdCallback() {
            @Override
            public void onLoaded(Object ad) {
                Log.i("ValorInter","onAdLoaded");
                main.this.interstitialAd = (FullScreenAd) ad;
            }

            @Override
            public void onLoadFailed(LoadError loadAdError) {
                Log.d("ValorInter",loadAdError.toString());
                interstitialAd = null;
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle(R.string.app_name);
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        consent= prefs.getString("CONSENTIMIENTO", "desconocido");

        // EmptyCallback does nothing on completion; it only gives the client a listener to report
        // to.
        final InitListener listener = new EmptyCallback();

        AdClientManager adClient =  AdClientManager.getInstance();
        // All three branches are decided under adClient.lock, so a caller arriving while
        // initialization is underway only queues its listener instead of starting again, and an
        // already initialized client just reports its status.
        synchronized (adClient.lock) {
            if (adClient.initializing) {
                AdClientManager.getInstance().listeners.add(listener);
            } else if (adClient.initialized) {
                adClient.reportStatus();
            } else {
                // Set before the lock is released, so callers that take the lock afterwards queue
                // their listener.
                adClient.initializing = true;
                AdClientManager.getInstance().listeners.add(listener);
                try
                {
                    adClient.bindService(this);
                    adClient.service.setStatusCallback(new InitStatusCallback(adClient));
                    adClient.service.setAdapterProvider(new AdapterProvider());
                    Objects.requireNonNull(adClient.settings);
                } catch (RemoteException e) {
                    AdLogger.logFailure("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.initialize(this);
                // The background or worker executor is used only when its mode is on and the
                // ASYNC_INIT flag is set; otherwise initialization runs on this thread.
                if (InitModes.BACKGROUND.value() && ClientConfig.INSTANCE.flags.read(AdFlags.ASYNC_INIT)) {
                   AdLogger.logMessage("Initializing on bg thread");
                   AdExecutors.BACKGROUND.execute(new BackgroundInitTask(adClient, this, listener));
                } else if (InitModes.WORKER.value() && ClientConfig.INSTANCE.flags.read(AdFlags.ASYNC_INIT)) {
                   AdExecutors.WORKER.execute(new WorkerInitTask(adClient, this, listener));
                } else {
                   AdLogger.logMessage("Initializing on calling thread");
                   adClient.initializeNow(this, listener);
                }
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.7, stored as 392.
        int widthDp = (int)(widthPixels / density);

        BannerSize adSize = BannerSize.forWidth(this, widthDp);
        FrameLayout mLayout = findViewById(R.id.ad_main);
        BannerLoader.load(this.getApplicationContext(),mLayout,consent,adSize);

             loadInterstitialAd();

    }

    // Start the other activity once the loaded interstitial is over
    public final void startAfterInterstitial(Intent intent) {
        // Requires interstitialAd to be non-null. Each button sets this callback before calling
        // show, and both dismissal and a failed show clear the field and start the page, so the
        // tap leads to the page either way.
        interstitialAd.setCallback(new AdCallback() {
                @Override
                public void onDismissed() {
                        main.this.interstitialAd = null;
                        startActivity(intent);
                }

                @Override
                public void onShowFailed() {
                    main.this.interstitialAd = null;
                    startActivity(intent);
                }
            });
        }

    /**
     * nextInt(10) yields 0 to 9, so trandom > 1 fails only for 0 or 1, two cases in ten. Only
     * then, and only if an ad is loaded and clickCount is at least 2, is the interstitial shown;
     * every other tap counts a click and opens the page at once. A tap that shows the ad leaves
     * clickCount unchanged.
     */
    public void bt10(View v) {

    Random rn = new Random();
    int trandom = rn.nextInt(10);
    final Intent pageIntent = new Intent(this, p10.class);
    if (trandom > 1 || !(this.interstitialAd != null && clickCount>=2)) {
        incrementClickCount();
        startActivity(pageIntent);
    } else {
        startAfterInterstitial(pageIntent);
        this.interstitialAd.show(this);
    }
}

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Same rule as bt10, opening p01.
     */
    public void bt1(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p01.class);
        if (trandom > 1 || !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }

    /**
     * Same rule as bt10, opening p03.
     */
    public void bt3(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p03.class);
        if (trandom > 1 || !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }

    /**
     * Same rule as bt10, opening p02.
     */
    public void bt2(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p02.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }
    /**
     * Same rule as bt10, opening p04.
     */
    public void bt4(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p04.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }
    /**
     * Same rule as bt10, opening p05.
     */
    public void bt5(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p05.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }


    /**
     * Same rule as bt10, opening p06.
     */
    public void bt6(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p06.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }
    /**
     * Same rule as bt10, opening p07.
     */
    public void bt7(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p07.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }
    /**
     * Same rule as bt10, opening p08.
     */
    public void bt8(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p08.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }
    /**
     * Same rule as bt10, opening p09.
     */
    public void bt9(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p09.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }

    /**
     * Same rule as bt10, opening p11.
     */
    public void bt11(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p11.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }

    /**
     * Same rule as bt10, opening p12.
     */
    public void bt12(View v) {

        Random rn = new Random();
        int trandom = rn.nextInt(10);
        final Intent pageIntent = new Intent(this, p12.class);
        if (trandom > 1|| !(this.interstitialAd != null && clickCount>=2)) {
            incrementClickCount();
            startActivity(pageIntent);
        } else {
            startAfterInterstitial(pageIntent);
            this.interstitialAd.show(this);
        }
    }



    /**
     * Counts direct page opens and requests a fresh interstitial once the count reaches 6 with
     * none loaded. Example: after an ad was shown at count 3, taps raise it to 4, 5 and 6; the
     * next tap finds 6 and no ad, resets to 0 without counting itself and calls
     * loadInterstitialAd. Two more taps bring it back to 2, the minimum the buttons need before an
     * ad may show. While an ad stays loaded, the count just keeps rising.
     */
    public final void incrementClickCount()
    {
        if(interstitialAd==null && clickCount>=6) {
            clickCount=0;
            loadInterstitialAd();
        }
        else
            Log.d("valorControl",String.valueOf(++clickCount));
    }

    public void btpoliticas(View v) {
        final Intent pageIntent = new Intent(this, politicas.class);
        startActivity(pageIntent);
    }
}
