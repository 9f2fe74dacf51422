/*
 * Dialog button handler that asks for external storage write access on behalf of the detail
 * screen, with request code 101, which the activity's permission result callback receives.
 */
package com.welnolin.besttu4downloader;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.dortaria.vid9downloader.DetailActivity;

class StoragePermissionListener implements DialogInterface.OnClickListener {
    final DetailActivity activity;

    StoragePermissionListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }
}
