/*
 * Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: the base of a model
 * class whose objects are rows of a SQLite table. The table is named after the class and has an "id"
 * column plus one column per instance field of the class (String as TEXT; int, long, short, byte and
 * boolean as INTEGER; float and double as REAL; other types are not stored). Values always go to
 * SQLite as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSupport {
    /** The id of the row of this object; 0 while it is not saved. */
    private long baseObjId;

    /**
     * Starts a query: conditions[0] is the WHERE clause with "?" placeholders, the rest are the
     * values, in order.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** Inserts this object, or updates its row when it was saved or found before. */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                put(values, f.getName(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            // Errors come out as exceptions here, while LitePal's save() catches them and returns
            // false.
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Deletes the row of this object; returns the number of rows deleted. */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = database(getClass()).delete(tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    // ---- shared with ClusterQuery --------------------------------------------------------------

    static String tableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /** The stored fields of the class and its superclasses below DataSupport. */
    static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** Opens the database and makes the table of the class if it is not there yet. */
    static SQLiteDatabase database(Class<?> clazz) {
        SQLiteDatabase db = LitePal.getDatabase();
        // A table that exists is kept as it is, so a field added later gets no column and insert
        // then returns -1. LitePal adds the column when the version in litepal.xml rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(clazz)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(clazz)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** Makes an object of the class from the current row of the cursor. */
    static <T> T fromCursor(Class<T> clazz, Cursor cursor) throws ReflectiveOperationException {
        T obj = clazz.getDeclaredConstructor().newInstance();
        ((DataSupport) obj).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field f : columns(clazz)) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(obj, cursor.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(obj, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(obj, cursor.getLong(i));
            } else if (t == short.class || t == Short.class) {
                f.set(obj, cursor.getShort(i));
            } else if (t == byte.class || t == Byte.class) {
                f.set(obj, (byte) cursor.getInt(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(obj, cursor.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(obj, cursor.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                f.set(obj, cursor.getDouble(i));
            }
        }
        return obj;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Date, char and byte[] fields are not stored here, though LitePal stores them too.
        return null;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof String) {
            values.put(key, (String) v);
        } else if (v instanceof Boolean) {
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, ((Number) v).longValue());
        }
    }
}
