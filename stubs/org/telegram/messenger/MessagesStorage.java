// Stand-in for the host messenger's storage: one SQLite file per account, with the app's tables from assets/schema, and its work queue.
package org.telegram.messenger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.telegram.SQLite.SQLiteDatabase;

public class MessagesStorage {
    private static final MessagesStorage[] instances = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    private final android.content.Context context = ApplicationLoader.applicationContext;
    private final SQLiteDatabase database;
    private final android.database.sqlite.SQLiteDatabase sqlite;
    private final DispatchQueue storageQueue;

    private MessagesStorage(int account) {
        android.database.sqlite.SQLiteDatabase db = ApplicationLoader.applicationContext.openOrCreateDatabase("cache" + account + ".db", 0, null);
        try {
            for (String name : ApplicationLoader.applicationContext.getAssets().list("schema")) {
                StringBuilder sql = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(ApplicationLoader.applicationContext.getAssets().open("schema/" + name)))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        sql.append(line).append('\n');
                    }
                }
                for (String statement : sql.toString().split(";")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
            }
        } catch (IOException e) {
            FileLog.e(e);
        }
        sqlite = db;
        database = new SQLiteDatabase(db);
        storageQueue = new DispatchQueue("storageQueue_" + account);
    }

    public static synchronized MessagesStorage getInstance(int account) {
        if (instances[account] == null || instances[account].context != ApplicationLoader.applicationContext) {
            if (instances[account] != null) {
                instances[account].sqlite.close();
            }
            instances[account] = new MessagesStorage(account);
        }
        return instances[account];
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }
}
