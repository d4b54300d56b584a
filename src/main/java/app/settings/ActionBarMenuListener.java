/*
 * Forwards action bar item clicks to the owning fragment: id -1 calls owner.Z0, and every other id
 * is ignored.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

class ActionBarMenuListener extends ActionBar.ActionBarMenuOnItemClick {

    final BaseFragment owner;

    ActionBarMenuListener(final BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(final int id) {
        if (id == -1) {
            this.owner.Z0();
        }
    }
}
