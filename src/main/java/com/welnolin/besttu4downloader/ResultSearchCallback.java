package com.welnolin.besttu4downloader;

import com.ads.core.AdsCallback;
import com.a.a.AdsManager;

class ResultSearchCallback implements AdsCallback {
    final ResultSearchEditorListener listener;

    ResultSearchCallback(ResultSearchEditorListener resultSearchEditorListener) {
        this.listener = resultSearchEditorListener;
    }

    @Override
    public void onComplete() {
        AdsManager.stopAds();
    }
}
