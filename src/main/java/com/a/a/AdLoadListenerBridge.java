package com.a.a;

/**
 * Hands Unity Ads' fetch result on to an AdLoadListener.
 */
class AdLoadListenerBridge implements com.unity3d.ads.android.IUnityAdsListener {

    private final AdLoadListener listener;

    AdLoadListenerBridge(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetchCompleted(boolean ready) {
        listener.onAdsFetched(ready);
    }

    @Override
    public void onHide() {
    }
}
