package com.dortaria.vid9downloader;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ResultWebViewClient extends WebViewClient {

    final ResultActivity activity;

    ResultWebViewClient(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        view.setVisibility(View.GONE);
        super.onReceivedError(view, request, error);
    }
}
