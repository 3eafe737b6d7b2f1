package com.lormelor.hszxproject.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request built as a chain:
 * with(host).addRequestCode(code).permissions(...).rationale(text).request().
 * The host (an Activity or a support Fragment) implements PermissionCallback and forwards its
 * onRequestPermissionsResult to {@link #onRequestPermissionsResult}; the result then comes back as
 * onPermissionGranted (all granted) or onPermissionDenied (the denied ones) with the same code.
 * Permissions that are already granted are reported as granted at once, without asking.
 */
public class EasyPermission {

    /**
     * Implemented by the screen that asks; kept in Java so Kotlin overrides may take nullable lists.
     */
    public interface PermissionCallback {
        /**
         * perms holds every requested permission when none had to be asked, otherwise only those
         * the system dialog asked for.
         */
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    private final Object host;
    /**
     * 0 unless addRequestCode is called.
     */
    private int requestCode;
    /**
     * Empty by default: request() with no permissions reports granted at once, with an empty list.
     */
    private String[] permissions = new String[0];
    private String rationale;

    private EasyPermission(Object host) {
        this.host = host;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public static EasyPermission with(Fragment fragment) {
        return new EasyPermission(fragment);
    }

    public EasyPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * The text shown before asking again for a permission the user has denied before.
     */
    public EasyPermission rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public void request() {
        // For a Fragment this is its Activity, so the fragment must be attached when request()
        // runs.
        final Activity activity = getActivity(host);
        final List<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            // Below Android 6.0 permissions are granted at install, so none count as denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            // A copy, so the callback may change the list.
            callback(host).onPermissionGranted(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            return;
        }

        boolean showRationale = false;
        // One denied permission that wants a rationale is enough to show the dialog.
        for (String perm : denied) {
            if (host instanceof Fragment ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                showRationale = true;
            }
        }

        // Only the missing permissions are asked. With CAMERA held and STORAGE missing, the grant
        // callback lists STORAGE alone.
        final String[] asked = denied.toArray(new String[0]);
        // Without rationale text, the system dialog is asked for straight away.
        if (showRationale && rationale != null) {
            // Not cancelable, so back cannot dismiss it; the user picks OK or Cancel, and exactly
            // one outcome follows.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(asked);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports denied without asking the system.
                            callback(host).onPermissionDenied(requestCode, denied);
                        }
                    })
                    .show();
        } else {
            ask(asked);
        }
    }

    private void ask(String[] perms) {
        // A Fragment asks through itself so the result reaches its own onRequestPermissionsResult.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    /**
     * Called from the host's onRequestPermissionsResult. Any denied permission makes the whole
     * request denied (with the denied ones); otherwise it is granted. An empty result means the
     * request was interrupted and counts as denied.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Entries missing from a shorter grantResults count as denied instead of throwing.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // An empty result leaves both lists empty and lands in denied.
        if (denied.isEmpty() && !granted.isEmpty()) {
            callback(host).onPermissionGranted(requestCode, granted);
        } else {
            callback(host).onPermissionDenied(requestCode, denied);
        }
    }

    private static PermissionCallback callback(Object host) {
        // The host must implement PermissionCallback, or this cast throws ClassCastException.
        return (PermissionCallback) host;
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return (Activity) host;
    }
}
