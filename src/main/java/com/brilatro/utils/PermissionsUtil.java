/*
 * Wraps Android runtime permission checks and requests for activities and fragments. It also
 * records in default shared preferences which permissions have been requested.
 * shouldAskForPermission combines the grant check, that recorded flag and the rationale check.
 * Callers must call markedPermissionAsAsked after requesting; otherwise the flag stays false and
 * the permission always counts as never asked.
 */
package com.brilatro.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PermissionsUtil {

    /**
     * Always true, so every guard built on it takes the runtime-permission path.
     */
    public static boolean useRunTimePermissions() {
        return true;
    }

    public static boolean hasPermission(@NonNull Activity activity, @NonNull String permission) {
        return !useRunTimePermissions() ||
                (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, int requestCode) {
        if (useRunTimePermissions()) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, int requestCode) {
        if (useRunTimePermissions()) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static boolean shouldShowRational(@NonNull Activity activity, @NonNull String permission) {
        if (useRunTimePermissions()) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public static boolean shouldAskForPermission(@NonNull Activity activity, @NonNull String permission) {
        // Not granted and never asked yields true. Not granted, asked before and no rationale
        // offered yields false.
        return useRunTimePermissions() && !hasPermission(activity, permission) &&
                (!hasAskedForPermission(activity, permission) || shouldShowRational(activity, permission));
    }

    public static void goToAppSettings(@NonNull Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the settings screen open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean hasAskedForPermission(@NonNull Activity activity, @NonNull String permission) {
        // The permission string itself is the preference key, and the result is false when no
        // value is stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(permission, false);
    }

    public static void markedPermissionAsAsked(@NonNull Activity activity, @NonNull String permission) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean(permission, true)
                .apply();
    }
}
