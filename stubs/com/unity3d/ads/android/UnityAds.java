// Plain stand-in for the Unity Ads entry point (an ad service is not rebuilt): it never has an ad
// to show, so every fetch ends with none ready.
package com.unity3d.ads.android;

import android.app.Activity;

public final class UnityAds {

    /** The listener that initialisation was given. */
    public static IUnityAdsListener listener;
    /** Whether an ad is showing now. */
    public static boolean showing;

    /** The stand-in has nothing to log, so the mode is not kept. */
    public static void setDebugMode(boolean debug) {
    }

    /** Initialises ads for the game id and fetches them. */
    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        adsListener.onFetchCompleted(false);
    }

    public static boolean isShowing() {
        return showing;
    }

    /** Hides the ad that is showing. */
    public static void hide() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    /** Shows an ad, telling the listener when it closes; false when there is none to show. */
    public static boolean show(IUnityAdsListener showListener) {
        return false;
    }
}
