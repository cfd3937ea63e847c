/*
 * Tests the my-videos screen, which lists the output folder's files as tiles with play, share and
 * delete buttons. It also covers the dialog for an empty folder and the one-per-process
 * interstitial request. setUp puts a subfolder and one file in the output folder, so the grid's
 * single tile shows that folders are not listed.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static com.fast.hdvideo.converter.pstr.ui.TestSupport.idleUntil;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.ok;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.outputFolder;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eac.total.myvideo.convertr.R;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        assertTrue(new File(outputFolder(), "subfolder").mkdirs());
        this.video = new File(outputFolder(), "clip.mp4");
        assertTrue(this.video.createNewFile());
    }

    private static Activity open() {
        return Robolectric.buildActivity(MyVideoActivity.class).setup().get();
    }

    // The one tile, once it is laid out.
    private static View tile(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.my_videos_recycler);
        assertEquals(1, grid.getAdapter().getCount());
        // The adapter count is known at once, but tiles exist only after layout, so the test idles
        // until the one child is there.
        idleUntil(() -> grid.getChildCount() == 1);
        return grid.getChildAt(0);
    }

    @Test
    public void aListedVideoPlaysAndIsDeleted() throws Exception {
        Activity activity = open();
        View tile = tile(activity);
        tile.findViewById(R.id.play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + Uri.fromFile(this.video) + " video/*", play.getAction() + " " + play.getData() + " " + play.getType());
        tile.findViewById(R.id.delete).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The tile disappears from the adapter right away. The file is removed in the background
        // while the progress dialog shows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.my_videos_recycler)).getAdapter().getCount());
        idleUntil(() -> !progress.isShowing());
        assertFalse(this.video.exists());
    }

    @Test
    public void sharingWantsANetwork() throws Exception {
        Activity activity = open();
        tile(activity).findViewById(R.id.share).performClick();
        // Sharing starts a chooser, and the SEND intent carrying the file as its stream is its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " " + Uri.fromFile(this.video), send.getAction() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));

        TestSupport.offline();
        tile(activity).findViewById(R.id.share).performClick();
        assertEquals(activity.getString(R.string.dialog_title_no_connection), title());
        // When offline, the no-connection dialog appears and nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyFolderShowsTheNoFileDialogWhichClosesTheScreen() {
        // Both the file and the subfolder must go for the folder to count as empty.
        assertTrue(this.video.delete() && new File(outputFolder(), "subfolder").delete());
        Activity activity = open();
        assertEquals(activity.getString(R.string.dialog_title_no_file), title());
        ok();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheFirstOpeningInAProcessRequestsAnAdWhichFindsNoFill() throws Exception {
        // Both statics last for the whole process, so they are reset to get a first opening.
        AdFlags.showInterstitial = true;
        InterstitialAds.interstitial = null;
        open();
        InterstitialAd first = InterstitialAds.interstitial;
        // The listener is read by reflection, and the test waits until the ad request has failed
        // with "No fill".
        AdListener listener = ReflectionHelpers.getField(first, "listener");
        idleUntil(() -> listener.errorMessage.equals("No fill"));
        open();
        // The second opening makes no new request, because the first one cleared
        // AdFlags.showInterstitial.
        assertSame(first, InterstitialAds.interstitial);
    }
}
