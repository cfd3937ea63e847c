/*
 * The MoreAppsServer is started on a folder, and then the activity that the package manager names
 * as launcher is started. The main looper is run for a while, and then the shown view tree is
 * printed from the decor view down. The server is stopped in finally, so a failed launch does not
 * leave it running.
 */
package com.fast.hdvideo.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: Robolectric creates the manifest's application, this opens its
 * launcher activity, as Android does, beside the more-apps stand-in, and prints what the screen
 * shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MoreAppsServer server = new MoreAppsServer(new File("stubs/moreapps"));
        server.start();
        try {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            // setup() takes the activity through create, start and resume, as a real launch would.
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Sixty rounds of 50 ms give about three seconds of real time. Each round drains the
            // main looper, so results that background threads post are handled before the screen
            // is printed.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Returning here skips a hidden view together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Ids are printed by resource entry name, and views without an id get none.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Views that are not TextViews fall back to their content description. Empty or missing
        // text is left off the line.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + id + (text == null || text.length() == 0 ? "" : " \"" + text + "\""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
