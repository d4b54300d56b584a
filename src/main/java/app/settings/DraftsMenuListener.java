package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

/**
 * Closes the drafts screen on the back button (item -1).
 */
class DraftsMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    private final DraftsFragment owner;

    DraftsMenuListener(DraftsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        }
    }
}
