package app.settings;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.y1_2;

import org.telegram.ui.Components.ClippingImageView;
import org.telegram.ui.Components.cs1;
import org.telegram.ui.Components.jv0;
import org.telegram.ui.Components.r82;

/**
 * Only holds shared view references and mediaType for subclasses. It adds no layout or drawing
 * of its own.
 */
abstract class BaseTransitionLayout extends FrameLayout {

    public BaseTransitionLayout(Context context) {
        super(context);
    }

    jv0 sideView;
    ClippingImageView imageView;
    cs1 overlay;
    r82 scrollHost;
    y1_2 recycler;
    int mediaType;
}
