/*
 * Marks input as either a search query or a web address.
 */
package com.welnolin.besttu4downloader;

public enum SearchType {
    SEARCH,
    URL
}
