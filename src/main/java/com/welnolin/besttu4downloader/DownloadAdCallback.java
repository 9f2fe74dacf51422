/*
 * Stops the ads through AdsManager once the interstitial is done, shown or not, and holds the
 * vid9downloader DetailActivity it was given.
 */
package com.welnolin.besttu4downloader;

import com.dortaria.vid9downloader.DetailActivity;
import com.ads.core.AdCallback;
import com.a.a.AdsManager;

class DownloadAdCallback implements AdCallback {
    final DetailActivity activity;

    DownloadAdCallback(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
