/*
 * Tells whether entered text is a search query or a direct link.
 */
package com.dortaria.vid9downloader;

public enum SearchType {
    SEARCH,
    URL;
}
