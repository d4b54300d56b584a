// Stand-in for the host messenger's sheet that lists a chat's requests: a dialog with one line per request.
package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * Each request shows only as its String.valueOf text, while the host's sheet lists each requester
 * with buttons to add or dismiss them.
 */
public class fl0 extends Dialog {
    public fl0(BaseFragment fragment, Context context, Theme.d_2 resourcesProvider, ArrayList requests) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffffffff);
        for (Object request : requests) {
            TextView line = new TextView(context);
            line.setText(String.valueOf(request));
            line.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            list.addView(line);
        }
        setContentView(list);
    }
}
