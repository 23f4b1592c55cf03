/*
 * Requests the permissions named in a string array resource and gives a yes or no to a callback.
 * The callback is stored under the request code until the screen forwards Android's answer.
 */
package com.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.support.resources.ResourceIds;

/**
 * Asks for the permissions listed in the permission_words array and reports the answer.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionResult(int requestCode, boolean success);
    }

    private static final SparseArray<PermissionCallback> pending = new SparseArray<PermissionCallback>();

    public static void checkPermission(Activity activity, int requestCode, PermissionCallback callback) {
        // If any one permission is missing, all of the array's permissions are requested together.
        String[] permissions = activity.getResources().getStringArray(ResourceIds.PermissionIds.permission_words);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // A second request with the same code replaces the earlier callback, which then
                // never hears back.
                pending.put(requestCode, callback);
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        // When all are granted, the callback runs at once, before checkPermission returns.
        callback.onPermissionResult(requestCode, true);
    }

    /**
     * Called by the screen with Android's answer to a request made by checkPermission.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null)
            return;
        // Removed before the callback runs, so a later answer for the same code is ignored.
        pending.remove(requestCode);
        // An empty result, as when the request is cancelled, counts as refused; otherwise every
        // entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        callback.onPermissionResult(requestCode, granted);
    }
}
