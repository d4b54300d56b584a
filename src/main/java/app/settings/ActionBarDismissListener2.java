/*
 * Callback that forwards only item id -1 to the owning SettingsFragment's Z0; any other id passed
 * to b is ignored.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class ActionBarDismissListener2 extends o_2.a_2 {
    final SettingsFragment owner;

    ActionBarDismissListener2(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
