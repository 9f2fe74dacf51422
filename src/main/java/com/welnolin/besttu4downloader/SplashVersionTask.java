/*
 * Fetches update info from the config service off the main thread and hands it to the splash
 * screen.
 */
package com.welnolin.besttu4downloader;

import android.os.AsyncTask;

import com.welnolin.besttu4downloader.helpers.NetUtils;
import com.dortaria.vid9downloader.SplashActivity;
import com.dortaria.vid9downloader.a.UpdateInfo;

class SplashVersionTask extends AsyncTask<Object, Object, UpdateInfo> {
    final SplashActivity activity;

    SplashVersionTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    protected UpdateInfo doInBackground(Object... params) {
        return NetUtils.fetchVersionInfo(this.activity.getApplicationContext());
    }

    @Override
    protected void onPostExecute(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);
        // A null result, from any failed request or parse, and a destroyed activity both skip
        // handleUpdateInfo, so the splash screen then gets no callback.
        if (!this.activity.isDestroyed() && updateInfo != null) {
            this.activity.handleUpdateInfo(updateInfo);
        }
    }
}
