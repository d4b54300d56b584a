package app.settings;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

class ActionBarMenuListener extends ActionBar.ActionBarMenuOnItemClick {

    final BaseFragment owner;

    ActionBarMenuListener(final BaseFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void b(final int n) {
        // Only id -1 is handled, and every other item id is ignored.
        if (n == -1) {
            this.owner.Z0();
        }
    }
}
