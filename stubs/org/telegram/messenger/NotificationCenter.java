// Stand-in for the host messenger's notification center: observers per notification id; posts wait while an animation holds a lock.
package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;

public class NotificationCenter {
    private static int totalEvents = 1;
    public static final int drawerUpdate = totalEvents++;
    public static final int proxySettingsChanged = totalEvents++;
    public static final int dialogFiltersUpdated = totalEvents++;
    public static final int suggestedFiltersLoaded = totalEvents++;
    public static final int mainUserInfoChanged = totalEvents++;
    public static final int emojiLoaded = totalEvents++;
    public static final int newDraftReceivedUpdate = totalEvents++;
    public static final int updateInterfaces = totalEvents++;
    public static final int userInfoDidLoad = totalEvents++;
    public static final int dialogsNeedReload = totalEvents++;
    public static final int closeChats = totalEvents++;
    /** Messages deleted: their ids, and the chat's dialog id. */
    public static final int messagesDeleted = totalEvents++;
    public static final int mediaCountDidLoad = totalEvents++;
    /** A page of a chat's shared media: dialog id, count asked, messages, class guid, type, end reached. */
    public static final int mediaDidLoad = totalEvents++;
    public static final int mediaCountsDidLoad = totalEvents++;
    /** The installed sticker sets changed. */
    public static final int stickersDidLoad = totalEvents++;

    private static final NotificationCenter[] instances = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];
    private static final NotificationCenter globalInstance = new NotificationCenter(-1);

    private final int account;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private NotificationCenter(int account) {
        this.account = account;
    }

    /**
     * There is no locking here, unlike the host's getInstance, which creates each account's
     * instance under a class lock.
     */
    public static NotificationCenter getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new NotificationCenter(account);
        }
        return instances[account];
    }

    public static NotificationCenter getGlobalInstance() {
        return globalInstance;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    /** Each held lock with the notifications it still lets through. */
    private final java.util.HashMap<Integer, int[]> animationLocks = new java.util.HashMap<>();
    private final ArrayList<Object[]> delayedPosts = new ArrayList<>();
    private int lastAnimationLock;

    /** Takes a new lock (lastLock's is released first); other posts wait until every lock is released. */
    public int setAnimationInProgress(int lastLock, int[] allowedNotifications) {
        animationLocks.remove(lastLock);
        animationLocks.put(++lastAnimationLock, allowedNotifications != null ? allowedNotifications : new int[0]);
        return lastAnimationLock;
    }

    public void onAnimationFinish(int lock) {
        animationLocks.remove(lock);
        while (animationLocks.isEmpty() && !delayedPosts.isEmpty()) {
            Object[] post = delayedPosts.remove(0);
            postNotificationName((Integer) post[0], (Object[]) post[1]);
        }
    }

    public boolean isAnimationInProgress() {
        return !animationLocks.isEmpty();
    }

    public void postNotificationName(int id, Object... args) {
        for (int[] allowed : animationLocks.values()) {
            if (java.util.Arrays.stream(allowed).noneMatch(a -> a == id)) {
                delayedPosts.add(new Object[]{id, args});
                return;
            }
        }
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            // Observers are called from a copy of the list, so one that removes itself mid-post
            // doesn't disturb the loop; the host gets the same effect by holding removals until
            // the broadcast ends.
            for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
                observer.didReceivedNotification(id, account, args);
            }
        }
    }
}
