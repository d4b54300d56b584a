/*
 * Forwards action bar item clicks to the host: id -1 calls l3, ids 2 and 3 call their own
 * handlers, and any other id does nothing.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionMenuListener extends ActionBar.ActionBarMenuOnItemClick {

    final ActionMenuHost owner;

    ActionMenuListener(ActionMenuHost host) {
        owner = host;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.l3();
        } else if (id == 2) {
            owner.onMenuItemTwoClick();
        } else if (id == 3) {
            owner.onMenuItemThreeClick();
        }
    }
}
