package app.settings;

import org.telegram.ui.ActionBar.ActionBarLayout;

class EmojiSetActionBarClick extends ActionBarLayout.MenuClickListener {
    final EmojiSetSheet owner;

    EmojiSetActionBarClick(EmojiSetSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onBackButtonClick(int i) {
        // Only id -1 closes the sheet; any other id is ignored.
        if (i == -1) {
            owner.finishFragment();
        }
    }
}
