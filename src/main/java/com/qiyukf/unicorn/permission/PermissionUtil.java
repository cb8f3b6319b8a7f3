/*
 * Answers whether runtime permissions are granted, using the application context that init stores.
 * Below Android M every check reports granted. From M on, a call made before init logs an error
 * and reports not granted.
 */
package com.qiyukf.unicorn.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public final class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    private static Context appContext;

    public static void init(final Context context) {
        appContext = context.getApplicationContext();
    }

    private static boolean isPermissionGranted(final String permission) {
        // Starts as true so that on versions below M, where nothing is checked, the permission
        // counts as granted.
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (appContext == null) {
                Log.e(TAG, "PermissionUtil is not initialized");
                isGranted = false;
            } else if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }

    public static boolean isStoragePermissionGranted() {
        // Storage needs both permissions; if read is missing, write is not checked.
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isCameraPermissionGranted() {
        return isPermissionGranted(Manifest.permission.CAMERA);
    }

    public static boolean isRecordAudioPermissionGranted() {
        return isPermissionGranted(Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isPhoneStatePermissionGranted() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }
}
