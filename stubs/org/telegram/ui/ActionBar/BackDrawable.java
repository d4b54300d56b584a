// Stand-in for the host messenger's back arrow: a plain white arrow.
package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;

public class BackDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * close is ignored in this stub, so it always draws a plain arrow, unlike the host's drawable,
     * which uses close to draw a cross.
     */
    public BackDrawable(boolean close) {
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cy = b.exactCenterY(), left = b.exactCenterX() - AndroidUtilities.dp(8), right = b.exactCenterX() + AndroidUtilities.dp(8);
        canvas.drawLine(left, cy, right, cy, paint);
        canvas.drawLine(left, cy, left + AndroidUtilities.dp(7), cy - AndroidUtilities.dp(7), paint);
        canvas.drawLine(left, cy, left + AndroidUtilities.dp(7), cy + AndroidUtilities.dp(7), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }
}
