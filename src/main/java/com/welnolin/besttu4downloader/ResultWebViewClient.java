/*
 * Shows the results web view whenever a page starts loading and hides it when the main page fails,
 * so a failed load leaves the view hidden until the next page starts.
 */
package com.welnolin.besttu4downloader;

import android.graphics.Bitmap;
import android.view.View;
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
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Because visibility is restored here, a view hidden by an earlier error comes back on the
        // next navigation, such as a reload.
        view.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing hides the view; an image or script failing does not.
        if (request.isForMainFrame()) {
            view.setVisibility(View.GONE);
        }
        super.onReceivedError(view, request, error);
    }
}
