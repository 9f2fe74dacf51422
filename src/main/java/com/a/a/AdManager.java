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
        boolean shown = com.unity3d.ads.android.b_2.a(new com.unity3d.ads.android.a_2() {
            @Override
            public void a(boolean ready) {
            }

            @Override
            public void a() {
                callback.onComplete();
            }
        });
        if (!shown) {
            callback.onComplete();
        }
    }
}
