/*
 * Fetches update info off the main thread and hands it to the splash activity. doInBackground and
 * onPostExecute only forward to the typed helpers, casting as needed, because the task is declared
 * with raw types.
 */
package com.dortaria.vid9downloader;

import android.os.AsyncTask;

import com.dortaria.vid9downloader.a.NetworkUtils;
import com.dortaria.vid9downloader.a.UpdateInfo;

class SplashUpdateTask extends AsyncTask {

    final SplashActivity activity;

    SplashUpdateTask(SplashActivity activity) {
        this.activity = activity;
    }

    protected UpdateInfo fetchInBackground(Object... params) {
        return NetworkUtils.fetchUpdateInfo(this.activity.getApplicationContext());
    }

    protected void handleResult(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);
        // Skips a null result, which means the fetch or parse failed, and also skips an activity
        // that was destroyed while the request ran.
        if (!this.activity.isDestroyed() && updateInfo != null) {
            this.activity.handleUpdateInfo(updateInfo);
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.fetchInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.handleResult((UpdateInfo)result);
    }
}
