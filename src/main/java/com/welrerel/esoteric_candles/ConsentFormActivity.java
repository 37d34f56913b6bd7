/*
 * Shows a portrait consent screen without a title bar and records the user's ad choice. Each of
 * the two buttons stores PERSONALIZADO or NO_PERSONALIZADO under the CONSENTIMIENTO key in the
 * default shared preferences, then opens main and closes this screen.
 */
package com.welrerel.esoteric_candles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ConsentFormActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_consentform);
        TextView links= findViewById(R.id.linkpoliticas);
        // Makes the links inside the policy text respond to taps.
        links.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void Aceptar(View v)
    {

        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CONSENTIMIENTO", "PERSONALIZADO");
        // commit writes synchronously, so the choice is stored before main starts and reads it.
        editor.commit();
        Intent i = new Intent(this, main.class);
        // If main is already in the task, the activities above it are cleared instead of stacking
        // another copy on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public void noPersonalizado(View v) {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CONSENTIMIENTO", "NO_PERSONALIZADO");
        editor.commit();
        Intent i = new Intent(this, main.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
