/*
 * Shows the text of any object as a short toast in the given context.
 */
package com.welnolin.besttu4downloader.helpers;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context, Object obj) {
        Toast.makeText(context, obj.toString(), Toast.LENGTH_SHORT).show();
    }
}
