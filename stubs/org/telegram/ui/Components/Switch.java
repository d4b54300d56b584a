// Stand-in for the host messenger's switch: the platform's; k sets the state, l the colours (the platform's are kept).
package org.telegram.ui.Components;

import android.content.Context;

public class Switch extends android.widget.Switch {
    public Switch(Context context) {
        super(context);
    }

    public void k(boolean checked, boolean animated) {
        setChecked(checked);
    }

    public void setColors(int trackColorKey, int trackCheckedColorKey, int thumbColorKey, int thumbCheckedColorKey) {
        l(trackColorKey, trackCheckedColorKey, thumbColorKey, thumbCheckedColorKey);
    }

    /** The icon drawn on the thumb; the platform thumb has none. */
    public void setDrawIconType(int type) {
    }

    public void l(int trackColorKey, int trackCheckedColorKey, int thumbColorKey, int thumbCheckedColorKey) {
    }
}
