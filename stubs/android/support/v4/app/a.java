// Stand-in for the support library's ActivityCompat, under the shrunk name the code calls.
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Whether to show the rationale before asking for this permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
