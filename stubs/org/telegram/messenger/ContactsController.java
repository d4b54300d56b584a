// Stand-in for the host messenger's contacts controller.
package org.telegram.messenger;

public class ContactsController {
    private static final ContactsController[] instances = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public int onlineCount;

    public static ContactsController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new ContactsController();
        }
        return instances[account];
    }
}
