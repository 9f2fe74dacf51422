/*
 * Tests the link checks in NetworkUtils. extractVideoUrl returns a link unchanged only when it
 * belongs to the site of the stored type, and null otherwise. extractVideoId takes the watch
 * parameter.
 */
package com.dortaria.vid9downloader;

import com.dortaria.vid9downloader.a.NetworkUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NetworkUtilsTest extends AppTestBase {

    @Test
    public void videoUrlIsTheLinkThatTheStoredTypeAccepts() {
        String dailymotion = "http://www.dailymotion.com/video/x7tgad0";
        // Before any setType, the Dailymotion link passes and the YouTube one gives null.
        assertEquals(dailymotion, NetworkUtils.extractVideoUrl(app, dailymotion));
        assertNull(NetworkUtils.extractVideoUrl(app, "https://www.youtube.com/watch?v=aqz-KE-bpKQ"));

        // Under type 3, the YouTube watch, short and mobile links pass unchanged, list parameter
        // included, while a search results page gives null.
        setType(3);
        assertNull(NetworkUtils.extractVideoUrl(app, dailymotion));
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ",
                NetworkUtils.extractVideoUrl(app, "https://www.youtube.com/watch?v=aqz-KE-bpKQ"));
        assertEquals("https://youtu.be/aqz-KE-bpKQ", NetworkUtils.extractVideoUrl(app, "https://youtu.be/aqz-KE-bpKQ"));
        assertEquals("https://m.youtube.com/watch?v=aqz-KE-bpKQ&list=PL1",
                NetworkUtils.extractVideoUrl(app, "https://m.youtube.com/watch?v=aqz-KE-bpKQ&list=PL1"));
        assertNull(NetworkUtils.extractVideoUrl(app, "https://www.youtube.com/results?search_query=cats"));
    }

    @Test
    public void videoIdIsTheWatchParameterBeforeAnyList() {
        assertEquals("aqz-KE-bpKQ", NetworkUtils.extractVideoId("https://www.youtube.com/watch?v=aqz-KE-bpKQ"));
        assertEquals("aqz-KE-bpKQ", NetworkUtils.extractVideoId("https://www.youtube.com/watch?v=aqz-KE-bpKQ&list=PL1"));
        // A short link has no v parameter, so extractVideoId returns it whole.
        assertEquals("https://youtu.be/aqz-KE-bpKQ", NetworkUtils.extractVideoId("https://youtu.be/aqz-KE-bpKQ"));
    }
}
