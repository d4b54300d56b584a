/*
 * Handles action bar clicks for ProfileNameFragment. Id -1 finishes the fragment, and id 1 passes
 * the current nameInput text to openByUserName. Other ids are ignored.
 */
package app.settings;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBar;

// Back closes the fragment; item 1 opens the entered user name.
class RenameDialogListener extends ActionBar.ActionBarMenuOnItemClick {
    final ProfileNameFragment owner;

    RenameDialogListener(ProfileNameFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        } else if (id == 1) {
            // Uses UserConfig.selectedAccount rather than the fragment's own account, and reads
            // the field text at tap time.
            MessagesController.getInstance(UserConfig.selectedAccount).openByUserName(owner.nameInput.getText().toString(), owner, 0);
        }
    }
}
