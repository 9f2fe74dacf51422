package com.welnolin.besttu4downloader;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortaria.vid9downloader.ResultActivity;

class ResultWebViewClient extends WebViewClient {
    final ResultActivity activity;

    ResultWebViewClient(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        view.setVisibility(8);
        super.onReceivedError(view, request, error);
    }
}
