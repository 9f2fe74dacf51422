package com.a.a.b;

/**
 * Told whether a banner ad loaded.
 */
public interface AdCallback {

    void onAdLoaded();

    void onAdFailed();
}
