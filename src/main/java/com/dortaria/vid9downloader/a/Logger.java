/*
 * Writes any object's string form to the error log under a fixed tag.
 */
package com.dortaria.vid9downloader.a;

import android.util.Log;

public class Logger {
    public static void log(Object obj) {
        Log.e("---------------------", obj.toString() + "");
    }
}
