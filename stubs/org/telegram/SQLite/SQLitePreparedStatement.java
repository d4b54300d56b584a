// Stand-in for the host messenger's prepared statement, over Android's SQLiteStatement.
package org.telegram.SQLite;

import android.database.sqlite.SQLiteStatement;

public class SQLitePreparedStatement {
    private final SQLiteStatement statement;

    SQLitePreparedStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public SQLitePreparedStatement requery() {
        statement.clearBindings();
        return this;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindInteger(int index, int value) {
        statement.bindLong(index, value);
    }

    /**
     * Runs the statement whole, returning nothing; the host's step advances one row.
     */
    public void step() {
        statement.execute();
    }

    public void dispose() {
        statement.close();
    }
}
