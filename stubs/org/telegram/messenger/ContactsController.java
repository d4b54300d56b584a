// Stand-in for the host messenger's contacts controller.
package org.telegram.messenger;

public class ContactsController {
    private static final ContactsController[] instances = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public int onlineCount;
    /** The account's contacts, as user ids; the host fills it from its server. */
    public final java.util.ArrayList<Long> contacts = new java.util.ArrayList<>();

    public static ContactsController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new ContactsController();
        }
        return instances[account];
    }

    /** Deletes every contact, then runs onDone on the main thread. */
    public void deleteAllContacts(Runnable onDone) {
        contacts.clear();
        AndroidUtilities.runOnUIThread(onDone);
    }
}
