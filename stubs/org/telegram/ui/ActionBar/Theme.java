// Stand-in for the host messenger's theme: a fixed light palette and no seasonal event.
package org.telegram.ui.ActionBar;

import android.content.Context;

public class Theme {

    /** Prepares shared paints and drawables; this stand-in has none. */
    public static void P0(Context context) {
    }

    /** The seasonal event of the current theme; -1, none. */
    public static int U1() {
        return -1;
    }
}
