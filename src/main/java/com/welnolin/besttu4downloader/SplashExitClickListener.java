/*
 * Closes the splash activity when its dialog button is pressed; the button index is ignored, so
 * one instance can serve any button.
 */
package com.welnolin.besttu4downloader;

import android.content.DialogInterface;

import com.dortaria.vid9downloader.SplashActivity;

class SplashExitClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
