// Stand-in for the host messenger's the side view of a media page: a plain view; a media page only keeps a reference to it.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class jv0 extends View {
    public jv0(Context context) {
        super(context);
    }
}
