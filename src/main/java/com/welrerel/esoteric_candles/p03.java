/*
 * A page that passes the p03 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p03 extends LayoutActivity {

    public p03(){layoutId = R.layout.p03;}
}
