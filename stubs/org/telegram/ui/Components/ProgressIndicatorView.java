// Stand-in for the host messenger's progress line under its readable name.
package org.telegram.ui.Components;

import android.content.Context;

public class ProgressIndicatorView extends fd1 {
    public ProgressIndicatorView(Context context) {
        super(context);
    }
}
