/*
 * A page that passes the p02 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p02 extends LayoutActivity {

    public p02(){layoutId = R.layout.p02;}
}
