package com.welrerel.esoteric_candles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Inicio de la aplicacion: abre el menu principal o el formulario de consentimiento.
 */

public class SplashScreenActivity extends Activity {
    private Timer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splashscreen);

            // Iniciar un timerTask para que pasen 2 segundos y carge el menu principal o el consentimiento.
            TimerTask nuevaTarea = new TimerTask() {
                // Runs on the Timer's own thread, not the UI thread, about 2000 ms after onCreate.
                // It runs once, unless the splash screen is destroyed first.
                public void run() {
                    String consentimiento;
                    SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this);
                    // A missing key yields "desconocido". Any value other than the two known
                    // strings sends the user to the consent form.
                    consentimiento= prefs.getString("CONSENTIMIENTO", "desconocido");
                    if( consentimiento != null && ("PERSONALIZADO".equals(consentimiento) || "NO_PERSONALIZADO".equals(consentimiento)))
                    {
                        Intent actividadprincipal = new Intent()
                        .setClass(SplashScreenActivity.this, main.class);
                        // Iniciar la actividad principal
                        startActivity(actividadprincipal);
                        // Destruye la actividad de apertura
                        finish();
                    }
                    else
                    {
                        Intent consentimientoPublicidad = new Intent()
                            .setClass(SplashScreenActivity.this, ConsentFormActivity.class);
                        // Iniciar el formulario de consentimiento
                        startActivity(consentimientoPublicidad);
                        // Destruye la actividad de apertura
                        finish();
                    }
                }
            };

            // Activacion del TimerTask a los 2 segundos
            timer = new Timer();
            timer.schedule(nuevaTarea, 2000);


    }

    @Override
    protected void onDestroy() {
        // Cancelar el timerTask si se sale antes de los 2 segundos
        timer.cancel();
        super.onDestroy();
    }
}
