/*
 * Handles the link lookups posted to ResultActivity's handler. A message carrying a url is passed
 * through NetworkUtils.extractVideoUrl and opened in the detail screen, or the page reloads if no
 * usable link comes back. A message without one falls back to the web view's current page and
 * re-posts that page to the same handler.
 */
package com.dortaria.vid9downloader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dortaria.vid9downloader.a.NetworkUtils;
import com.extractor.VideoExtractor;

class ResultHandlerCallback implements Handler.Callback {

    final ResultActivity activity;

    ResultHandlerCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String url = (String)msg.getData().get("url");
        String title = (String)msg.getData().get("title");
        if (url == null) {
            // No link under the touch point: fall back to the page itself
            String pageTitle = this.activity.webView.getTitle();
            String pageUrl = this.activity.webView.getUrl();
            if (pageUrl != null && pageUrl.contains("dailymotion")) {
                String videoId = VideoExtractor.extractVideoId(pageUrl);
                // A Dailymotion page whose URL yields no video id is treated as having nothing to
                // open.
                if (videoId == null || videoId.length() == 0) {
                    pageUrl = null;
                }
            }
            if (pageUrl == null) {
                // Neither a link nor a video page: nothing to open
                return false;
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", pageUrl);
            bundle.putString("title", pageTitle);
            Message message = this.activity.handler.obtainMessage();
            message.setData(bundle);
            // The re-posted message carries a url, so on its second pass it takes the else branch
            // rather than looping again.
            this.activity.handler.sendMessageDelayed(message, 100L);
        } else {
            url = NetworkUtils.extractVideoUrl(this.activity.getApplicationContext(), url);
            if (url != null) {
                this.activity.openDetail(url, title);
            } else {
                this.activity.webView.reload();
            }
        }

        return false;
    }
}
