/*
 * Tests the more-apps list that the home screen and the stepper fetch from the MoreAppsServer.
 * They cover registration on first launch, how the list is split between two grids and reused, and
 * what happens offline or with bad data. setUp keeps the real network info so online() can restore
 * it, and it clears the cached list so each test fetches anew.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static com.fast.hdvideo.converter.pstr.ui.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.cache.SessionCache;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MoreAppsServer server;
    private ConnectivityManager connectivity;
    private NetworkInfo network;

    @Before
    public void setUp() {
        this.connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.network = this.connectivity.getActiveNetworkInfo();
        SessionCache.moreApps = null;
        // The registration's AsyncTask runs inside the launch, so a launch that sends it has
        // sent it when it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.stop();
        }
    }

    private void serve(File data) throws Exception {
        this.server = new MoreAppsServer(data);
        this.server.start();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void online(boolean online) {
        // A null active network is what FileUtils.isNetworkAvailable reports as offline.
        shadowOf(this.connectivity).setActiveNetworkInfo(online ? this.network : null);
    }

    private static ListAdapter grid(android.app.Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    // Taps the grid's tile once it is laid out, and gives the link it opens.
    private static String tap(android.app.Activity activity, int grid, int position) throws Exception {
        RecyclerView view = activity.findViewById(grid);
        idleUntil(() -> view.getChildCount() > position);
        view.getChildAt(position).performClick();
        // A tile opens its link by starting an activity, whose data string is the link.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    // The tile shows its image from apps.example, faded in over the placeholder unless cached.
    private static boolean loaded(ImageView tile) {
        Drawable image = tile.getDrawable();
        // When not cached, the image is a TransitionDrawable whose layer 1 is the loaded bitmap. A
        // cached image is set directly.
        return (image instanceof TransitionDrawable ? ((TransitionDrawable) image).getDrawable(1) : image) instanceof GlideBitmapDrawable;
    }

    @Test
    public void theFirstLaunchWithANetworkRegistersOnce() throws Exception {
        // No list, so that no tile's image is still loading when the test ends.
        serve(this.folder.newFolder());
        online(false);
        launch();
        // An offline launch must not register.
        assertEquals(Collections.emptyList(), this.server.registrations);
        online(true);
        launch();
        launch();
        // Two online launches send a single registration.
        assertEquals(Arrays.asList("Total Video Converter(eac)"), this.server.registrations);
        // The test waits for the list fetch to finish, so no work is still running after the test.
        idleUntil(() -> SessionCache.moreApps != null);
    }

    @Test
    public void theListIsSplitBetweenHomeAndConvertStepAndTilesOpenTheirLinks() throws Exception {
        serve(new File("stubs/moreapps"));
        MainActivity main = launch();
        idleUntil(() -> grid(main, R.id.main_app_recycler) != null);
        RecyclerView home = main.findViewById(R.id.main_app_recycler);
        // The home grid gets two items of the list, and its second tile opens the second app's
        // link.
        assertEquals(2, home.getAdapter().getCount());
        assertEquals("https://apps.example/app/2", tap(main, R.id.main_app_recycler, 1));
        idleUntil(() -> loaded((ImageView) home.getChildAt(1)));

        // Later resumes reuse the list, with the server gone.
        this.server.stop();
        this.server = null;
        // The server is gone, so this count can only come from SessionCache.moreApps.
        assertEquals(2, grid(launch(), R.id.main_app_recycler).getCount());

        // Launched without the picker, the stepper needs an input path set by hand.
        FastVideoConverterApp.setInputPath("/sdcard/clip.mp4");
        TabClassicSample stepper = Robolectric.buildActivity(TabClassicSample.class).setup().get();
        assertEquals(2, grid(stepper, R.id.more_app_recycler).getCount());
        stepper.findViewById(R.id.mkv).performClick();
        stepper.findViewById(android.R.id.button1).performClick();
        // The stepper's first tile opens the third app, so the stepper's grid carries on from
        // where the home grid stopped.
        assertEquals("https://apps.example/app/3", tap(stepper, R.id.more_app_recycler, 0));
    }

    @Test
    public void offlineOrWithAnIncompleteItemNoGridIsShown() throws Exception {
        File data = this.folder.newFolder();
        // The file holds two items, and the second one has no logo.
        Files.write(new File(data, "Entertainment apps codec.json").toPath(), "{\"frontlink\":[{\"logo\":\"a.png\",\"link_path\":\"https://apps.example/a\"},{\"link_path\":\"https://apps.example/b\"}]}".getBytes());
        serve(data);
        online(false);
        MainActivity offline = launch();
        // The sleep gives any background fetch time to run, so that the null below shows no fetch
        // was made rather than one still running.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionCache.moreApps);
        assertNull(grid(offline, R.id.main_app_recycler));

        online(true);
        MainActivity main = launch();
        idleUntil(() -> SessionCache.moreApps != null);
        // Only the item with both a logo and a link is kept. That one item alone does not produce
        // a grid.
        assertEquals(1, SessionCache.moreApps.size());
        assertNull(grid(main, R.id.main_app_recycler));
    }
}
