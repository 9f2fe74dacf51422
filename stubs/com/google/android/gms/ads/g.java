// Plain stand-in for the Google Mobile Ads banner sizes (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class g {

    /** The large size, a 300x250 rectangle. */
    public static final g c = new g();
    /** The standard 320x50 banner. */
    public static final g g = new g();

    private g() {
    }
}
