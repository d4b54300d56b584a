package app.settings;

import org.telegram.ui.ActionBar.ActionBar;

// Closes the owning fragment when the back button is pressed.
class StickerCategoryActionBarListener extends ActionBar.ActionBarMenuOnItemClick {
    final StickerCategoryFragment owner;

    StickerCategoryActionBarListener(StickerCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(int id) {
        // Only the back button, reported as item id -1, closes the fragment; other ids do nothing.
        if (id == -1) {
            this.owner.finishFragment();
        }
    }
}
