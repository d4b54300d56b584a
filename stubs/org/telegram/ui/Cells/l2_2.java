// Stand-in for the host messenger's "unread messages" bar of a chat under its short name.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class l2_2 extends TextView {
    public l2_2(Context context, Object resourcesProvider) {
        super(context);
        setText("Unread messages");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xfff0f0f0);
        setTextColor(0xff3a8cd0);
        setPadding(0, AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6));
    }
}
