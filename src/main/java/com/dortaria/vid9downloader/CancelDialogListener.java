package com.dortaria.vid9downloader;

import com.ads.core.AdCallback;
import com.a.a.AdsManager;

class CancelDialogListener implements AdCallback {

    final DetailActivity activity;

    CancelDialogListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
