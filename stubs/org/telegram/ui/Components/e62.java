// Stand-in for the host messenger's root layout that tracks the keyboard, under its short name: J is its background
// view, n0 whether the bar shows, r0 reports a size change.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class e62 extends SizeNotifierFrameLayout {
    protected View J;

    public e62(Context context) {
        super(context);
    }

    protected boolean n0() {
        return true;
    }

    /** Tells listeners the layout's height may have changed; the stand-in has none. */
    protected void r0() {
    }
}
