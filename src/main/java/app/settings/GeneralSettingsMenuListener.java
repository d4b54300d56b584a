/*
 * Calls the general settings fragment's Z0 when the action bar reports button -1 and ignores every
 * other button id.
 */
package app.settings;

class GeneralSettingsMenuListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    final GeneralSettingsFragment owner;

    GeneralSettingsMenuListener(GeneralSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(int button) {
        if (button == -1) {
            owner.Z0();
        }
    }
}
