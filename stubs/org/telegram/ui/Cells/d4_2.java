// Stand-in for the host messenger's side-menu divider: a thin grey line.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public class d4_2 extends FrameLayout {
    public d4_2(Context context) {
        super(context);
        View line = new View(context);
        // Fixed colour here; the host takes it from its theme.
        line.setBackgroundColor(0xffdddddd);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.topMargin = params.bottomMargin = AndroidUtilities.dp(8);
        addView(line, params);
    }
}
