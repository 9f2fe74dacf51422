/*
 * Dialog button handler that requests write access to external storage for DetailActivity, using
 * request code 101, which Android delivers with the result to the activity's permission callback.
 */
package com.dortaria.vid9downloader;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener {

    final DetailActivity activity;

    StoragePermissionListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }
}
