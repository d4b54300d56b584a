// Stand-in for the host messenger's action-bar menu: icon items that report their id to the bar's item-click callback.
package org.telegram.ui.ActionBar;

import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

public class ActionBarMenu extends LinearLayout {
    final ActionBar parentActionBar;

    public ActionBarMenu(ActionBar actionBar) {
        super(actionBar.getContext());
        parentActionBar = actionBar;
    }

    /** An item of the given width. */
    public ActionBarMenuItem l(int id, int icon, int width) {
        ActionBarMenuItem item = addItem(id, icon);
        item.getLayoutParams().width = width;
        return item;
    }

    public ActionBarMenuItem c(int id, int icon) {
        return addItem(id, icon);
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem item = new ActionBarMenuItem(this, icon);
        item.setId(id);
        item.setOnClickListener(v -> item.onClick());
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return item;
    }
}
