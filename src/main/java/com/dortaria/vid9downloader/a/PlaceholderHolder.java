/*
 * Empty package-private class with no fields or behavior.
 */
package com.dortaria.vid9downloader.a;

class PlaceholderHolder {

    PlaceholderHolder() {
    }

}
