// Plain stand-in for the Google Mobile Ads request (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class d {

    d() {
    }
}
