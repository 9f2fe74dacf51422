// Plain stand-in for the Google Mobile Ads listener (an ad service is not rebuilt).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /** The user left the application through the ad. */
    public void onAdLeftApplication() {
    }
}
