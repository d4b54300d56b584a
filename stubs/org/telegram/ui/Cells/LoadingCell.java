// Stand-in for the host messenger's loading row: a spinner.
package org.telegram.ui.Cells;

import android.content.Context;

public class LoadingCell extends i6_2 {
    public LoadingCell(Context context) {
        super(context);
    }
}
