/*
 * Dialog button handler that closes the splash activity with finish, whichever button triggered
 * it.
 */
package com.dortaria.vid9downloader;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
