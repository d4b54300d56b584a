// Stand-in for the host messenger's undo bar at the bottom of a screen: hidden until shown.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class UndoView extends FrameLayout {
    public UndoView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Hides the bar; apply runs the pending action, which this stand-in never has. */
    public void m(boolean apply, int animated) {
        setVisibility(GONE);
    }
}
