// Stand-in for the host messenger's loading row at the end of a list: a spinner.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class i6_2 extends FrameLayout {
    public i6_2(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A spinner of the given size in a row of the given height. */
    public i6_2(Context context, int size, int height) {
        this(context);
        setMinimumHeight(height);
        getChildAt(0).setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
    }
}
