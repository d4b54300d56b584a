// Stand-in for the host messenger's image holder of a cell: its animation, whether it is drawn, and where (a plain
// circle of one colour, as an avatar placeholder).
package org.telegram.messenger;

import org.telegram.ui.Components.AnimatedFileDrawable;

public class ImageReceiver {
    /** A bitmap with its cache key and orientation. */
    public static class BitmapHolder {
        public final android.graphics.Bitmap bitmap;
        public final String key;
        public final int orientation;

        public BitmapHolder(android.graphics.Bitmap bitmap, String key, int orientation) {
            this.bitmap = bitmap;
            this.key = key;
            this.orientation = orientation;
        }
    }

    private AnimatedFileDrawable animation;
    private boolean visible = true;
    /** Where the image is drawn, as a circle of its colour: left, top, side; and its alpha. */
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private float imageX;
    private float imageY;
    private float imageSize;

    public void setImageCoords(float x, float y, float size, int color) {
        imageX = x;
        imageY = y;
        imageSize = size;
        paint.setColor(color);
    }

    /** The corners' radii: none, the images are square. */
    public int[] getRoundRadius() {
        return new int[4];
    }

    /** The image as a bitmap, or null while none is loaded (never, here). */
    public BitmapHolder getBitmapSafe() {
        return null;
    }

    public void setImageY(float y) {
        imageY = y;
    }

    public float getImageY() {
        return imageY;
    }

    public void setAlpha(float alpha) {
        paint.setAlpha((int) (alpha * 255));
    }

    public void draw(android.graphics.Canvas canvas) {
        if (visible) {
            canvas.drawCircle(imageX + imageSize / 2, imageY + imageSize / 2, imageSize / 2, paint);
        }
    }

    public AnimatedFileDrawable getAnimation() {
        return animation;
    }

    public void setImageBitmap(AnimatedFileDrawable animation) {
        this.animation = animation;
    }

    public void setVisible(boolean value, boolean invalidate) {
        visible = value;
    }

    public boolean getVisible() {
        return visible;
    }
}
