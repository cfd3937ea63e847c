/*
 * Static helpers with no shared state: they turn a picked video's URI into a file path, split off
 * an extension, check for a connected network, and create the output folder once storage access is
 * granted.
 */
package com.fast.hdvideo.converter.app.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.eac.total.myvideo.convertr.R;

import java.io.File;

public class FileUtils {
    /**
     * The file path of a picked video: a file: URI's own path, or the media store's data column
     * for a content: URI.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file: is resolved through the content resolver. Only the first
        // row's _data value is read, and the cursor is closed in finally even if
        // getColumnIndexOrThrow throws.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            cursor.close();
        }
    }

    /**
     * The text after the last dot, so "/v/clip.mkv" gives "mkv".
     */
    public static String getExtension(String path) {
        // With no dot, lastIndexOf gives -1 and substring(0) returns the whole path, so "clip"
        // gives "clip".
        return path.substring(path.lastIndexOf(".") + 1);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline. So does a network that exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Makes the output folder, <external storage>/<folder_name>, when it is missing.
     */
    public static void onStoragePermissionGranted(Activity activity) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getResources().getString(R.string.folder_name));
        if (!folder.exists()) {
            // mkdirs also creates missing parent folders.
            folder.mkdirs();
        }
    }
}
