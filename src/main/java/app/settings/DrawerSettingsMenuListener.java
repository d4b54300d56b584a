package app.settings;

/**
 * Closes the drawer settings on the back button (item -1).
 */
class DrawerSettingsMenuListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    private final DrawerSettingsFragment owner;

    DrawerSettingsMenuListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            owner.Z0();
        }
    }
}
