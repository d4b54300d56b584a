// Stand-in: the host messenger's action bar under its short name, with its item-click callback.
package org.telegram.ui.ActionBar;

import android.content.Context;

public class o_2 extends ActionBar {
    public static class a_2 extends ActionBarMenuOnItemClick {
    }

    public o_2(Context context) {
        super(context);
    }
}
