// Stand-in for the host messenger's service-message cell under its readable name: it keeps where on the chat's
// background it lies, for a background it would tint by.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.Theme;

public class ChatActionCell extends t0_2 {
    private float backgroundY;
    private int backgroundHeight;

    public ChatActionCell(Context context, boolean canDrawInParent, Theme.ResourcesProvider resourcesProvider) {
        super(context, canDrawInParent, resourcesProvider);
    }

    public void setVisiblePart(float backgroundY, int backgroundHeight) {
        this.backgroundY = backgroundY;
        this.backgroundHeight = backgroundHeight;
    }
}
