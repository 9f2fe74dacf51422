/*
 * Turns a link address reported by the web view into a detail screen. A message carrying "url" is
 * checked by NetUtils.extractVideoUrl and opened, or the page reloads when nothing matches. A
 * message without "url" falls back to the page currently shown and reposts that address to the
 * same handler with a 100 ms delay, so the next pass takes the first branch.
 */
package com.welnolin.besttu4downloader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dortaria.vid9downloader.ResultActivity;
import com.welnolin.besttu4downloader.helpers.NetUtils;
import com.extractor.VideoExtractor;

class ResultMessageHandler implements Handler.Callback {
    final ResultActivity activity;

    ResultMessageHandler(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    public boolean handleMessage(Message message) {
        String url = (String) message.getData().get("url");
        String title = (String) message.getData().get("title");
        if (url == null) {
            // No link under the touch: fall back to the page that is shown
            title = this.activity.webView.getTitle();
            url = this.activity.webView.getUrl();
            // A dailymotion page with no readable video id is treated as if there were no page.
            if (url != null && url.contains("dailymotion")) {
                String videoId = VideoExtractor.extractVideoId(url);
                if (videoId == null || videoId.length() == 0) {
                    url = null;
                }
            }
            if (url == null) {
                // Neither a link nor a video page: nothing to open
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            Message obtainMessage = this.activity.handler.obtainMessage();
            obtainMessage.setData(bundle);
            this.activity.handler.sendMessageDelayed(obtainMessage, 100);
        } else {
            // A null result, an address the stored type does not accept, reloads the current page
            // instead of opening anything.
            url = NetUtils.extractVideoUrl(this.activity.getApplicationContext(), url);
            if (url != null) {
                this.activity.openDetail(url, title);
            } else {
                this.activity.webView.reload();
            }
        }
        return false;
    }
}
