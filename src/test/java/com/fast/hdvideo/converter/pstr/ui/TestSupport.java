/*
 * Shared helpers for Robolectric UI tests. idleUntil and ok drain the main looper, which is where
 * results posted from other threads land. video and ffmpeg run a host tool as a child process.
 * dialog, title and ok act on the latest AlertDialog, so a test must have shown one first.
 */
package com.fast.hdvideo.converter.pstr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the app's tests share: the main looper, the output folder, dialogs and ffmpeg. */
final class TestSupport {
    /** Runs the main looper until done holds, for up to 20 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of idle, check, then a 20 ms sleep give the 20 s bound; work posted by
        // another thread during a sleep runs on the next idle.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Offline, a launch sends no request that could outlive its test. */
    static void offline() {
        // The app's getActiveNetworkInfo then returns null.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static File outputFolder() {
        return new File(Environment.getExternalStorageDirectory(), "TotalVideoConverter");
    }

    static int ffmpeg(String tool, String... args) throws Exception {
        // -v error silences all but errors, which inheritIO sends to the test's output; waitFor
        // blocks until the process ends and returns its exit code.
        List<String> command = new ArrayList<>(Arrays.asList(tool, "-v", "error"));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    /** A one-second test video, with ffmpeg's default codec for its name unless args say. */
    static File video(String name, String... args) throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), name);
        // testsrc gives 5 frames of 64x48; extra args go before the output path, so they can pick
        // a codec or format.
        List<String> command = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5", "-pix_fmt", "yuv420p"));
        command.addAll(Arrays.asList(args));
        command.add(video.getPath());
        assertEquals(0, ffmpeg("ffmpeg", command.toArray(new String[0])));
        return video;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static void ok() {
        // A button click reaches its listener through a posted message, so one idle runs it before
        // the test looks at the result.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
