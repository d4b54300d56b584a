package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

class ActionBarMenuListener extends ActionBar.ActionBarMenuOnItemClick {

    final ChannelListFragment owner;

    ActionBarMenuListener(final ChannelListFragment owner) {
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
