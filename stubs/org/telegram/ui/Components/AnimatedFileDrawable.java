// Stand-in for the host messenger's playing video or GIF drawable: it shows its current frame, a bitmap.
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class AnimatedFileDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private boolean running;

    public AnimatedFileDrawable(int width, int height) {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getAnimatedBitmap() {
        return frame;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), null);
    }

    @Override
    public void start() {
        // Only sets a flag; the host's drawable decodes frames, but this one always draws the
        // blank bitmap made in its constructor.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
