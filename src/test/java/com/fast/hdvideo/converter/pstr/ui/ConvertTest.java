/*
 * End-to-end tests of the conversion flow, each starting from the home screen. The picker result
 * goes into the stepper, step 1 chooses a format, the file-name dialog names the output, and the
 * conversion's result dialog ends the flow. setUp clears the cached more-apps list and grants
 * read-storage permission, so every test starts from the same state.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static com.fast.hdvideo.converter.pstr.ui.TestSupport.dialog;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.idleUntil;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.ok;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.outputFolder;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.title;
import static com.fast.hdvideo.converter.pstr.ui.TestSupport.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.cache.SessionCache;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private MainActivity main;

    @Before
    public void setUp() {
        SessionCache.moreApps = null;
        TestSupport.offline();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // From the home screen's "start convert" through the picker to the stepper.
    private ActivityController<TabClassicSample> pick(Uri video) {
        // The activity is kept in a field, so a test can reach the screen that launched the
        // stepper.
        this.main = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.main.findViewById(R.id.start_convert).performClick();
        Intent picker = shadowOf(this.main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " video/*", picker.getAction() + " " + picker.getType());
        shadowOf(this.main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        // The stepper is built from the intent MainActivity actually started, so it sees the same
        // extras.
        return Robolectric.buildActivity(TabClassicSample.class, shadowOf(this.main).getNextStartedActivity()).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Passes step 1 with the format and opens the file-name dialog.
    private static void nameDialog(Activity stepper, int format) {
        click(stepper, format);
        // android.R.id.button1 is the id TabStepper gives its Next button. The first click passes
        // step 1 and the second passes step 2.
        click(stepper, android.R.id.button1);
        click(stepper, android.R.id.button1);
    }

    private static void enter(String name) {
        ((EditText) dialog().findViewById(R.id.fileName)).setText(name);
        ok();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsAPickedVideo() throws Exception {
        TabClassicSample stepper = pick(Uri.fromFile(video("clip.mp4"))).get();
        assertEquals("mp4", text(stepper, R.id.source_ext));
        nameDialog(stepper, R.id.mkv);
        enter("converted");
        // Conversion runs off the main thread, so the test idles until the success dialog's title
        // appears.
        idleUntil(() -> title().equals(stepper.getString(R.string.dialog_title_convert_success)));
        // ffprobe exiting with 0 shows that the output file is a readable video, not just a file
        // that exists.
        assertEquals(0, TestSupport.ffmpeg("ffprobe", new File(outputFolder(), "converted.mkv").getPath()));
        ok();
        assertEquals(MainActivity.class.getName(), shadowOf(stepper).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMediaStorePickBecomesTheInputPath() throws Exception {
        final File video = video("movie.avi");
        // FileUtils.getPath sends a content: URI to the resolver and reads the _data column. This
        // provider answers every query under the "media" authority with one such row.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
                cursor.addRow(new Object[]{video.getPath()});
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        pick(Uri.parse("content://media/external/video/media/7"));
        assertEquals(video.getPath(), FastVideoConverterApp.getInputPath());
    }

    @Test
    public void stepOneRefusesTheSourceFormatAndWantsAPick() throws Exception {
        ActivityController<TabClassicSample> controller = pick(Uri.fromFile(video("clip.mp4")));
        TabClassicSample stepper = controller.get();
        click(stepper, android.R.id.button1);
        // android.R.id.message is the error view TabStepper shows when a step's nextIf refuses.
        assertEquals(stepper.getString(R.string.select_extension_warning), text(stepper, android.R.id.message));
        assertTrue(stepper.findViewById(R.id.mkv).isShown());
        // After 1500 ms of looper time, the posted hide of the error must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(stepper.findViewById(android.R.id.message).isShown());

        click(stepper, R.id.tgp);
        // Choosing the source's own format is refused with a toast, and the earlier 3gp choice
        // stays.
        click(stepper, R.id.mp4);
        assertEquals(stepper.getString(R.string.video_already_in_format_warning), ShadowToast.getTextOfLatestToast());
        assertEquals("3gp", text(stepper, R.id.destination_ext));
        assertEquals(".3gp", FastVideoConverterApp.getOutputExtension());

        // recreate() goes through the saved-state path, so the format chosen before the recreation
        // must survive it and let Next pass.
        stepper = controller.recreate().get();
        assertEquals("3gp", text(stepper, R.id.destination_ext));
        click(stepper, android.R.id.button1);
        assertFalse(stepper.findViewById(R.id.mkv).isShown());
    }

    @Test
    public void stepTwoAsksAgainForABlankOrTakenName() throws Exception {
        TabClassicSample stepper = pick(Uri.fromFile(video("clip.mp4"))).get();
        assertTrue(new File(outputFolder(), "taken.avi").createNewFile());
        nameDialog(stepper, R.id.avi);
        // A name made only of a space is treated as blank.
        enter(" ");
        assertEquals(stepper.getString(R.string.dialog_title_file_name_warning), title());
        ok();
        // taken.avi was created above. With avi chosen, the name "taken" collides with it.
        enter("taken");
        assertEquals(stepper.getString(R.string.dialog_title_file_exist), title());
        ok();
        // After either warning, OK leads back to the name prompt instead of ending the flow.
        assertEquals(stepper.getString(R.string.dialog_title_get_file_name), title());
    }

    @Test
    public void aRefusedConversionDeletesItsOutput() throws Exception {
        // The input is encoded with the ffv1 codec, which the conversion to flv refuses.
        TabClassicSample stepper = pick(Uri.fromFile(video("lossless.mkv", "-c:v", "ffv1"))).get();
        nameDialog(stepper, R.id.flv);
        enter("partial");
        idleUntil(() -> title().equals(stepper.getString(R.string.dialog_title_convert_failed)));
        assertEquals("The video could not be converted from .mkv to .flv.", String.valueOf(shadowOf(dialog()).getMessage()));
        File output = new File(outputFolder(), "partial.flv");
        // The partial output is still on disk while the failure dialog is open. It is removed only
        // when OK is pressed.
        assertTrue(output.exists());
        ok();
        assertFalse(output.exists());
    }

    @Test
    public void withoutFfmpegTheFormatIsUnsupported() throws Exception {
        // The property points ffmpeg at a path with no binary. It is cleared in finally so that
        // later tests find the real one.
        System.setProperty("ffmpeg.binary", "/nonexistent/ffmpeg");
        try {
            TabClassicSample stepper = pick(Uri.fromFile(video("clip.mp4"))).get();
            assertEquals(stepper.getString(R.string.dialog_title_unsupported), title());
        } finally {
            System.clearProperty("ffmpeg.binary");
        }
    }

    @Test
    public void storagePermissionIsAskedForThenSentToSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 is the request code the home screen uses for its storage request. The output folder
        // is not created while access is denied.
        assertEquals(100, shadowOf(first).getLastRequestedPermission().requestCode);
        assertFalse(outputFolder().exists());

        // Once Android says a rationale should be shown, the next launch explains instead of
        // requesting again. OK then opens this app's details page in system settings.
        shadowOf(first.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(again.getString(R.string.dialog_title_external_storage_warning), title());
        ok();
        Intent settings = shadowOf(again).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + again.getPackageName(), settings.getAction() + " " + settings.getData());
    }
}
