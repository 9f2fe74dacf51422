package com.a.a;

/**
 * The shared listener that AdsManager keeps; it ignores every event.
 */
class UnityAdsListener implements com.unity3d.ads.android.a_2 {

    @Override
    public void a(boolean ready) {
    }

    @Override
    public void a() {
    }
}
