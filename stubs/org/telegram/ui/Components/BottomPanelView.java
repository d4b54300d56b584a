// Stand-in for the host messenger's chat bottom panel: the frame the input panel sits in.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class BottomPanelView extends FrameLayout {
    public BottomPanelView(Context context) {
        super(context);
    }
}
