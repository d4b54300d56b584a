// Stand-in: the host messenger's alert dialog under its short name, with its builder (a_2).
package org.telegram.ui.ActionBar;

import android.content.Context;

public class q4_2 extends AlertDialog {
    public q4_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(new q4_2(context));
        }

        @Override
        public q4_2 a() {
            return (q4_2) create();
        }
    }
}
