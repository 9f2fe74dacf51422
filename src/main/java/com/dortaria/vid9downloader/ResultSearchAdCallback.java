/*
 * Stops the ads through AdsManager once the interstitial is done, shown or not, and keeps the
 * ResultSearchEditorListener it was given.
 */
package com.dortaria.vid9downloader;

import com.ads.core.AdCallback;
import com.a.a.AdsManager;

class ResultSearchAdCallback implements AdCallback {

    final ResultSearchEditorListener parent;

    ResultSearchAdCallback(ResultSearchEditorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
