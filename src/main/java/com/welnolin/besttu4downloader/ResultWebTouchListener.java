/*
 * Tells a tap on the results web view from a scroll through fields shared with the activity: a
 * press sets hasPendingLoad and stamps lastActionTime, a move clears the flag, and a release that
 * still counts as a tap asks for the touched link, whose reply reaches the activity's handler.
 */
package com.welnolin.besttu4downloader;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dortaria.vid9downloader.ResultActivity;

class ResultWebTouchListener implements View.OnTouchListener {
    final ResultActivity activity;

    ResultWebTouchListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.hasPendingLoad = true;
                this.activity.lastActionTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // On a tap, ask the web view for the address of the touched link
                if ((this.activity.hasPendingLoad || System.currentTimeMillis() - this.activity.lastActionTime < this.activity.searchDelayMs) && hitTestResult != null) {
                    Message obtainMessage = this.activity.handler.obtainMessage();
                    this.activity.webView.requestFocusNodeHref(obtainMessage);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.activity.hasPendingLoad = false;
                break;
        }
        // Returning false lets the web view still scroll and follow clicks.
        return false;
    }
}
