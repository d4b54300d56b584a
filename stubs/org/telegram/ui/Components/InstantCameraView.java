// Stand-in for the host messenger's round-video view: the video playing in it, whose current frame can be taken.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.FrameLayout;

public class InstantCameraView extends FrameLayout {
    public final TextureView textureView;

    public InstantCameraView(Context context) {
        super(context);
        textureView = new TextureView(context);
        addView(textureView);
    }

    /** The current frame at the given size. */
    public Bitmap getFrameBitmap(int width, int height) {
        Bitmap bitmap = textureView.getBitmap(width, height);
        return bitmap != null ? bitmap : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
