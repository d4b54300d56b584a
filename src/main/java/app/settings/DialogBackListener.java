/*
 * Action bar listener that finishes the owning ChatActivity when the back button id is -1 and
 * ignores any other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.ActionBarLayout;

class DialogBackListener extends ActionBarLayout.MenuClickListener {
    final ChatActivity owner;

    DialogBackListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBackButtonClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        }
    }
}
