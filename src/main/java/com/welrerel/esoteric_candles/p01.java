/*
 * A page that passes the p01 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p01 extends LayoutActivity {

    public p01(){layoutId = R.layout.p01;}

}
