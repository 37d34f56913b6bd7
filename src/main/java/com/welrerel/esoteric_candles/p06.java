/*
 * A page that passes the p06 layout to LayoutActivity through layoutId.
 */
package com.welrerel.esoteric_candles;

import pages.LayoutActivity;

public class p06 extends LayoutActivity {

    public p06(){layoutId = R.layout.p06;}
}
