// Stand-in for the host messenger's account configuration: slot 0 is signed in, other slots are empty until a user is set.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.TLRPC$User;

public class UserConfig {
    public static final int MAX_ACCOUNT_COUNT = 20;
    public static int selectedAccount;

    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    private final int account;
    private TLRPC$User currentUser;
    public int loginTime;

    private UserConfig(int account) {
        this.account = account;
        loginTime = getPreferences().getInt("loginTime", account);
        // Here account 0 always starts signed in with a fixed user; in the host, an account has no
        // current user until one is loaded.
        if (account == 0) {
            TLRPC$User user = new TLRPC$User();
            user.id = 1;
            user.first_name = "User";
            user.phone = "989120000000";
            currentUser = user;
        }
    }

    public static UserConfig getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new UserConfig(account);
        }
        return instances[account];
    }

    public static int getActivatedAccountsCount() {
        int count = 0;
        for (int a = 0; a < MAX_ACCOUNT_COUNT; a++) {
            if (getInstance(a).isClientActivated()) {
                count++;
            }
        }
        return count;
    }

    private SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig" + account, Context.MODE_PRIVATE);
    }

    public void saveConfig(boolean withFile) {
        getPreferences().edit().putInt("loginTime", loginTime).commit();
    }

    public boolean isClientActivated() {
        return currentUser != null;
    }

    public TLRPC$User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(TLRPC$User user) {
        currentUser = user;
    }

    public long getClientUserId() {
        return currentUser != null ? currentUser.id : 0;
    }

    /**
     * Always false in this stub, whereas the host reads the current user's premium flag.
     */
    public boolean isPremium() {
        return false;
    }

    public Object getEmojiStatus() {
        return null;
    }

    /** Accounts whose phone number is Iranian (country code 98). */
    public boolean isIranian() {
        return currentUser != null && currentUser.phone != null && currentUser.phone.startsWith("98");
    }
}
