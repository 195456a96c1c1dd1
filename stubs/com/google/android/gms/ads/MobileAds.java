// Stand-in for Google Mobile Ads' MobileAds (not served by Maven Central): records initialisation.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setAppVolume(float volume) {
        // The stand-in's ads play no sound.
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
