// Stand-in for the host messenger's database wrapper, over Android's SQLite.
package org.telegram.SQLite;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteCursor queryFinalized(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Every argument is bound as text, null as "null"; the host's binds by type.
            values[i] = String.valueOf(args[i]);
        }
        return new SQLiteCursor(database.rawQuery(sql, values));
    }

    public SQLitePreparedStatement executeFast(String sql) {
        return new SQLitePreparedStatement(database.compileStatement(sql));
    }
}
