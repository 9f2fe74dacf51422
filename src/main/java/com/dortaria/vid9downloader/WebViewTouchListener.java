/*
 * Detects taps on the result web view. Touch down marks a possible tap and records the time, and
 * any move clears the mark. On lift, a tap asks the web view for the touched link with
 * requestFocusNodeHref, whose answer arrives at the activity's handler.
 */
package com.dortaria.vid9downloader;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewTouchListener implements View.OnTouchListener {

    final ResultActivity activity;

    WebViewTouchListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WebView webView = (WebView)view;
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.hasPendingLoad = true;
                this.activity.lastActionTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                this.activity.hasPendingLoad = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without movement, or a short one, asks the web view for the touched link
                if ((this.activity.hasPendingLoad || System.currentTimeMillis() - this.activity.lastActionTime < this.activity.searchDelayMs) && hitTestResult != null) {
                    Message message = this.activity.handler.obtainMessage();
                    this.activity.webView.requestFocusNodeHref(message);
                }

                default:
                    break;
        }

        // Returning false lets the web view handle the touch as usual, so scrolling and link
        // clicks keep working.
        return false;
    }

}
