// Stand-in for the host messenger's messages controller.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

public class MessagesController {
    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public int updateTimerRuns;

    public static MessagesController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new MessagesController();
        }
        return instances[account];
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public boolean storiesEnabled() {
        return false;
    }

    /** Users are known to this stand-in through the signed-in accounts. */
    public org.telegram.tgnet.TLRPC$User getUser(Long id) {
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig config = UserConfig.getInstance(a);
            if (config.isClientActivated() && config.getClientUserId() == id) {
                return config.getCurrentUser();
            }
        }
        return null;
    }

    public void reRunUpdateTimerProc() {
        updateTimerRuns++;
    }
}
