package com.a.a;

/**
 * Hands Unity Ads' fetch result on to an AdLoadListener.
 */
class AdLoadListenerBridge implements com.unity3d.ads.android.a_2 {

    private final AdLoadListener listener;

    AdLoadListenerBridge(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(boolean ready) {
        listener.onAdsFetched(ready);
    }

    @Override
    public void a() {
    }
}
