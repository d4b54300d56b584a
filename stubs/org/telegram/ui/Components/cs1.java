// Stand-in: the host messenger's list under its short name.
package org.telegram.ui.Components;

import android.content.Context;

public class cs1 extends RecyclerListView {
    public cs1(Context context) {
        super(context);
    }
}
