package com.welnolin.besttu4downloader;

import android.os.AsyncTask;

import com.welnolin.besttu4downloader.helpers.NetUtils;
import com.welnolin.besttu4downloader.helpers.VersionInfo;

class SplashVersionTask extends AsyncTask<Object, Object, VersionInfo> {
    final SplashActivity activity;

    SplashVersionTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    protected VersionInfo doInBackground(Object... params) {
        return NetUtils.fetchVersionInfo(this.activity.getApplicationContext());
    }

    @Override
    protected void onPostExecute(VersionInfo token) {
        super.onPostExecute(token);
        if (this.activity.getApplicationContext() != null && token != null) {
            SplashActivity.onVersionInfoLoaded(this.activity, token);
        }
    }
}
