/*
 * Asks at run time for audio recording, or for storage reading and writing, each group under its
 * own request code. Once any member of a group is missing, it calls
 * ActivityCompat.requestPermissions with the whole group. The answer arrives in the activity's
 * onRequestPermissionsResult, not here.
 */
package com.example.xu_library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * <p>描述：运行时权限申请（录音、存储）</p>
 */
public class PermissionsUtils {
    /**
     * Distinct codes let the activity's result callback tell the two requests apart.
     */
    private static final int REQUEST_AUDIO = 1;
    private static final int REQUEST_STORAGE = 2;

    public static void verifyAudioPermissions(Activity activity) {
        verify(activity, REQUEST_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    public static void verifyStoragePermissions(Activity activity) {
        verify(activity, REQUEST_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the permissions unless all of them are granted already.
     */
    private static void verify(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Requests the whole group, not only the missing permission, then returns, so each
                // call makes at most one request.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
    }
}
