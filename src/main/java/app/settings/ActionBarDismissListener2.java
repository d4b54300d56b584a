package app.settings;

import org.telegram.ui.ActionBar.o_2;

class ActionBarDismissListener2 extends o_2.a_2 {
    final SettingsFragment owner;

    ActionBarDismissListener2(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override // org.telegram.ui.ActionBar.o_2.a_2
    public void b(int i) {
        // Only item id -1 is handled, by calling owner.Z0(). Other ids are ignored.
        if (i == -1) {
            owner.Z0();
        }
    }
}
