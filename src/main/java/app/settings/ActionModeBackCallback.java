/*
 * Passes action-bar item clicks to the owning ChatListSettingsFragment, calling its Z0() only for
 * item id -1.
 */
package app.settings;

class ActionModeBackCallback extends org.telegram.ui.ActionBar.o_2.a_2 {
    final ChatListSettingsFragment owner;

    ActionModeBackCallback(ChatListSettingsFragment chatListSettingsFragment) {
        this.owner = chatListSettingsFragment;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            this.owner.Z0();
        }
    }
}
