// Stand-in for the host messenger's delegate of the reactions strip: a is a reaction tapped; the others (text entry,
// the emoji window's close, the back button, bubbles drawn behind) have their defaults in br1.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface cr1 {
    void a(View view, ie.x0_2.a_2 reaction, boolean longPress, boolean addToRecent);

    boolean b();

    void c(Canvas canvas, RectF rect, float x, float y, float progress, int alpha, boolean bottom);

    void d();

    boolean e();
}
