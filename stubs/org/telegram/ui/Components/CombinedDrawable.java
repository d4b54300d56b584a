// Stand-in for the host messenger's two drawables drawn one over the other.
package org.telegram.ui.Components;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class CombinedDrawable extends LayerDrawable {
    public CombinedDrawable(Drawable background, Drawable icon, int leftOffset, int topOffset) {
        super(new Drawable[]{background, icon});
    }

    /** The icon fills the bounds, as the layers do here. */
    public void setFullsize(boolean value) {
    }
}
