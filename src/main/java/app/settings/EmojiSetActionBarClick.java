/*
 * Action bar listener that finishes the owning EmojiSetSheet when the back button id is -1 and
 * ignores any other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBarLayout;

class EmojiSetActionBarClick extends ActionBarLayout.MenuClickListener {
    final EmojiSetSheet owner;

    EmojiSetActionBarClick(EmojiSetSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onBackButtonClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        }
    }
}
