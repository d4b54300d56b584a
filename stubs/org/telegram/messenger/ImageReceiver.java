// Stand-in for the host messenger's image holder of a cell: its animation, and whether it is drawn.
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
