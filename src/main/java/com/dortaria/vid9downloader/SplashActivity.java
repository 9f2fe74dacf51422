package com.dortaria.vid9downloader;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dortaria.vid9downloader.a.AppPreferences;
import com.dortaria.vid9downloader.a.AsyncTaskExecutor;
import com.dortaria.vid9downloader.a.NetworkUtils;
import com.dortaria.vid9downloader.a.UpdateInfo;

public class SplashActivity extends AppCompatActivity {

    private AlertDialog.Builder updateDialog;
    private AlertDialog.Builder messageDialog;

    public void handleUpdateInfo(UpdateInfo updateInfo) {
        // The update is forced only when the server's version code is strictly greater than the
        // installed one. The dialog cannot be cancelled.
        boolean forcedUpdate = updateInfo.getVersionCode() > NetworkUtils.getVersionCode(this);
        // Build alert dialog.
        if (forcedUpdate) {
            updateDialog = new AlertDialog.Builder(this);
            updateDialog.setMessage(getString(R.string.update_message));
            updateDialog.setCancelable(false);
            updateDialog.setPositiveButton(getString(android.R.string.ok),
                    new SplashUpdateListener(this, updateInfo));
            updateDialog.setNegativeButton(getString(android.R.string.cancel),
                    new SplashExitListener(this));
            updateDialog.show();
        }

        // The message dialog needs both a non-empty message and a non-empty link.
        if (isNotEmpty(updateInfo.getMessage()) && isNotEmpty(updateInfo.getLink())) {
            messageDialog = new AlertDialog.Builder(this);
            messageDialog.setMessage(updateInfo.getMessage());
            messageDialog.setPositiveButton(getString(android.R.string.ok),
                    new SplashDownloadListener(this, updateInfo));
            messageDialog.show();
        }

        // The stored type is what ResultActivity later reads to pick the search site. Unless an
        // update is forced, goToMain runs right after the message dialog is shown, without waiting
        // for an answer; a forced update keeps this screen and its dialog until it is answered.
        if (updateInfo != null) {
            AppPreferences preferences = new AppPreferences(this);
            preferences.setType(updateInfo.getType());
            if (!forcedUpdate) {
                goToMain();
            }
        }
    }

    /**
     * Both null and "" count as empty.
     */
    private boolean isNotEmpty(String input) {
        return input != null && input.length() > 0;
    }

    public void openMarket(String appLink) {
        if (appLink != null) {
            Uri uri = Uri.parse("market://details?id=" + appLink);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // A link is viewed as it is; a bare package id as its page on the store's site.
                Uri link = Uri.parse(appLink);
                startActivity(new Intent(Intent.ACTION_VIEW, link.getScheme() != null ? link
                        : Uri.parse("https://play.google.com/store/apps/details?id=" + appLink)));
            }
        }
        finish();
    }

    private void loadConfig() {
        AsyncTaskExecutor.executeTask(new SplashUpdateTask(this));
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        loadConfig();
    }
}
