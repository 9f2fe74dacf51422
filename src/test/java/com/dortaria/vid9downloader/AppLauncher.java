/*
 * Drives the app under Robolectric one screen at a time. It builds the launch activity, waits for
 * the activity that screen starts, prints the screen, then repeats with the started activity until
 * a screen starts none with a named component. Between screens only the main looper and wall-clock
 * time move. awaitNextActivity idles the looper between short sleeps so background work that posts
 * back can land. print walks the view tree depth first, then shows the latest open dialog and
 * toast.
 */
package com.dortaria.vid9downloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (`mvn -B test -Dtest=AppLauncher`): the server stand-in with its
 * default data, a device with no SIM, the launch activity from the manifest, then each activity the app starts, printing
 * what each screen shows. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * This is the longest real time to wait for a screen to start its next activity; once it
     * passes, the walk ends there.
     */
    private static final long WAIT_MS = 5000;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startDefault();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A device with no SIM: the country comes from the network.
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
            // The launch intent comes from the manifest; if it is null the loop never runs, and
            // the finally block still stops the server.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                // The component's class is loaded and checked to be an Activity, so an intent for
                // any other kind of component fails here with ClassCastException.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                // The next intent is taken before printing, so the printed screen shows what it
                // holds after its looper work has run.
                intent = awaitNextActivity(activity);
                print(activity);
            }
        } finally {
            server.stop();
        }
    }

    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        Intent next;
        do {
            shadowOf(activity.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        } while (next == null && System.currentTimeMillis() < end && sleep());
        // An intent with no component, such as an implicit view intent, counts as no next screen
        // and ends the walk.
        return next == null || next.getComponent() == null ? null : next;
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(50);
        return true;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        printFields(activity, activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + shadowOf(dialog).getMessage());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printFields(Activity activity, View view) {
        // Views without an id are skipped, since getResourceEntryName needs a real resource id.
        if (view instanceof TextView && view.getId() > 0 && view.getVisibility() == View.VISIBLE) {
            System.out.println("   " + activity.getResources().getResourceEntryName(view.getId())
                    + ": \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printFields(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
