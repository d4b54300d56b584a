/*
 * Forwards a callback to the owning AppearanceSettingsActivity: b calls owner.Z0() only when the
 * id is -1, and ignores every other id.
 */
package app.settings;

import org.telegram.ui.ActionBar.o_2;

class AppearanceSettingsMenuClick extends o_2.a_2 {
    final AppearanceSettingsActivity owner;

    AppearanceSettingsMenuClick(AppearanceSettingsActivity appearanceSettingsActivity) {
        owner = appearanceSettingsActivity;
    }

    @Override
    public void b(final int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
