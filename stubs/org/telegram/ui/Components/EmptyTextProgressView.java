// Stand-in: the host messenger's empty-list view under its readable name.
package org.telegram.ui.Components;

import android.content.Context;

public class EmptyTextProgressView extends xs0 {
    public EmptyTextProgressView(Context context) {
        super(context);
    }
}
