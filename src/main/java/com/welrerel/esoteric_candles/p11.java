/*
 * A page that passes the p11 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p11 extends LayoutActivity {

    public p11(){layoutId = R.layout.p11;}
}
