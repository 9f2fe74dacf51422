/*
 * Loads a video's stream options off the main thread for DetailActivity. onPreExecute shows the
 * activity's progress dialog, doInBackground hands the first parameter and the application context
 * to NetworkUtils.fetchVideoOptions, and onPostExecute dismisses the dialog and passes the list to
 * showQualities, skipping both once the activity is destroyed.
 */
package com.dortaria.vid9downloader;

import android.content.Context;
import android.os.AsyncTask;

import com.dortaria.vid9downloader.a.NetworkUtils;
import com.dortaria.vid9downloader.a.VideoOption;

import java.util.List;

class DetailLoadTask extends AsyncTask<String, Integer, List<VideoOption>> {

    final DetailActivity activity;

    DetailLoadTask(DetailActivity activity) {
        this.activity = activity;
    }

    protected List<VideoOption> doLoad(String id) {
        Context context = activity.getApplicationContext();
        return NetworkUtils.fetchVideoOptions(context, id);
    }

    protected void onStreamsLoaded(List<VideoOption> result) {
        super.onPostExecute(result);
        if (!activity.isDestroyed()) {
            activity.progressDialog.dismiss();
            activity.showQualities(result);
        }
    }

    @Override
    protected List<VideoOption> doInBackground(String... params) {
        // Only the first parameter is read; loadStreams passes exactly one.
        return doLoad(params[0]);
    }

    @Override
    protected void onPostExecute(List<VideoOption> result) {
        onStreamsLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.show();
    }
}
