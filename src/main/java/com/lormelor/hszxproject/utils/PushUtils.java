package com.lormelor.hszxproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * App version and notification settings.
 */
public class PushUtils {

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none. "" then makes every part compare as
            // 0.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when serverVersion (dotted numbers, e.g. "1.2.10") is newer than the installed
     * versionName, compared part by part as numbers; a missing part counts as 0.
     */
    public static boolean checkVersionCode(Context context, String serverVersion) {
        if (serverVersion == null) {
            return false;
        }
        // split takes a regex, so the dot is escaped. A bare "." would match every character and
        // leave no parts.
        String[] server = serverVersion.trim().split("\\.");
        String[] local = getAppVersionName(context).trim().split("\\.");
        // The shorter version is padded with 0: "1.2" equals "1.2.0", and "1.2.1" is newer than
        // "1.2".
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? parsePart(server[i]) : 0;
            int l = i < local.length ? parsePart(local[i]) : 0;
            // The first differing part decides, numerically: "1.10" is newer than "1.9".
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /**
     * Reads only the leading digits of a part: "3-beta" gives 3, and "rc1" or "" gives 0.
     */
    private static int parsePart(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.toCharArray()) {
            if (c < '0' || c > '9') {
                break;
            }
            digits.append(c);
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8).
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from API 26 only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
