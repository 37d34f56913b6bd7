/*
 * A page that passes the p07 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p07 extends LayoutActivity {

    public p07(){layoutId = R.layout.p07;}
}
