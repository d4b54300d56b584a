// Stand-in for the host messenger's popup menu window.
package org.telegram.ui.ActionBar;

import android.view.View;
import android.widget.PopupWindow;

public class ActionBarPopupWindow extends PopupWindow {
    public ActionBarPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
