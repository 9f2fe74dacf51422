package com.dortaria.vid9downloader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;

import com.a.a.ViewIds;
import com.a.a.a.AdFragment;
import com.dortaria.vid9downloader.a.NetworkUtils;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends AppTestBase {

    private static final String YOUTUBE = "https://www.youtube.com/watch?v=aqz-KE-bpKQ";
    private static final String DAILYMOTION = "http://www.dailymotion.com/video/x7tgad0";

    /**
     * Stores the site type before the activity is built and returns the controller unstarted, so a
     * test can run full setup or just create and destroy.
     */
    private ActivityController<DetailActivity> start(int type, String link) {
        setType(type);
        Intent intent = new Intent(app, DetailActivity.class).putExtra("arg_id", link).putExtra("arg_name", "Clip");
        return Robolectric.buildActivity(DetailActivity.class, intent);
    }

    private DetailActivity open(int type, String link) throws InterruptedException {
        DetailActivity detail = start(type, link).setup().get();
        // The spinner gets its adapter only once the streams arrive from the background fetch, so
        // this waits up to ten seconds for that.
        await(() -> qualities(detail).getAdapter() != null);
        return detail;
    }

    private static Spinner qualities(DetailActivity detail) {
        return detail.findViewById(R.id.list);
    }

    private static void choose(DetailActivity detail, int position) {
        qualities(detail).setSelection(position);
        // Idling the main looper through nextStarted lets the posted selection callback run; any
        // activity it returns is dropped.
        nextStarted(detail);
    }

    private DownloadManager downloads() {
        return app.getSystemService(DownloadManager.class);
    }

    @Test
    public void youtubeLinkListsItsStreamsAfterThePrompt() throws Exception {
        DetailActivity detail = open(3, YOUTUBE);
        Spinner list = qualities(detail);
        assertEquals("Clip", ((android.widget.TextView) detail.findViewById(R.id.title)).getText().toString());
        assertFalse(detail.progressDialog.isShowing());
        // Three rows: the prompt at position 0, then the two streams 720p and 360p.
        assertEquals(3, list.getCount());
        assertEquals(app.getString(R.string.choose_quality), list.getItemAtPosition(0));
        assertEquals("720p", list.getItemAtPosition(1));
        assertEquals(View.GONE, detail.playButton.getVisibility());

        // Choosing a stream shows the play button; going back to the prompt at position 0 clears
        // the choice and hides the button again.
        choose(detail, 2);
        assertEquals("360p", detail.selectedStream.getLabel());
        assertEquals(View.VISIBLE, detail.playButton.getVisibility());
        choose(detail, 0);
        assertNull(detail.selectedStream);
        assertEquals(View.GONE, detail.playButton.getVisibility());
    }

    @Test
    public void dailymotionLinkListsItsStreamsAndThumbnail() throws Exception {
        // With the title suffix after the video id, the link still resolves to a video with two
        // streams.
        DetailActivity detail = open(2, DAILYMOTION + "_some-title");
        assertEquals(3, qualities(detail).getCount());
        assertEquals("1080", qualities(detail).getItemAtPosition(1));
        android.widget.ImageView banner = detail.findViewById(R.id.banner);
        // The thumbnail arrives apart from the streams, so it gets its own wait.
        await(() -> banner.getDrawable() != null);
    }

    @Test
    public void missingLinkToastsAndCloses() {
        // With no arg_id the screen toasts and finishes during setup, before any progress dialog
        // is made.
        DetailActivity detail = start(3, null).setup().get();
        assertEquals(app.getString(R.string.not_valid_url), latestToast());
        assertTrue(detail.isFinishing());
        assertNull(detail.progressDialog);
    }

    @Test
    public void leavingBeforeTheStreamsArriveDropsThem() throws Exception {
        // Destroying right after create, then letting 1.5 s of real time pass, checks that streams
        // arriving late are never put into the spinner.
        ActivityController<DetailActivity> detail = start(3, YOUTUBE).create().destroy();
        pass(1500);
        assertNull(qualities(detail.get()).getAdapter());
    }

    @Test
    public void unknownVideoOrLinkOfTheOtherSiteListsNone() throws Exception {
        // A count of 1 is the prompt alone, so no streams were found for this video.
        assertEquals(1, qualities(open(2, "http://www.dailymotion.com/video/x0none0")).getCount());
        // fetchVideoOptions follows the stored type too: type 2, left by the open above, rejects
        // the YouTube link, and type 3 rejects the Dailymotion one.
        assertTrue(NetworkUtils.fetchVideoOptions(app, YOUTUBE).isEmpty());
        setType(3);
        assertTrue(NetworkUtils.fetchVideoOptions(app, DAILYMOTION).isEmpty());
    }

    @Test
    public void playViewsTheChosenStreamAsMp4() throws Exception {
        DetailActivity detail = open(3, YOUTUBE);
        // Pressing play with no stream chosen only shows a toast.
        detail.onClick(detail.playButton);
        assertEquals(app.getString(R.string.choose_quality_to_download), latestToast());

        // Position 1 is 720p, so the view intent carries that stream's URL with the video/mp4
        // type.
        choose(detail, 1);
        detail.playButton.performClick();
        Intent play = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.parse("http://i.ytimg.com/videos/aqz-KE-bpKQ/720.mp4"), play.getData());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void downloadWithPermissionEnqueuesIntoExternalStorageAndShowsTheInterstitial() throws Exception {
        DetailActivity detail = open(3, YOUTUBE);
        View download = detail.findViewById(R.id.download);
        // The flag is set before the click so the assertion can see the interstitial's end switch
        // it off. The click with no stream shows a toast yet still goes through the interstitial.
        UnityAds.showing = true;
        download.performClick();
        assertEquals(app.getString(R.string.choose_quality_to_download), latestToast());
        assertFalse("the interstitial's end stops the ads", UnityAds.showing);

        // Once the permission is granted, a chosen stream is enqueued at once. That makes one
        // request from the stream URL into a file named by the title plus the label, Clip720p.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(detail, 1);
        download.performClick();
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads()).getRequest(0);
        assertEquals(Uri.parse("http://i.ytimg.com/videos/aqz-KE-bpKQ/720.mp4"), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(NetworkUtils.getDownloadFile("Clip720p")), shadowOf(request).getDestination());
    }

    @Test
    public void downloadWithoutPermissionAsksForItAndFollowsTheAnswer() throws Exception {
        DetailActivity detail = open(3, YOUTUBE);
        choose(detail, 1);
        detail.findViewById(R.id.download).performClick();
        // Without the permission a dialog explains it first; its positive button asks for it with
        // request code 101, and nothing is enqueued yet.
        AlertDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.permission_denied), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextStarted(detail);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Results are matched on request code: 102 is ignored, a denial under 101 shows a toast,
        // and only a grant under 101 enqueues the chosen download.
        detail.onRequestPermissionsResult(102, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, shadowOf(downloads()).getRequestCount());
        detail.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_denied), latestToast());
        assertEquals(0, shadowOf(downloads()).getRequestCount());
        detail.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads()).getRequestCount());
    }

    @Test
    public void downloadFileStaysInExternalStorage() {
        File storage = Environment.getExternalStorageDirectory();
        // Files go in a Tube Downloader folder under external storage, which exists once
        // getDownloadFile has run. A leading slash is dropped, and a name that climbs out with ..
        // throws IllegalArgumentException.
        assertEquals(new File(storage, "Tube Downloader/Clip720p"), NetworkUtils.getDownloadFile("Clip720p"));
        assertTrue(new File(storage, "Tube Downloader").isDirectory());
        assertEquals(new File(storage, "Tube Downloader/Clip"), NetworkUtils.getDownloadFile("/Clip"));
        try {
            NetworkUtils.getDownloadFile("/../../Clip");
            fail("a name that leaves external storage is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void resultAndDetailHoldTheBannerAndInitialiseAds() throws Exception {
        Intent search = new Intent(app, ResultActivity.class).putExtra("arg_url", "cats").putExtra("arg_type", "SEARCH");
        // Clearing the listener first shows that building the result screen is what registers the
        // bridge with Unity Ads.
        UnityAds.listener = null;
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, search).setup().get();
        assertEquals("com.a.a.AdLoadListenerBridge", UnityAds.listener.getClass().getName());
        for (android.app.Activity screen : new android.app.Activity[]{result, open(3, YOUTUBE)}) {
            // Each screen holds an AdFragment in R.id.ads, and the first child of its ad container
            // is the banner AdView.
            AdFragment banner = (AdFragment) screen.getFragmentManager().findFragmentById(R.id.ads);
            android.widget.RelativeLayout container = banner.getView().findViewById(ViewIds.layout_ads);
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }
}
