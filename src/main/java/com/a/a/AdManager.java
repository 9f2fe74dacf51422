package com.a.a;

import android.app.Activity;

import com.ads.core.AdCallback;

/**
 * Shows an interstitial through Unity Ads. The callback runs once the ad is closed, or at once
 * when there is no ad to show.
 */
public class AdManager {

    public AdManager(Activity activity) {
    }

    public void show(final AdCallback callback) {
        boolean shown = com.unity3d.ads.android.UnityAds.show(new com.unity3d.ads.android.IUnityAdsListener() {
            @Override
            public void onFetchCompleted(boolean ready) {
            }

            @Override
            public void onHide() {
                callback.onComplete();
            }
        });
        if (!shown) {
            callback.onComplete();
        }
    }
}
