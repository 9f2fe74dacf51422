/*
 * Stores an integer "type" setting in private shared preferences named after the package; if it
 * was never set, it reads as 2.
 */
package com.dortaria.vid9downloader.a;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getType() {
        return this.prefs.getInt("type", 2);
    }

    public void setType(int i) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("type", i);
        // apply writes in the background without blocking the caller.
        edit.apply();
    }
}
