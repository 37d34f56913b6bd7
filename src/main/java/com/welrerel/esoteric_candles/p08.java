/*
 * A page that passes the p08 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p08 extends LayoutActivity {

    public p08(){layoutId = R.layout.p08;}
}
