/*
 * Tests how the menu drives the ad client. Initialization runs once, queues listeners while
 * another start is in progress, and moves to an executor when flags ask. Both ad requests carry
 * npa=1 unless consent is PERSONALIZADO, and the click count and a random gate decide when an
 * interstitial shows before a page. Evidence comes from the client's public fields, the Ads log
 * tag, and the intents and dialogs the shadows record.
 */
package com.welrerel.esoteric_candles;

import static com.welrerel.esoteric_candles.Ui.next;
import static com.welrerel.esoteric_candles.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adclient.AdClientManager;
import adsupport.AdExecutors;
import adsupport.AdFlags;
import interstitial.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class MainAdsTest {
    private final AdClientManager client = AdClientManager.getInstance();

    /**
     * The client is a process-wide singleton, so each test resets its state flags and queue. The
     * service is not reset, which lets a later start reuse it.
     */
    @Before
    public void freshAdClient() {
        client.initialized = false;
        client.initializing = false;
        client.listeners.clear();
    }

    private static main startMain() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    private static List<String> logged(String prefix) {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Both executors are single-threaded, so a task queued after the start runs only once the
     * start has finished; waiting for it waits for the initialization.
     */
    private static void drain(Executor executor) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        done.await();
    }

    @Test
    public void adClientStartsOnceAndQueuesWhileInitializing() {
        startMain();
        assertTrue(client.initialized);
        assertTrue(client.listeners.isEmpty());
        // The first start initializes inline and leaves the queue empty, since the service reports
        // back at once.
        assertEquals(1, logged("Initializing on calling thread").size());
        Object service = client.service;

        startMain();
        // A second start finds initialized set and neither rebinds nor initializes again.
        assertSame(service, client.service);
        assertEquals(1, logged("Initializing on calling thread").size());

        client.initialized = false;
        // Pretends a start is in progress: the new start must only queue its listener and keep the
        // existing service.
        client.initializing = true;
        startMain();
        assertEquals(1, client.listeners.size());
        assertSame(service, client.service);
    }

    @Test
    public void flagsMoveTheStartToTheBackgroundOrWorkerThread() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] modes = {"BACKGROUND", "WORKER"};
        Executor[] executors = {AdExecutors.BACKGROUND, AdExecutors.WORKER};
        for (int i = 0; i < 2; i++) {
            freshAdClient();
            app.getSharedPreferences(AdFlags.SETTINGS, Context.MODE_PRIVATE).edit().clear()
                    .putBoolean(AdFlags.ASYNC_INIT, true).putBoolean(modes[i], true).commit();
            startMain();
            drain(executors[i]);
            assertTrue(client.initialized);
        }
        // Across both passes exactly one start logs the bg-thread message, and none initializes
        // inline.
        assertEquals(1, logged("Initializing on bg thread").size());
        assertTrue(logged("Initializing on calling thread").isEmpty());
    }

    @Test
    public void bothAdRequestsCarryNpaUnlessConsentIsPersonalized() {
        for (String consent : new String[] {"NO_PERSONALIZADO", "PERSONALIZADO"}) {
            ShadowLog.clear();
            AppTest.storeConsent(consent);
            startMain();
            List<String> requests = logged("Ad request");
            // One banner request and one interstitial request are logged, each with its
            // RequestParams, whose Bundle text contains npa=1 when it is set.
            assertEquals(2, requests.size());
            for (String request : requests) {
                assertEquals(consent, request.contains("npa=1") ? "NO_PERSONALIZADO" : "PERSONALIZADO");
            }
        }
    }

    @Test
    public void seventhDirectOpenWithoutAnAdResetsTheCountAndLoadsOne() throws Exception {
        main menu = startMain();
        assertNotNull(menu.interstitialAd);
        // Dropping the loaded ad makes each tap open the page directly and add to the count.
        menu.interstitialAd = null;
        for (int i = 1; i <= 6; i++) {
            tap(menu, R.string.p01);
            next(menu);
        }
        assertEquals(6, menu.clickCount);
        tap(menu, R.string.p01);
        next(menu);
        // The seventh tap resets the count to 0 and starts a load. Idling the main looper delivers
        // the posted answer into interstitialAd.
        assertEquals(0, menu.clickCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(menu.interstitialAd);
    }

    /** Taps until the random gate lets the ad show: a tap that opens the page directly is counted. */
    private static void tapUntilTheAdShows(main menu) throws Exception {
        // A tap that leaves clickCount unchanged is taken as the one that showed the ad. Counted
        // taps have their intent consumed by next, and the loop gives up after 500 taps.
        for (int i = 0; i < 500; i++) {
            int before = menu.clickCount;
            tap(menu, R.string.p01);
            if (menu.clickCount == before) {
                return;
            }
            next(menu);
        }
        fail("the ad never passed the random gate");
    }

    @Test
    public void loadedAdShowsBeforeThePageWhichOpensOnlyOnceItIsClosed() throws Exception {
        main menu = startMain();
        menu.clickCount = 2;
        tapUntilTheAdShows(menu);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is up, no page has been started.
        assertNull(shadowOf(menu).getNextStartedActivity());

        ArrayList<View> close = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(close, "Cerrar", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Closing the dialog calls onDismissed. Idling runs anything that posts before the page
        // start and the cleared ad are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(p01.class.getName(), next(menu).getComponent().getClassName());
        assertNull(menu.interstitialAd);
    }

    @Test
    public void adThatFailsToShowStillOpensThePage() throws Exception {
        main menu = startMain();
        FullScreenAd ad = menu.interstitialAd;
        // Closing this first dialog leaves the ad used up, so the gated show below goes to
        // onShowFailed.
        ad.show(menu); // an ad shows once: the next show fails
        ShadowDialog.getLatestDialog().dismiss();
        menu.clickCount = 2;
        tapUntilTheAdShows(menu);
        assertEquals(p01.class.getName(), next(menu).getComponent().getClassName());
        assertNull(menu.interstitialAd);
        // The latest dialog is still the one dismissed above, so no new ad screen appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
