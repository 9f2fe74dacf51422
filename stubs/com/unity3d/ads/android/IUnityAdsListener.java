// Plain stand-in for the Unity Ads listener type (an ad service is not rebuilt).
package com.unity3d.ads.android;

public interface IUnityAdsListener {

    /** Fetching ads finished: whether one is ready to show. */
    void onFetchCompleted(boolean ready);

    /** The ad that was showing was closed. */
    void onHide();
}
