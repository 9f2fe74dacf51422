/*
 * Dialog button handler for the splash screen that passes the update info's link to openMarket,
 * whichever button or dialog fired it.
 */
package com.dortaria.vid9downloader;

import android.content.DialogInterface;

import com.dortaria.vid9downloader.a.UpdateInfo;

class SplashDownloadListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;
    final UpdateInfo updateInfo;

    SplashDownloadListener(SplashActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openMarket(this.updateInfo.getLink());
    }
}
