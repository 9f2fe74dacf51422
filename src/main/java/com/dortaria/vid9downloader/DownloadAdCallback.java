/*
 * Stops the ads through AdsManager once the interstitial is done, shown or not, and keeps the
 * DetailActivity it was given.
 */
package com.dortaria.vid9downloader;

import com.ads.core.AdCallback;
import com.a.a.AdsManager;

class DownloadAdCallback implements AdCallback {

    final DetailActivity activity;

    DownloadAdCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
