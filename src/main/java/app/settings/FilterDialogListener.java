/*
 * Calls Z0 on the owning ChatListHost when b receives the id -1; any other id does nothing.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class FilterDialogListener extends o_2.a_2 {
    final ChatListHost owner;

    FilterDialogListener(ChatListHost dialogsActivity) {
        owner = dialogsActivity;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
