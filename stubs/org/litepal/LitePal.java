/*
 * Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: holds the context
 * and opens the SQLite database ("litepal.db") where DataSupport keeps its rows.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /** Must run before any DataSupport call (NimApplication runs it). */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // The name and version are fixed here, while LitePal reads both from litepal.xml.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made per class when first used (DataSupport)
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
