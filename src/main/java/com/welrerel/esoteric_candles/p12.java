/*
 * A page that passes the p12 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p12 extends LayoutActivity {

    public p12(){layoutId = R.layout.p12;}
}
