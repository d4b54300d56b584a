// Stand-in for the host messenger's frame that holds one icon button of the input panel, centred.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class IconButtonContainer extends FrameLayout {
    public IconButtonContainer(Context context, ChatActivityEnterViewAnimatedIconView iconView) {
        super(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
