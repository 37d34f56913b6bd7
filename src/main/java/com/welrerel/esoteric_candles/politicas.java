/*
 * A page showing the politicas layout; its button reopens ConsentFormActivity so the stored ad
 * consent can be chosen again.
 */
package com.welrerel.esoteric_candles;

import android.content.Intent;
import android.view.View;

import pages.LayoutActivity;

public class politicas extends LayoutActivity {

    public politicas(){layoutId = R.layout.politicas;}

    public void CanvioConsentimentoPublicidad(View v)
    {
        startActivity(new Intent(this, ConsentFormActivity.class));
    }
}
