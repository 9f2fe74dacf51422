package com.a.a.b;

import com.google.android.gms.ads.a_2;

/**
 * Forwards a(int) and d() to onAdFailed and b() to onAdLoaded. With a null callback, every event
 * is dropped.
 */
public final class AdListenerAdapter extends a_2 {

    private AdCallback callback;

    public AdListenerAdapter(AdCallback adCallback){
        callback = adCallback;
    }

    @Override
    public void a() {
        // Ignore.
    }

    @Override
    public void a(int i) {
        if(callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public void b() {
        if(callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void c() {
        // Ignore.
    }

    @Override
    public void d() {
        if(callback != null) {
            callback.onAdFailed();
        }
    }
}
