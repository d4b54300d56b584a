/*
 * A t0_2 cell whose accessibility node, after the superclass has filled it in, is always marked
 * visible to the user.
 */
package app.settings;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import org.telegram.ui.Cells.t0_2;

class AccessibleCell extends t0_2 {


    AccessibleCell(MessageListAdapter messageListAdapter, Context context) {
        super(context);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setVisibleToUser(true);
    }
}
