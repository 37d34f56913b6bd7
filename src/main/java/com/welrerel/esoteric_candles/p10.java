/*
 * A page that passes the p10 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p10 extends LayoutActivity {

    public p10(){layoutId = R.layout.p10;}

}
