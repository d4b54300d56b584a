// Stand-in for the host messenger's storage: one SQLite file per account, with the app's tables from assets/schema, and its work queue.
package org.telegram.messenger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.telegram.SQLite.SQLiteDatabase;

/**
 * Unlike the host's storage, which builds its one instance per account and keeps it, getInstance
 * here closes and rebuilds an account's storage whenever the application context has changed since
 * the instance was made.
 */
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
        // These two tables are this stub's own small tables for mentions, apart from whatever the
        // schema assets create.
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (uid INTEGER, mid INTEGER, thread_id INTEGER, mention INTEGER, unread INTEGER, PRIMARY KEY (uid, mid))");
        db.execSQL("CREATE TABLE IF NOT EXISTS mention_counts (uid INTEGER, thread_id INTEGER, count INTEGER, PRIMARY KEY (uid, thread_id))");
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

    /** A chat, or a topic in it, as a dialogs picker returns it. */
    public static class TopicKey {
        public long dialogId;
        public long topicId;

        public static TopicKey of(long dialogId, long topicId) {
            TopicKey key = new TopicKey();
            key.dialogId = dialogId;
            key.topicId = topicId;
            return key;
        }
    }

    /** Drops the messages from the chat's stored media. */
    public void markMessagesAsDeleted(long dialogId, java.util.ArrayList<Integer> ids) {
        storageQueue.postRunnable(() -> {
            for (Integer id : ids) {
                sqlite.execSQL("DELETE FROM media WHERE uid = ? AND mid = ?", new Object[]{dialogId, id});
            }
        });
    }

    public interface IntCallback {
        void run(int value);
    }

    /** Answers, on the UI thread, the oldest unread mention of the chat (of the thread, when threadId isn't 0), or 0. */
    public void getUnreadMention(long dialogId, long threadId, IntCallback callback) {
        storageQueue.postRunnable(() -> {
            int id = 0;
            try (android.database.Cursor cursor = sqlite.rawQuery("SELECT MIN(mid) FROM messages WHERE uid = ? AND mention = 1 AND unread = 1" + (threadId != 0 ? " AND thread_id = ?" : ""),
                    threadId != 0 ? new String[]{String.valueOf(dialogId), String.valueOf(threadId)} : new String[]{String.valueOf(dialogId)})) {
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                }
            }
            int result = id;
            AndroidUtilities.runOnUIThread(() -> callback.run(result));
        });
    }

    /** Keeps the message as an unread mention of the chat. */
    public void markMessageAsMention(long dialogId, int messageId) {
        storageQueue.postRunnable(() -> {
            sqlite.execSQL("INSERT OR IGNORE INTO messages (uid, mid, thread_id) VALUES (?, ?, 0)", new Object[]{dialogId, messageId});
            sqlite.execSQL("UPDATE messages SET mention = 1, unread = 1 WHERE uid = ? AND mid = ?", new Object[]{dialogId, messageId});
        });
    }

    /** Sets the chat's count of unread mentions; 0 also marks its stored mentions read. */
    public void resetMentionsCount(long dialogId, long threadId, int count) {
        storageQueue.postRunnable(() -> {
            sqlite.execSQL("INSERT OR REPLACE INTO mention_counts (uid, thread_id, count) VALUES (?, ?, ?)", new Object[]{dialogId, threadId, count});
            if (count == 0) {
                sqlite.execSQL("UPDATE messages SET unread = 0 WHERE uid = ? AND mention = 1", new Object[]{dialogId});
            }
        });
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }
}
