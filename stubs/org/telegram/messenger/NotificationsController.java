// Stand-in for the host messenger's notifications controller: no notifications are shown here.
package org.telegram.messenger;

public class NotificationsController {
    private static final NotificationsController[] instances = new NotificationsController[UserConfig.MAX_ACCOUNT_COUNT];

    public static NotificationsController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new NotificationsController();
        }
        return instances[account];
    }

    /** Redraws the shown notifications with the current settings; there are none in this host. */
    public void updateNotifications() {
    }
}
