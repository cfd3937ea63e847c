/*
 * Static builders for the app's non-cancelable alert dialogs. The file-name dialog starts the
 * conversion by building an output path under external storage from the typed name and the shared
 * output extension. It then either loops back through the warning or file-exists dialogs, which
 * reopen it, or passes an ffmpeg stream-copy command to ConvertFragment. The result dialogs clean
 * up after a failed conversion and return to MainActivity when SessionCache.moreApps is null.
 */
package com.fast.hdvideo.converter.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.cache.SessionCache;
import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.fast.hdvideo.converter.pstr.ui.InterstitialAds;
import com.fast.hdvideo.converter.pstr.ui.MainActivity;

import java.io.File;

public class DialogHelper {
    public static void showUnsupportedFormatDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_unsupported)).setMessage(activity.getString(R.string.dialog_desc_unsupported)).setPositiveButton(activity.getString(R.string.ok), null).setCancelable(false).create().show();
    }

    public static void showFileNameDialog(final Activity activity, final ConvertFragment fragment) {
        // Starts loading an interstitial ad each time the dialog opens, including reopens after a
        // warning.
        InterstitialAds.loadInterstitialAd(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = layoutInflater.inflate(R.layout.get_file_name_dialog_layout, null);
        final EditText fileName = (EditText) alertLayout.findViewById(R.id.fileName);
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_get_file_name)).setView(alertLayout).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank or whitespace-only names go through the warning dialog, which calls this
                // method again.
                if (fileName.getText().toString().trim().isEmpty()) {
                    DialogHelper.showFileNameWarning(activity, fragment);
                    return;
                }
                // With a typed name clip and extension .mp4 the path is <external
                // storage>/<folder_name>/clip.mp4. The extension is appended as stored, so it must
                // carry its dot, and the untrimmed text is used, so surrounding spaces stay in the
                // file name.
                String outputPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getResources().getString(R.string.folder_name)).getAbsolutePath() + "/" + fileName.getText() + FastVideoConverterApp.getOutputExtension();
                // An existing file is never overwritten from here; the user is sent back to choose
                // another name.
                if (new File(outputPath).exists()) {
                    DialogHelper.showFileExistsDialog(activity, fragment);
                } else {
                    // -y lets ffmpeg overwrite without asking, and -codec copy copies streams
                    // without re-encoding, so only the container changes to match the output
                    // extension.
                    String[] cmd = new String[]{"-y", "-i", FastVideoConverterApp.getInputPath(), "-codec", "copy", outputPath};
                    fragment.executeCommand(cmd);
                }
            }
        }).setCancelable(false).create().show();
    }

    public static void showConvertFailedDialog(final Activity activity, final String outputPath) {
        // The input path's extension is taken from its last dot, dot included; for a path with no
        // dot, lastIndexOf returns -1 and substring throws.
        String oldExt = FastVideoConverterApp.getInputPath().substring(FastVideoConverterApp.getInputPath().lastIndexOf("."));
        String newExt = FastVideoConverterApp.getOutputExtension();
        // The string resource is used as a format whose arguments are the old and new extensions
        // in that order, for example .avi and .mp4.
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_convert_failed)).setMessage(String.format(FastVideoConverterApp.getAppContext().getResources().getString(R.string.dialog_desc_convert_failed), oldExt, newExt)).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes whatever output file the failed run left at this path.
                if (new File(outputPath).exists()) {
                    new File(outputPath).delete();
                }

                // MainActivity is started only while SessionCache.moreApps is null; otherwise the
                // dialog just closes.
                if (SessionCache.moreApps == null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }

            }
        }).setCancelable(false).create().show();
    }

    public static void showNoConnectionDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.dialog_title_no_connection)).setMessage(context.getString(R.string.dialog_desc_no_connection)).setPositiveButton(context.getString(R.string.ok), null).setCancelable(false).create().show();
    }

    public static void showStoragePermissionWarning(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_external_storage_warning)).setMessage(activity.getString(R.string.dialog_desc_external_storage_warning)).setPositiveButton(activity.getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds a package: URI for this app so the intent opens its details page in
                // system settings, where the storage permission can be granted.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                // NEW_TASK lets the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }).setCancelable(false).create().show();
    }

    public static void showFileNameWarning(final Activity activity, final ConvertFragment fragment) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_file_name_warning)).setMessage(activity.getString(R.string.dialog_desc_file_name_warning)).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reopens the name prompt, which also starts another interstitial load.
                DialogHelper.showFileNameDialog(activity, fragment);
            }
        }).setCancelable(false).create().show();
    }

    public static void showConvertSuccessDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_convert_success)).setMessage(activity.getString(R.string.dialog_desc_convert_success)).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same MainActivity rule as the failure dialog, but with no file cleanup.
                if (SessionCache.moreApps == null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }

            }
        }).setCancelable(false).create().show();
    }

    public static void showFileExistsDialog(final Activity activity, final ConvertFragment fragment) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_file_exist)).setMessage(activity.getString(R.string.dialog_desc_file_exist)).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reopens the prompt so a different name can be typed.
                DialogHelper.showFileNameDialog(activity, fragment);
            }
        }).setCancelable(false).create().show();
    }

    public static void showNoFileDialog(final Activity activity) {
        String msg = activity.getString(R.string.dialog_desc_no_file);
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_no_file)).setMessage(msg).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the only way out, since the dialog can't be cancelled.
                activity.finish();
            }
        }).setCancelable(false).create().show();
    }
}
