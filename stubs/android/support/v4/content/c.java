// Stand-in for the support library's ContextCompat, under the shrunk name the code calls.
package android.support.v4.content;

import android.content.Context;

public class c {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
