// Stand-in for the outside video extractor library: reads a Dailymotion video's streams from the
// site (here the server stand-in, standin.StandInServer).
package com.extractor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoExtractor {

    private static final Pattern VIDEO_ID = Pattern.compile("dailymotion\\.com/(?:embed/)?video/([a-zA-Z0-9]+)");

    /** The id in a Dailymotion video URL, such as x7tgad0 in .../video/x7tgad0_some-title; null for any other page. */
    public static String extractVideoId(String url) {
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The streams of the video that the link shows; none for a link that is no video. */
    public static List<VideoStream> getStreams(String link) throws IOException {
        List<VideoStream> streams = new ArrayList<>();
        String videoId = extractVideoId(link);
        if (videoId == null) {
            return streams;
        }
        try (InputStream in = new URL("http://www.dailymotion.com/streams/" + videoId).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            JSONArray array = new JSONArray(body.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject stream = array.getJSONObject(i);
                streams.add(new VideoStream(stream.getString("quality"), stream.getString("url")));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        return streams;
    }
}
