// Stand-in for the host messenger's dialog ids: users are positive, groups negative, and a secret chat's id has the
// encrypted bit set over its chat number.
package org.telegram.messenger;

public class DialogObject {
    private static final long ENCRYPTED_BIT = 1L << 62;

    public static boolean isEncryptedDialog(long dialogId) {
        return (dialogId & ENCRYPTED_BIT) != 0;
    }

    public static int getEncryptedChatId(long dialogId) {
        return (int) (dialogId & 0xffffffffL);
    }

    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0 && !isEncryptedDialog(dialogId);
    }
}
