// Stand-in for the outside video extractor library: one stream of a video.
package com.extractor;

public class VideoStream {

    private final String quality;
    private final String url;

    public VideoStream(String quality, String url) {
        this.quality = quality;
        this.url = url;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
