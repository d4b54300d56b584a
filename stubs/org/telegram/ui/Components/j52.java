// Stand-in for the host messenger's side-menu item animator: z() tells whether it is animating, B0 sets child clipping.
package org.telegram.ui.Components;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class j52 extends DefaultItemAnimator {
    public boolean clipChildren = true;

    public boolean z() {
        return isRunning();
    }

    public void B0(boolean clip) {
        clipChildren = clip;
    }
}
