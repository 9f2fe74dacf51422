package com.a.a;

/**
 * The shared listener that AdsManager keeps; it ignores every event.
 */
class UnityAdsListener implements com.unity3d.ads.android.IUnityAdsListener {

    @Override
    public void onFetchCompleted(boolean ready) {
    }

    @Override
    public void onHide() {
    }
}
