/* Plain stand-in for the ad network's SDK, which is not rebuilt here: only what this app calls. */
package adsupport;

import adclient.ClientConfig;

/** Where the ad client may initialize; each is on when its flag is set. */
public enum InitModes {
    BACKGROUND, WORKER;

    public Boolean value() {
        return ClientConfig.INSTANCE.flags.read(name());
    }
}
