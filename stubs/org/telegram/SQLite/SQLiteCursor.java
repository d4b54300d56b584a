// Stand-in for the host messenger's query cursor, over Android's Cursor.
package org.telegram.SQLite;

import android.database.Cursor;

/**
 * Unlike the host's class, no method here declares SQLiteException.
 */
public class SQLiteCursor {
    private final Cursor cursor;

    SQLiteCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean next() {
        return cursor.moveToNext();
    }

    public int intValue(int column) {
        return cursor.getInt(column);
    }

    public String stringValue(int column) {
        return cursor.getString(column);
    }

    public void dispose() {
        cursor.close();
    }
}
