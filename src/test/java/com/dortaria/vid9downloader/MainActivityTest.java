/*
 * Tests the start screen's two fields, search words and a pasted link, which both open the result
 * screen with a type extra; for a link, that screen goes straight on to the detail screen. It also
 * checks that the downloads menu item opens the system downloads view on all three screens.
 */
package com.dortaria.vid9downloader;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private static final String VIDEO = "https://www.youtube.com/watch?v=aqz-KE-bpKQ";

    @Test
    public void searchOpensResultsAndEmptyWordsToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Searching with the field empty shows a warning toast and starts nothing.
        main.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.warning_search_empty), latestToast());
        assertNull(nextStarted(main));

        main.searchField.setText("cat videos");
        main.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The words go to the result screen unchanged as arg_url, with arg_type SEARCH.
        Intent result = nextStarted(main);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("cat videos", result.getStringExtra("arg_url"));
        assertEquals("SEARCH", result.getStringExtra("arg_type"));
    }

    @Test
    public void linkOpensDetailAtOnceAndInvalidOneToasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.copyField.setText("not a link");
        // Text that is not a link shows a toast and starts nothing.
        main.copyField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.not_valid_url), latestToast());
        assertNull(nextStarted(main));

        main.copyField.setText(VIDEO);
        main.copyField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = nextStarted(main);
        assertEquals("URL", result.getStringExtra("arg_type"));
        // With the URL type, the result screen starts the detail screen at once, passing the link
        // as arg_id and the app name as arg_name.
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        Intent detail = nextStarted(resultActivity);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(VIDEO, detail.getStringExtra("arg_id"));
        assertEquals(app.getString(R.string.app_name), detail.getStringExtra("arg_name"));
    }

    @Test
    public void downloadsMenuOpensTheSystemDownloadsOnEachScreen() {
        setType(3);
        Intent search = new Intent(app, ResultActivity.class).putExtra("arg_url", "cats").putExtra("arg_type", "SEARCH");
        Intent detail = new Intent(app, DetailActivity.class).putExtra("arg_id", VIDEO).putExtra("arg_name", "Clip");
        Activity[] screens = {
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(ResultActivity.class, search).setup().get(),
                Robolectric.buildActivity(DetailActivity.class, detail).setup().get()};
        // Each screen is built from the same intents the other tests use, and the menu item must
        // give a VIEW_DOWNLOADS intent on every one.
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_download_folder);
            assertEquals("android.intent.action.VIEW_DOWNLOADS", nextStarted(screen).getAction());
        }
    }
}
