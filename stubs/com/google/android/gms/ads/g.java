// Plain stand-in for the Google Mobile Ads banner sizes (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class g {

    /** The large size, a 300x250 rectangle. */
    public static final g c = new g(300, 250);
    /** The standard 320x50 banner. */
    public static final g g = new g(320, 50);

    public final int width;
    public final int height;

    private g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
