package com.welrerel.esoteric_candles;

import initialization.InitListener;

/**
 * Empty callback class to use on sdk initialization.
 */
public final class EmptyCallback implements InitListener {
    /**
     * Init completion needs no app action; ads load independently in main.
     */
    @Override
    public final void onInitialized() {

    }
}
