// Stand-in for the host messenger's loading row of a chat under its short name: a spinner.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class y0_2 extends i6_2 {
    public y0_2(Context context, View parent, Object resourcesProvider) {
        super(context);
    }
}
