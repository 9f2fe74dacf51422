package com.ads.core;

/**
 * Told when an interstitial ad is done, whether it was shown or not.
 */
public interface AdCallback {

    void onComplete();
}
