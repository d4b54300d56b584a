// Stand-in for the host messenger's animation curves.
package org.telegram.ui.Components;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class of0 {
    public static final Interpolator f = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
    public static final Interpolator g = new DecelerateInterpolator();
}
