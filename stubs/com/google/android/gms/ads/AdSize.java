// Plain stand-in for the Google Mobile Ads banner sizes (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class AdSize {

    /** A 300x250 rectangle. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
