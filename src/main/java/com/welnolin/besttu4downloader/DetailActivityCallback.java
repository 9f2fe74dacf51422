package com.welnolin.besttu4downloader;

import com.ads.core.AdsCallback;
import com.a.a.AdsManager;

class DetailActivityCallback implements AdsCallback {
    final DetailActivity activity;

    DetailActivityCallback(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
