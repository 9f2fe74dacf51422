/*
 * Dialog button handler that passes the update info's package name to the splash screen's
 * openMarket, whichever button was pressed.
 */
package com.welnolin.besttu4downloader;

import android.content.DialogInterface;

import com.dortaria.vid9downloader.SplashActivity;
import com.dortaria.vid9downloader.a.UpdateInfo;

class SplashUpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateInfo versionInfo;
    final SplashActivity activity;

    SplashUpdateClickListener(SplashActivity splashActivity, UpdateInfo versionInfo) {
        this.activity = splashActivity;
        this.versionInfo = versionInfo;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Same target as the open button, but with getPackageName instead of getLink.
        this.activity.openMarket(this.versionInfo.getPackageName());
    }
}
