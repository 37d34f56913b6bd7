/*
 * A page that passes the p09 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p09 extends LayoutActivity {

    public p09(){layoutId = R.layout.p09;}
}
