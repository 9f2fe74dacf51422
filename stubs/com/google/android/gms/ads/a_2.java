// Plain stand-in for the Google Mobile Ads listener (an ad service is not rebuilt).
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void b() {
    }

    /** The ad was opened. */
    public void c() {
    }

    /** The user left the application through the ad. */
    public void d() {
    }
}
