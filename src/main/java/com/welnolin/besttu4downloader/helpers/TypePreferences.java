/*
 * Stores the integer "type" in the app's private preferences file, which is named after its
 * package; NetUtils reads this value to choose a video host.
 */
package com.welnolin.besttu4downloader.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class TypePreferences {
    public SharedPreferences preferences;

    public TypePreferences(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getType() {
        // Defaults to 2 when the value was never set.
        return this.preferences.getInt("type", 2);
    }

    public void setType(int i) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("type", i);
        edit.apply();
    }
}
