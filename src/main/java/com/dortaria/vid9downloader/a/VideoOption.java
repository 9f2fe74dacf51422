package com.dortaria.vid9downloader.a;

/**
 * One stream of a video: its quality label and the URL to play or download.
 */
public class VideoOption {

    private final String label;
    private final String url;

    public VideoOption(String label, String url) {
        this.label = label;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
