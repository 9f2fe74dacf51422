package com.dortaria.vid9downloader;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.dortaria.vid9downloader.a.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    /**
     * Runs the splash through setup(), then blocks until it has queued a start; peeking leaves
     * that intent queued for nextStarted to read.
     */
    private SplashActivity startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void configStoresTypeAndOpensMain() throws Exception {
        setConfig("type", 3);
        SplashActivity splash = startSplash();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(3, new AppPreferences(app).getType());
        // the server's version is the installed one: no forced update, and no message
        assertNull(latestDialog());
    }

    @Test
    public void countryComesFromTheSimWhenItIsReady() throws Exception {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // The server reports US, but the config has only a "de" entry, so type 1 can be stored
        // only if the country is taken from the ready SIM.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimCountryIso("de");
        server.setData("{\"country\": \"US\", \"config\": {\"de\": {\"version\": 1, \"package\": \"p\","
                + " \"message\": \"\", \"link\": \"\", \"type\": 1}}}");
        startSplash();

        assertEquals(1, new AppPreferences(app).getType());
    }

    /**
     * Waits for a dialog rather than a start, because with version 2 the splash holds back until
     * the user answers.
     */
    private SplashActivity startForcedUpdate() throws Exception {
        setConfig("version", 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> latestDialog() != null);
        return splash;
    }

    /** No market app: only a browser views this link. */
    private void onlyABrowserViews(String link) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void higherVersionForcesUpdateThroughTheMarket() throws Exception {
        SplashActivity splash = startForcedUpdate();

        AlertDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.update_message), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        // The update dialog cannot be cancelled, and the splash has neither started the main
        // screen nor begun finishing.
        assertNull("the splash waits for the answer", nextStarted(splash));
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("market://details?id=com.dortaria.vid9downloader"), nextStarted(splash).getData());
    }

    @Test
    public void updateWhereNoMarketAnswersOpensTheStorePage() throws Exception {
        String page = "https://play.google.com/store/apps/details?id=com.dortaria.vid9downloader";
        onlyABrowserViews(page);
        SplashActivity splash = startForcedUpdate();

        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse(page), nextStarted(splash).getData());
    }

    @Test
    public void messageOpensItsLinkWhereNoMarketAnswers() throws Exception {
        String link = "http://www.dailymotion.com/app";
        setConfig("message", "Try our new app", "link", link);
        onlyABrowserViews(link);
        SplashActivity splash = startSplash();

        AlertDialog dialog = latestDialog();
        assertEquals("Try our new app", shadowOf(dialog).getMessage());
        // Reads the start already queued before the click, so the next read returns the intent the
        // button fires.
        nextStarted(splash);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent opened = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(link), opened.getData());
    }

    @Test
    public void unreadableConfigLeavesTheSplashScreen() throws Exception {
        // With no config entry for US, the server answers 404 and the splash gets no config.
        server.setData("{\"country\": \"US\", \"config\": {}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives any pending work 1.5 seconds; the splash neither moves on nor finishes.
        pass(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheConfigArrivesDropsIt() throws Exception {
        // Destroys the activity right after create, before any config can arrive, so nothing may
        // be started afterwards.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().destroy();
        pass(1500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
