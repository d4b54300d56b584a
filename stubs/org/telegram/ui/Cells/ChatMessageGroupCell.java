// Stand-in for the host messenger's sample-messages preview under another of its names.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarLayout;

public class ChatMessageGroupCell extends od_2 {
    public ChatMessageGroupCell(Context context, ActionBarLayout parentLayout, int type) {
        super(context, parentLayout, type);
    }
}
