package app.adconfig;

import android.util.SparseArray;

import java.util.ArrayList;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC$Message;

/**
 * Pages a chat's shared media of one type out of the account's storage (its media table), newest first, and posts
 * each page as mediaDidLoad.
 */
public class MediaLoader {
    private static final SparseArray<MediaLoader> instances = new SparseArray<>();
    private final int account;

    private MediaLoader(int account) {
        this.account = account;
    }

    public static synchronized MediaLoader getInstance(int account) {
        MediaLoader loader = instances.get(account);
        if (loader == null) {
            instances.put(account, loader = new MediaLoader(account));
        }
        return loader;
    }

    /**
     * Loads up to count items of the type older than maxId (0: from the newest). The page ends the media when it
     * holds fewer than count items.
     */
    public void loadMedia(long dialogId, int count, int maxId, int type, int fromCache, int classGuid) {
        MessagesStorage storage = MessagesStorage.getInstance(account);
        storage.getStorageQueue().postRunnable(() -> {
            ArrayList<MessageObject> messages = new ArrayList<>();
            try {
                messages.addAll(readMessages(account, storage.getDatabase().queryFinalized("SELECT mid, date, message FROM media WHERE uid = ? AND type = ? AND (CAST(? AS INTEGER) = 0 OR mid < ?) ORDER BY mid DESC LIMIT CAST(? AS INTEGER)",
                        dialogId, type, maxId, maxId, count), dialogId, type));
            } catch (Exception e) {
                FileLog.e(e);
            }
            boolean endReached = messages.size() < count;
            AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.mediaDidLoad, dialogId, count, messages, classGuid, type, endReached));
        });
    }

    /** The messages of a query's rows (mid, date, message) of the chat's media of the type; the cursor is closed. */
    public static ArrayList<MessageObject> readMessages(int account, SQLiteCursor cursor, long dialogId, int type) {
        ArrayList<MessageObject> messages = new ArrayList<>();
        while (cursor.next()) {
            TLRPC$Message message = new TLRPC$Message();
            message.id = cursor.intValue(0);
            message.dialog_id = dialogId;
            message.date = cursor.intValue(1);
            message.message = cursor.stringValue(2);
            message.voice = type == 2;
            message.music = type == 4;
            messages.add(new MessageObject(account, message));
        }
        cursor.dispose();
        return messages;
    }
}
