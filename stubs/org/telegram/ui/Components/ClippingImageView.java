// Stand-in for the host messenger's an image view clipped while it animates from a thumbnail: a plain view; a media page only keeps a reference to it.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class ClippingImageView extends View {
    public ClippingImageView(Context context) {
        super(context);
    }
}
