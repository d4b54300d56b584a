/*
 * Forwards an action bar menu click with id -1 to the owner's Z0 method and ignores clicks with
 * any other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionBarBackListener2 extends ActionBar.ActionBarMenuOnItemClick {
    final ActionBarOwner owner;

    ActionBarBackListener2(ActionBarOwner actionBarOwner) {
        this.owner = actionBarOwner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            this.owner.Z0();
        }
    }
}
