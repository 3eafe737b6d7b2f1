/*
 * Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: a query started by
 * DataSupport.where(...). The WHERE clause is the caller's; its values go to SQLite as parameters.
 */
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final String where;
    private final String[] args;

    ClusterQuery(String[] conditions) {
        where = conditions == null || conditions.length == 0 ? null : conditions[0];
        args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The rows that match, in the order they were inserted. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = DataSupport.database(modelClass).query(DataSupport.tableName(modelClass), null, where, args,
                null, null, "id");
        try {
            while (cursor.moveToNext()) {
                list.add(DataSupport.fromCursor(modelClass, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
