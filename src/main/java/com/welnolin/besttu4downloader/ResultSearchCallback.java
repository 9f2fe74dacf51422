/*
 * Ad callback given to the results screen's ad manager when a search is submitted; when the ad
 * completes it calls AdsManager.stopAds.
 */
package com.welnolin.besttu4downloader;

import com.ads.core.AdCallback;
import com.a.a.AdsManager;

class ResultSearchCallback implements AdCallback {
    final ResultSearchEditorListener listener;

    ResultSearchCallback(ResultSearchEditorListener resultSearchEditorListener) {
        this.listener = resultSearchEditorListener;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
