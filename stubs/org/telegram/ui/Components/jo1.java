// Stand-in for the host messenger's animated sticker view: the host's animation player can't be had, so it keeps the animation and its play state.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

public class jo1 extends ImageView {
    private int animationResource;
    private boolean autoRepeat;
    private boolean playing;
    private float progress;

    public jo1(Context context) {
        super(context);
    }

    public void h(int rawResource, int width, int height) {
        animationResource = rawResource;
    }

    public void setAutoRepeat(boolean repeat) {
        autoRepeat = repeat;
    }

    public void setProgress(float value) {
        progress = value;
    }

    /** Whether the animation is playing. */
    public boolean d() {
        return playing;
    }

    /** Starts the animation; without repeat it ends at once here, having no frames to show. */
    public void f() {
        playing = autoRepeat;
    }
}
