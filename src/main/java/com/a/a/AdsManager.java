package com.a.a;

import android.app.Activity;

public class AdsManager {

    /**
     * One shared listener instance, created when the class loads.
     */
    public static com.unity3d.ads.android.IUnityAdsListener adListener = new UnityAdsListener();

    /**
     * Any exception from the stop call is swallowed, so callers never see a failure here.
     */
    public static void stopAds() {
        try {
            if (com.unity3d.ads.android.UnityAds.isShowing()) {
                com.unity3d.ads.android.UnityAds.hide();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Initialisation runs only when a listener is given; with null, only the setDebugMode(true)
     * call below happens.
     */
    public static void initAds(Activity activity, final AdLoadListener adLoadListener) {
        com.unity3d.ads.android.UnityAds.setDebugMode(true);
        if (adLoadListener != null) {
            com.unity3d.ads.android.UnityAds.init(activity, "YOUR_UNITY_GAME_ID", new AdLoadListenerBridge(adLoadListener));
        }
    }
}
