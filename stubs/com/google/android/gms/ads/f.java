// Plain stand-in for the Google Mobile Ads request builder (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class f {

    /** Builds the request. */
    public d a() {
        return new d();
    }
}
