// Stand-in for the host messenger's side-menu account row: the account's user name.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$User;

public class q4_2 extends e4_2 {
    public q4_2(Context context) {
        super(context);
    }

    public void setAccount(int account) {
        TLRPC$User user = UserConfig.getInstance(account).getCurrentUser();
        textView.setText(user != null ? user.first_name : "");
    }
}
