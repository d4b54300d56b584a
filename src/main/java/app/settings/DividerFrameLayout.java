/*
 * Paints its own background: the Theme.O2 drawable stretched across the full width at its
 * intrinsic height, then a rectangle filled with Theme.Y1 covering everything below that strip.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.Theme;

class DividerFrameLayout extends FrameLayout {
    DividerFrameLayout(ChatFragment fragment, Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int h = Theme.O2.getIntrinsicHeight();
        Theme.O2.setBounds(0, 0, getMeasuredWidth(), h);
        Theme.O2.draw(canvas);
        canvas.drawRect(0, h, getMeasuredWidth(), getMeasuredHeight(), Theme.Y1);
    }
}
