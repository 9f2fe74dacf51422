/*
 * Tests the result screen, which shows a site's search in a WebView and turns taps on videos into
 * the detail screen. The stored type picks the site. Taps arrive as messages on the activity's
 * handler carrying a url and title, and a tap with no url falls back to the page on show. It also
 * covers the keyboard and interstitial on a new search, web errors, back navigation, and blanking
 * the page while paused.
 */
package com.dortaria.vid9downloader;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;

import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultActivityTest extends AppTestBase {

    private static final String VIDEO = "https://www.youtube.com/watch?v=aqz-KE-bpKQ";

    /**
     * Builds the screen with SEARCH words and runs it through setup, so the search page is already
     * requested.
     */
    private ActivityController<ResultActivity> search(String words) {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("arg_url", words).putExtra("arg_type", "SEARCH");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private void tap(ResultActivity result, String url, String title) {
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putString("title", title);
        // The message carries the url and title keys in its data; 200 ms of looper time lets the
        // handler's work run, delayed or not.
        Message message = result.handler.obtainMessage();
        message.setData(data);
        result.handler.sendMessage(message);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void storedTypeChoosesTheSiteAndSearchingAgainShowsTheInterstitial() {
        setType(2);
        ResultActivity result = search("cat videos").get();
        // Type 2 builds a Dailymotion search URL with the space turned into +, and the words stay
        // in the field.
        assertEquals("http://www.dailymotion.com/relevance/search/cat+videos", result.webView.getUrl());
        assertEquals("cat videos", result.searchField.getText().toString());

        result.searchField.setText("");
        result.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.warning_search_empty), latestToast());

        // The new type takes effect on the next search: YouTube results for dogs, the keyboard
        // hidden, and the interstitial ended, which stops the ads.
        setType(3);
        InputMethodManager keyboard = app.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(result.searchField, 0);
        UnityAds.showing = true;
        result.searchField.setText("dogs");
        result.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.youtube.com/results?search_query=dogs", result.webView.getUrl());
        assertFalse("the interstitial's end stops the ads", UnityAds.showing);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void tappedVideoOpensDetailAndOtherLinksReload() {
        setType(3);
        ResultActivity result = search("clips").get();
        // A down touch marks a pending load and a move clears it, so only a touch that stays put
        // counts as a tap.
        result.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("a touch starts a tap", result.hasPendingLoad);
        result.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 9, 9, 0));
        assertFalse("moving is no tap", result.hasPendingLoad);

        // Under type 3 a Dailymotion link is no video, so the page reloads once and nothing
        // starts.
        tap(result, "https://www.dailymotion.com/video/x7tgad0", "Not for type 3");
        assertEquals(1, shadowOf(result.webView).getReloadInvocations());
        assertNull(nextStarted(result));

        // A YouTube link opens the detail screen, with the tapped title as its name.
        tap(result, VIDEO, "Clip");
        Intent detail = nextStarted(result);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(VIDEO, detail.getStringExtra("arg_id"));
        assertEquals("Clip", detail.getStringExtra("arg_name"));
    }

    @Test
    public void withNoLinkUnderTheFingerThePageItselfIsTried() {
        setType(2);
        ResultActivity result = search("clips").get();
        // With no url, the page's own address is tried; a search page starts nothing, and no
        // message with what 0 is left queued to retry.
        tap(result, null, null);
        assertNull("a search page is no video", nextStarted(result));
        assertFalse("and is not tried again", result.handler.hasMessages(0));

        // Once the page itself is a video, the same empty tap opens it.
        result.webView.loadUrl("http://www.dailymotion.com/video/x7tgad0");
        tap(result, null, null);
        assertEquals("http://www.dailymotion.com/video/x7tgad0", nextStarted(result).getStringExtra("arg_id"));
    }

    @Test
    public void onlyThePageFailingHidesTheWebViewUntilTheNextPage() {
        ResultActivity result = search("clips").get();
        // Every call on this proxy answers false, so it reports a request that is not for the main
        // frame, and that error leaves the view visible.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        shadowOf(result.webView).getWebViewClient().onReceivedError(result.webView, image, null);
        assertEquals(View.VISIBLE, result.webView.getVisibility());

        // With the view hidden, a completed page load and a new search make it visible again.
        result.webView.setVisibility(View.GONE);
        shadowOf(result.webView).performSuccessfulPageLoadClientCallbacks();
        result.searchField.setText("dogs");
        result.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, result.webView.getVisibility());
    }

    @Test
    public void backAndHomeStepBackThenClose() {
        ResultActivity result = search("clips").get();
        assertTrue((result.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Two history entries let back step to the previous page instead of closing; the home
        // button then finishes the screen.
        shadowOf(result.webView).pushEntryToHistory("http://www.dailymotion.com/relevance/search/clips");
        shadowOf(result.webView).pushEntryToHistory("http://www.dailymotion.com/video/x7tgad0");
        result.onBackPressed();
        assertFalse(result.isFinishing());
        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }

    @Test
    public void pauseBlanksThePageAndResumeReloadsIt() {
        setType(2);
        ActivityController<ResultActivity> controller = search("cats");
        // Pausing loads about:blank, and resuming loads the type 2 search URL again.
        controller.pause();
        assertEquals("about:blank", controller.get().webView.getUrl());
        controller.resume();
        assertEquals("http://www.dailymotion.com/relevance/search/cats", controller.get().webView.getUrl());
    }
}
