// Stand-in for the host messenger's default answers of the reactions-strip delegate: no text entry, no back button,
// nothing drawn behind, nothing to do when the emoji window closes.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.RectF;

public class br1 {
    public static boolean a(cr1 delegate) {
        return false;
    }

    public static void b(cr1 delegate, Canvas canvas, RectF rect, float x, float y, float progress, int alpha, boolean bottom) {
    }

    public static boolean c(cr1 delegate) {
        return false;
    }

    public static void d(cr1 delegate) {
    }
}
