/*
 * Shows a short toast with the string form of any object, such as a message string.
 */
package com.dortaria.vid9downloader.a;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, Object obj) {
        Toast.makeText(context, obj.toString(), Toast.LENGTH_SHORT).show();
    }
}
