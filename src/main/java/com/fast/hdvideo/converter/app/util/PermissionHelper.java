/*
 * Checks read access to external storage and hands off to FileUtils.onStoragePermissionGranted
 * once access is held or not needed below API 23. Otherwise it shows the rationale dialog or asks
 * the system.
 */
package com.fast.hdvideo.converter.app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.fast.hdvideo.converter.app.FastVideoConverterApp;

public class PermissionHelper {
    public static void checkStoragePermission(Activity activity) {
        int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(FastVideoConverterApp.getAppContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Returns true after an earlier denial, so the settings warning is shown instead
                // of a new request.
                if (activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogHelper.showStoragePermissionWarning(activity);
                } else {
                    // The result comes back to the activity's onRequestPermissionsResult with
                    // request code 100.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
            } else {
                FileUtils.onStoragePermissionGranted(activity);
            }
        } else {
            FileUtils.onStoragePermissionGranted(activity);
        }

    }
}
