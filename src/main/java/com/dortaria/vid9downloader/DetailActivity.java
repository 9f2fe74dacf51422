/*
 * Shows one video's detail screen and lets the user play or download one of its streams. onCreate
 * sets up the ad objects, then initViews reads arg_id and arg_name from the intent, loads a
 * thumbnail, adds the ad fragment and starts DetailLoadTask, which fills the quality spinner
 * through showQualities. Play and download only show a toast until selectedStream is set, and this
 * class never assigns it. A download needs the storage-write permission; without it, a dialog
 * hands the request to a listener, and onRequestPermissionsResult queues the download.
 */
package com.dortaria.vid9downloader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortaria.vid9downloader.a.AsyncTaskExecutor;
import com.dortaria.vid9downloader.a.NetworkUtils;
import com.dortaria.vid9downloader.a.ToastUtils;
import com.dortaria.vid9downloader.a.VideoOption;
import com.a.a.AdManager;
import com.a.a.AdsManager;
import com.a.a.a.AdFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView bannerView;
    private Spinner qualitySpinner;
    /**
     * Public, like playButton and selectedStream; built in initViews, then shown and dismissed by
     * DetailLoadTask.
     */
    public ProgressDialog progressDialog;

    public ImageView playButton;

    public VideoOption selectedStream;

    /**
     * One builder for every denied request; each call to checkStoragePermission replaces its
     * positive button before showing it.
     */
    private AlertDialog.Builder permissionDialog;
    private AdManager adManager;

    /**
     * The prompt is item 0, so stream i of result sits at spinner position i + 1; with two streams
     * the spinner holds three items.
     */
    private List<String> buildQualityList(List<VideoOption> result) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.choose_quality));
        for (VideoOption stream : result) {
            items.add(stream.getLabel());
        }
        return items;
    }

    public void showQualities(List<VideoOption> result) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.custom_stream_item, android.R.id.text1, buildQualityList(result));
        qualitySpinner.setAdapter(dataAdapter);
        qualitySpinner.setOnItemSelectedListener(new QualitySelectListener(this, result));
    }

    private void loadStreams(String videoId) {
        // Handed on as a String[], the parameter type of DetailLoadTask.doInBackground.
        AsyncTaskExecutor.executeTask(new DetailLoadTask(this), (Object[]) new String[]{videoId});
    }

    /**
     * EXTRA_SUBJECT carries the title, and the URI is always typed video/mp4, so the player is
     * chosen by that type.
     */
    private void playVideo(String title, String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setDataAndType(Uri.parse(uri), "video/mp4");
        startActivity(intent);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        bannerView = (ImageView) findViewById(R.id.banner);
        qualitySpinner = (Spinner) findViewById(R.id.list);
        playButton = (ImageView) findViewById(R.id.play);
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(this);

        String id = getIntent().getStringExtra("arg_id");
        // A null arg_id skips extraction, so a missing id and one with no extractable video id
        // both end on the toast below.
        String videoId = id == null ? null : NetworkUtils.extractVideoId(id);
        // finish() does not end this method, so it returns before the steps below.
        if (videoId == null) {
            ToastUtils.showToast(this, getString(R.string.not_valid_url));
            finish();
            return;
        }
        titleView.setText(getIntent().getStringExtra("arg_name"));
        String bannerLink = "";
        // The check is on the full id: a YouTube link builds an i.ytimg.com thumbnail from the
        // video id, and a Dailymotion link gains /thumbnail, e.g. .../video/x1 becomes
        // .../thumbnail/video/x1. Any other id leaves bannerLink empty and the banner unloaded.
        if (id.contains("youtu")) {
            bannerLink = String.format("https://i.ytimg.com/vi/%s/mqdefault.jpg", videoId);
        } else if (id.contains("dailymotion")) {
            bannerLink = id.replace("/video", "/thumbnail/video");
        }

        if(bannerLink.length() > 0) {
            Picasso.with(this).load(bannerLink).into(bannerView);
        }

        findViewById(R.id.download).setOnClickListener(this);

        // The dialog must exist before loadStreams, because DetailLoadTask.onPreExecute shows it;
        // as it cannot be cancelled, only the task's dismiss closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        permissionDialog = new AlertDialog.Builder(this);
        permissionDialog.setTitle(getString(R.string.app_name));
        permissionDialog.setMessage(getString(R.string.permission_denied));
        permissionDialog.setNegativeButton(getString(android.R.string.cancel), null);

        // 5 is the percentage of AdFragment loads that use the medium rectangle instead of the
        // banner.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ads, AdFragment.newInstance(5))
                .commit();

        // The full arg_id, not the extracted video id, goes to the task.
        loadStreams(id);
    }

    /**
     * adManager.show runs on every tap, whether a download was queued, refused for lack of a
     * stream or left waiting for the permission.
     */
    private void startDownload() {
        if(selectedStream == null) {
            ToastUtils.showToast(this, getString(R.string.choose_quality_to_download));
        } else {
            if (checkStoragePermission()) {
                // The file name is arg_name with the stream label appended, e.g. Clip and 720p
                // give Clip720p.
                String fileName = getIntent().getStringExtra("arg_name") + selectedStream.getLabel();
                NetworkUtils.enqueueDownload(this, fileName, selectedStream.getUrl());
            }
        }
        adManager.show(new DownloadAdCallback(this));
    }

    /**
     * Returns true only when the write permission is already granted; otherwise it shows the
     * dialog, whose OK button goes to one of two listeners depending on whether a rationale should
     * be shown.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                permissionDialog.setPositiveButton(getString(android.R.string.ok),
                        new StoragePermissionListener(this));
                permissionDialog.show();

            } else {
                permissionDialog.setPositiveButton(getString(android.R.string.ok),
                        new StoragePermissionRetryListener(this));
                permissionDialog.show();
            }
        } else {
            return true;
        }
        // The download starts once the permission request is answered.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                if(selectedStream == null) {
                    ToastUtils.showToast(this, getString(R.string.choose_quality_to_download));
                } else {
                    playVideo(getIntent().getStringExtra("arg_name"), selectedStream.getUrl());
                }
                break;

            case R.id.download:
                startDownload();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // adManager is set before initViews runs, and startDownload relies on it.
        adManager = new AdManager(this);
        // A non-null listener makes AdsManager.initAds call UnityAds.init, not just set debug
        // mode.
        AdsManager.initAds(this, new DetailAdListener(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.mipmap.ic_drawer_indicator);
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
            break;

            case R.id.action_download_folder:
                NetworkUtils.openDownloads(this);
            break;

            default:
                result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 101 is handled; results for any other code are ignored.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String fileName = getIntent().getStringExtra("arg_name") + selectedStream.getLabel();
                    // Same file name as in startDownload, built from selectedStream as it is now;
                    // the application context is passed here.
                    NetworkUtils.enqueueDownload(getApplicationContext(), fileName, selectedStream.getUrl());
                } else {
                    ToastUtils.showToast(this, getString(R.string.permission_denied));
                }
                return;
            }
        }
    }
}
