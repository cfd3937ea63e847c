/*
 * Launches the app through its launcher intent, as Android would. It checks that the home screen
 * shows the convert and my-videos buttons and a toolbar with the app's title.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theLauncherOpensTheHomeScreen() throws Exception {
        // The test runs after TestSupport.offline(), so the launch does not depend on a network.
        TestSupport.offline();
        FastVideoConverterApp app = (FastVideoConverterApp) RuntimeEnvironment.getApplication();
        // The application Robolectric created must be the same object the app hands out as its
        // static context.
        assertEquals(app, FastVideoConverterApp.getAppContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(home.findViewById(R.id.start_convert).isShown() && home.findViewById(R.id.my_video).isShown());
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        assertEquals("Total Video Converter", home.getActionBar().getTitle());
    }
}
