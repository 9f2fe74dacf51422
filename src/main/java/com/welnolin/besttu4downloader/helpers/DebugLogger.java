/*
 * Writes any object's text to the error log under a fixed tag.
 */
package com.welnolin.besttu4downloader.helpers;

import android.util.Log;

public class DebugLogger {
    public static void log(Object obj) {
        Log.e("---------------------", "" + obj.toString());
    }
}
