// Stand-in for the host messenger's number picker: the platform's.
package org.telegram.ui.Components;

import android.content.Context;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        super(context);
    }
}
