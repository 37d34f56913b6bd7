/*
 * A page that passes the p05 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p05 extends LayoutActivity {

    public p05(){layoutId = R.layout.p05;}
}
