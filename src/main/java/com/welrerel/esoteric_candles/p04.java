/*
 * A page that passes the p04 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p04 extends LayoutActivity {

    public p04(){layoutId = R.layout.p04;}
}
