// Plain stand-in for the Google Mobile Ads request and its builder (an ad service is not rebuilt).
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
