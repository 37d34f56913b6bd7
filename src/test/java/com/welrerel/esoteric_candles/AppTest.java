/*
 * Robolectric tests that drive the screens as a user would. The splash routes to the consent form
 * or to main depending on the stored consent, each consent button stores its choice and returns to
 * main, each menu entry opens its page, and the policy page reopens the consent form. Consent
 * lives in the default SharedPreferences under CONSENTIMIENTO, which storeConsent and
 * storedConsent write and read. Navigation is checked through the intents that the shadows record.
 */
package com.welrerel.esoteric_candles;

import static com.welrerel.esoteric_candles.Ui.next;
import static com.welrerel.esoteric_candles.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * commit writes synchronously, so the value is stored before the activity built next reads it;
     * MainAdsTest also calls this.
     */
    static void storeConsent(String consent) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CONSENTIMIENTO", consent).commit();
    }

    private static String storedConsent() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("CONSENTIMIENTO", null);
    }

    /**
     * The intent's target is checked by name before that activity is built from it, so a wrong
     * screen fails on a clear message rather than on a cast.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The splash's timer thread starts the next screen just before it finishes the splash. */
    private static boolean finishes(Activity activity) throws InterruptedException {
        // Polls at most 100 times at 10 ms, about one second, because the finish happens on the
        // splash's timer thread after the start the test has already seen.
        for (int wait = 0; wait < 100 && !activity.isFinishing(); wait++) Thread.sleep(10);
        return activity.isFinishing();
    }

    @Test
    public void splashOpensConsentFormUntilAChoiceIsStoredThenMain() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Checked right after setup: nothing has started yet, and next then waits for the timer.
        assertNull(shadowOf(splash).getNextStartedActivity()); // the splash stays for 2 s
        assertEquals(ConsentFormActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(finishes(splash));

        // With a choice stored, the splash goes to main instead of the form.
        storeConsent("NO_PERSONALIZADO");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(main.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(finishes(splash));

        // left before the 2 s: nothing opens afterwards
        ActivityController<SplashScreenActivity> left = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Back and the rest of the lifecycle run before the timer fires. The 2.5 s sleep outlasts
        // the 2 s timer, so any start it made would already be recorded.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Thread.sleep(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void consentChoiceIsStoredAndOpensMain() throws Exception {
        // Parallel arrays: tapping buttons[i] must store stored[i].
        int[] buttons = {R.string.aceptar, R.string.no_personalizado};
        String[] stored = {"PERSONALIZADO", "NO_PERSONALIZADO"};
        for (int i = 0; i < 2; i++) {
            ConsentFormActivity form = Robolectric.buildActivity(ConsentFormActivity.class).setup().get();
            TextView links = form.findViewById(R.id.linkpoliticas);
            assertTrue(links.getMovementMethod() instanceof LinkMovementMethod);
            // The policy text must be clickable through LinkMovementMethod and hold exactly one
            // URLSpan.
            assertEquals(1, ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class).length);

            tap(form, buttons[i]);
            assertEquals(stored[i], storedConsent());
            Intent intent = next(form);
            // Masking checks only CLEAR_TOP, so other flags on the intent don't matter.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            open(intent, main.class);
            assertTrue(form.isFinishing());
        }
    }

    @Test
    public void eachMenuButtonOpensItsPageShowingItsLayout() throws Exception {
        main menu = Robolectric.buildActivity(main.class).setup().get();
        Class<?>[] pages = {p01.class, p02.class, p03.class, p04.class, p05.class, p06.class,
                p07.class, p08.class, p09.class, p10.class, p11.class, p12.class};
        int[] words = {R.string.p01, R.string.p02, R.string.p03, R.string.p04, R.string.p05, R.string.p06,
                R.string.p07, R.string.p08, R.string.p09, R.string.p10, R.string.p11, R.string.p12};
        for (int i = 0; i < pages.length; i++) {
            menu.interstitialAd = null; // no ad is loaded, so each tap opens its page directly
            tap(menu, words[i]);
            Activity page = open(next(menu), pages[i].asSubclass(Activity.class));
            // The page's first content child must be a TextView showing the same string as the
            // menu button that opened it.
            TextView shown = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(page.getString(words[i]), shown.getText().toString());
        }
    }

    @Test
    public void policyPageIsNeverGatedAndItsButtonChangesTheConsent() throws Exception {
        storeConsent("PERSONALIZADO");
        main menu = Robolectric.buildActivity(main.class).setup().get();
        // A nonzero count that is still 5 after the policy tap shows that this entry leaves the
        // click count alone.
        menu.clickCount = 5;
        tap(menu, R.string.politicas);
        politicas policy = open(next(menu), politicas.class);
        assertEquals(5, menu.clickCount);

        tap(policy, R.string.cambiar_consentimiento);
        ConsentFormActivity form = open(next(policy), ConsentFormActivity.class);
        tap(form, R.string.no_personalizado);
        assertEquals("NO_PERSONALIZADO", storedConsent());
        open(next(form), main.class);
    }

    @Test
    public void backOnMainFinishesIt() {
        main menu = Robolectric.buildActivity(main.class).setup().get();
        // Down, then up, as a real back press sends them.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }
}
