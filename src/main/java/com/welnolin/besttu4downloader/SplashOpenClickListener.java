package com.welnolin.besttu4downloader;

import android.content.DialogInterface;

import com.welnolin.besttu4downloader.helpers.VersionInfo;

class SplashOpenClickListener implements DialogInterface.OnClickListener {
    final VersionInfo versionInfo;
    final SplashActivity activity;

    SplashOpenClickListener(SplashActivity splashActivity, VersionInfo versionInfo) {
        this.activity = splashActivity;
        this.versionInfo = versionInfo;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity.openUrl(this.activity, this.versionInfo.getLink());
    }
}
