/*
 * Loads the video links for one page address in the background and passes them to the detail
 * screen, whose progress dialog stays up while the work runs.
 */
package com.welnolin.besttu4downloader;

import android.os.AsyncTask;

import com.dortaria.vid9downloader.DetailActivity;
import com.welnolin.besttu4downloader.helpers.NetUtils;

import java.util.List;

class LoadLinksTask extends AsyncTask<String, Void, List> {
    final DetailActivity activity;

    LoadLinksTask(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.show();
    }

    protected List doInBackground(String... params) {
        // Only the first argument is read, so execute must be given at least one address.
        return NetUtils.fetchLinks(this.activity.getApplicationContext(), params[0]);
    }

    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        // A destroyed activity gets neither the dismiss nor the list.
        if (!this.activity.isDestroyed()) {
            this.activity.progressDialog.dismiss();
            this.activity.showQualities(result);
        }
    }
}
