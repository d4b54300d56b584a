// Stand-in for the host messenger's "add account" row below the account rows.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class f4_2 extends e4_2 {
    public f4_2(Context context) {
        super(context);
        setTextAndIcon(LocaleController.getString("AddAccount", R.string.AddAccount), R.drawable.msg_add);
    }
}
