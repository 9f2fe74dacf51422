package com.a.a.b;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards onAdFailedToLoad and onAdLeftApplication to onAdFailed, and onAdLoaded to onAdLoaded.
 * With a null callback, every event is dropped.
 */
public final class AdListenerAdapter extends AdListener {

    private AdCallback callback;

    public AdListenerAdapter(AdCallback adCallback){
        callback = adCallback;
    }

    @Override
    public void onAdClosed() {
        // Ignore.
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if(callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        if(callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        // Ignore.
    }

    @Override
    public void onAdLeftApplication() {
        if(callback != null) {
            callback.onAdFailed();
        }
    }
}
