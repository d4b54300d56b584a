package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

// Closes the owning fragment when the back button is pressed.
class FinishOnBackListener extends ActionBar.ActionBarMenuOnItemClick {
    final LexPresetFragment owner;

    FinishOnBackListener(LexPresetFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(int id) {
        // Item id -1 is the action bar's back button; every other item id is ignored here.
        if (id == -1) {
            this.owner.finishFragment();
        }
    }
}
