// Plain stand-in for the Unity Ads listener type (an ad service is not rebuilt).
package com.unity3d.ads.android;

public interface a_2 {

    /** Fetching ads finished: whether one is ready to show. */
    void a(boolean ready);

    /** The ad that was showing was closed. */
    void a();
}
