// Plain stand-in for the Unity Ads entry point (an ad service is not rebuilt): it never has an ad
// to show, so every fetch ends with none ready.
package com.unity3d.ads.android;

import android.app.Activity;

public final class b_2 {

    /** The listener that initialisation was given. */
    public static a_2 listener;
    /** Whether an ad is showing now. */
    public static boolean showing;

    /** Debug mode: the stand-in has nothing to log, so it is not kept. */
    public static void a(boolean debug) {
    }

    /** Initialises ads for the game id and fetches them. */
    public static void a(Activity activity, String gameId, a_2 adsListener) {
        listener = adsListener;
        adsListener.a(false);
    }

    public static boolean b() {
        return showing;
    }

    /** Hides the ad that is showing. */
    public static void a() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.a();
            }
        }
    }

    /** Shows an ad, telling the listener when it closes; false when there is none to show. */
    public static boolean a(a_2 showListener) {
        return false;
    }
}
