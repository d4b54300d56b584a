// Stand-in for the host messenger's frame that keeps a video's aspect ratio.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }
}
