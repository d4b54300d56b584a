// Stand-in for the host messenger's theme preview: an incoming and an outgoing sample message.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarLayout;

public class od_2 extends LinearLayout {
    private final k2_2[] cells;

    public od_2(Context context, ActionBarLayout parentLayout, int type) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffc8d8e4);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        cells = new k2_2[]{
                new k2_2(context, new MessageObject(LocaleController.getString("FontSizePreviewReply", R.string.FontSizePreviewReply)), false),
                new k2_2(context, new MessageObject(LocaleController.getString("FontSizePreviewLine1", R.string.FontSizePreviewLine1)), true)};
        addView(cells[0], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT));
        LayoutParams outgoing = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        outgoing.topMargin = AndroidUtilities.dp(8);
        addView(cells[1], outgoing);
    }

    public k2_2[] getCells() {
        return cells;
    }
}
