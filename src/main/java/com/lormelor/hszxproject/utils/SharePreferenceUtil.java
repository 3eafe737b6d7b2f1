package com.lormelor.hszxproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormelor.hszxproject.MyApplication;

/**
 * The app's key-value cache (token, login data, flags), kept in one private SharedPreferences
 * file of the application context.
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "hszx_cache";

    private static SharePreferenceUtil mInstance;

    private final SharedPreferences mPreferences;

    private SharePreferenceUtil(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling it the first time share one instance. The application
     * context keeps no activity alive.
     */
    public static synchronized SharePreferenceUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharePreferenceUtil(MyApplication.getInstance());
        }
        return mInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * Returns "" when the key was never stored.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putValue(String key, String value) {
        // apply writes to disk in the background. A getString right after already sees the new
        // value.
        mPreferences.edit().putString(key, value).apply();
    }
}
