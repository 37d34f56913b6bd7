package com.welrerel.esoteric_candles;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/** What a user does in the tests: tap the view that shows a text, and wait for the next screen. */
final class Ui {

    static void tap(Activity activity, int text) {
        String word = activity.getString(text);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(word));
        found.get(0).performClick();
    }

    /** The activity that the given one starts next, waiting up to 5 s for timers. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent intent = null;
        for (int wait = 0; wait < 100 && intent == null; wait++) {
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull("no activity was started", intent);
        return intent;
    }
}
